/*
 * Keeps FileListAdapter's selectedFiles list in step with one row's checkbox. A check adds the
 * file only if it is not already present, so the list never holds duplicates; an uncheck removes
 * it.
 */
package com.dalravan.utilactivity;

import android.widget.CompoundButton;

import java.io.File;

class FileCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FileListAdapter adapter;

    private final File file;

	FileCheckListener(FileListAdapter filelistadapter, File file) {
		adapter = filelistadapter;
		this.file = file;
    }


    
    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked)
    {
        if(isChecked)
        {
            if(!adapter.selectedFiles.contains(file))
                adapter.selectedFiles.add(file);
        } else
        {
            adapter.selectedFiles.remove(file);
        }
    }
}
