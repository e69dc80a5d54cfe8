/*
 * FilePicker's rows: one file_picker_list_item per file with a folder or file image and the name.
 * It holds the picked files; in multiple selection each row shows a check box kept in step with
 * selectedFiles by FileCheckListener.
 */
package com.dalravan.utilactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravan.loc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FileListAdapter extends ArrayAdapter<File> {
    final FilePicker picker;
    ArrayList<File> selectedFiles = new ArrayList<File>();

    FileListAdapter(FilePicker filepicker, Context context, List<File> files) {
        super(context, R.layout.file_picker_list_item, files);
        picker = filepicker;
    }

    public ArrayList<File> getSelectedFiles() {
        return selectedFiles;
    }

    public void clearSelection() {
        selectedFiles.clear();
    }

    /**
     * Single selection keeps only this file; multiple selection adds it or takes it off.
     */
    public void selectFile(File file) {
        if (picker.singleSelect) {
            selectedFiles.clear();
            selectedFiles.add(file);
        } else if (selectedFiles.contains(file)) {
            selectedFiles.remove(file);
        } else {
            selectedFiles.add(file);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.file_picker_list_item, parent, false);
        }
        File file = getItem(position);
        ImageView icon = row.findViewById(R.id.file_picker_image);
        icon.setImageResource(file.isFile() ? R.drawable.file : R.drawable.folder);
        ((TextView) row.findViewById(R.id.file_picker_text)).setText(file.getName());
        CheckBox chkBox = row.findViewById(R.id.file_picker_checkbox);
        // The listener is bound before setChecked, as in SysparamPickerAdapter, so a recycled box
        // never reports for the file it showed before.
        chkBox.setOnCheckedChangeListener(new FileCheckListener(this, file));
        chkBox.setChecked(selectedFiles.contains(file));
        chkBox.setVisibility(picker.singleSelect ? View.GONE : View.VISIBLE);
        return row;
    }
}
