/*
 * Lets the user browse the device file system and pick files, directories or both, then returns
 * the picked entries to the caller as the "file_path" extra. onCreate reads the launch options
 * from the intent into fields (start directory, hidden-file visibility, extension filter, single
 * or multiple selection, pick mode) that loadFiles and the listener classes read later. loadFiles
 * rebuilds the shared files list for currentDir and tells FileListAdapter to redraw; tapping a
 * directory or pressing back changes currentDir and reloads. In single-select mode a pick ends the
 * activity at once; otherwise the OK button calls confirmSelection.
 */
package com.dalravan.utilactivity;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.dalravan.loc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FilePicker extends ListActivity {
    /**
     * True unless the intent sets "select_multiple"; when true a single pick finishes the activity
     * and the OK button is hidden.
     */
    protected boolean singleSelect = true;

    /**
     * 0 accepts files and directories, 1 ("only_files") accepts only files, 2 ("only_directories")
     * accepts only directories and hides files from the list.
     */
    protected int pickMode = 0;

    protected boolean showHidden = false;

    /**
     * Refuses to finish with an empty selection and shows a toast instead; otherwise it puts the
     * adapter's selection in the result intent under "file_path" and closes with RESULT_OK.
     */
    final void confirmSelection() {
        if(adapter.getSelectedFiles().size() < 1) {
            Toast.makeText(this, "还没选中任何东西哦～", Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent();
            intent.putExtra("file_path", adapter.getSelectedFiles());

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Rebuilds the listing for currentDir. The selection is cleared first, so picks never carry
     * over from one directory to another.
     */
    protected void loadFiles() {
        files.clear();
        adapter.clearSelection();

        File[] dirs;
        // FileNameFilter keeps every directory, so the user can still navigate while only matching
        // files appear.
        if(acceptedExtensions != null && acceptedExtensions.length > 0) {
            FileNameFilter fileNameFilter = new FileNameFilter(this, acceptedExtensions);
            dirs = currentDir.listFiles(fileNameFilter);
        } else {
            dirs = currentDir.listFiles();
        }

        // listFiles returns null when the directory can't be read; in that case the list stays
        // empty and the empty view is shown.
        if(dirs != null && dirs.length > 0) {
            for (File file : dirs) {
                if (file.isHidden() && !showHidden) {
                    continue;
                } else {
                    // In directory-only mode files are left out entirely.
                    if (file.isFile() && pickMode == 2) {
                        continue;
                    } else {
                        files.add(file);
                    }
                }
            }
            // Directories come first, then names in case-insensitive order.
            Collections.sort(files, new FileComparator(this));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back climbs one level; only at the root, whose parent is null, does it close the picker,
        // and then no result is set.
        if(currentDir.getParentFile() != null) {
            currentDir = currentDir.getParentFile();
            loadFiles();
        } else {
            finish();
        }
    }

    protected File currentDir;
    protected FileListAdapter adapter;
    protected ArrayList<File> files;
    protected String[] acceptedExtensions;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.file_list_holder);
        ListView listView = getListView();
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emptyView = inflater.inflate(R.layout.file_picker_empty_view, null);
        ((ViewGroup)listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);

        // Starts at the root unless the intent gives a "file_path" start directory.
        currentDir = new File("/");
        files = new ArrayList<File>();
        adapter = new FileListAdapter(this, this, files);
        setListAdapter(adapter);
        // An empty array means no filtering, because loadFiles then lists everything.
        acceptedExtensions = new String[0];

        // Set options from intent
        if(getIntent().hasExtra("file_path")) {
            currentDir = new File(getIntent().getStringExtra("file_path"));
        }
        showHidden = getIntent().getBooleanExtra("show_hidden_files", false);
        if(getIntent().hasExtra("accepted_file_extensions")) {
            ArrayList<String> extensionList = getIntent().getStringArrayListExtra("accepted_file_extensions");
            acceptedExtensions = extensionList.toArray(new String[extensionList.size()]);
        }
        singleSelect = !getIntent().getBooleanExtra("select_multiple", false);
        if(getIntent().getBooleanExtra("only_files", false)) {
            pickMode = 1;
        }
        // Checked after "only_files", so if both flags are set, directory-only mode wins.
        if(getIntent().getBooleanExtra("only_directories", false)) {
            pickMode = 2;
        }
        
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        Button okBtn = findViewById(R.id.ok);
        okBtn.setOnClickListener(new OkClickListener(this));
        
        if(singleSelect) {
            okBtn.setVisibility(View.GONE);
        }
        // In mode 2 a tap always opens the directory, so a long press on an item is how it gets
        // picked; see FileLongClickListener.
        getListView().setLongClickable(true);
        getListView().setOnItemLongClickListener(new FileLongClickListener(this));
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        File file = (File) listView.getItemAtPosition(position);
        // Tapping a file selects it only in modes 0 and 1; tapping a directory always navigates
        // into it.
        if(file.isFile()) {
        	if(pickMode == 0 || pickMode==1 ) {
        		adapter.selectFile(file);
        		adapter.notifyDataSetChanged();
        		if(singleSelect) {
                	confirmSelection();
        		}
        	}
        } else {
            currentDir = file;
            loadFiles();
        }
        super.onListItemClick(listView, view, position, id);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume keeps the listing current after the app returns from the
        // background; it also produces the first listing, since onCreate does not call loadFiles.
        // The picks already made are put back, since the directory is still the same.
        ArrayList<File> picked = new ArrayList<File>(adapter.getSelectedFiles());
        loadFiles();
        adapter.getSelectedFiles().addAll(picked);
        super.onResume();
    }
}
