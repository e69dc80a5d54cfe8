/*
 * Keeps FileListAdapter's selectedFiles list in step with one row's checkbox. A check adds the
 * file only if it is not already present, so the list never holds duplicates; an uncheck removes
 * it.
 */
package com.dalravan.utilactivity;

import android.widget.CompoundButton;

import java.io.File;

class FileCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final FileListAdapter adapter;

    private final File file;

	FileCheckListener(FileListAdapter filelistadapter, File file1) {
		adapter = filelistadapter;
		file = file1;
    }


    
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(flag)
        {
            if(!adapter.selectedFiles.contains(file))
                adapter.selectedFiles.add(file);
        } else
        {
            adapter.selectedFiles.remove(file);
        }
    }
}
