/*
 * Handles long presses in the file picker, which is the only way to pick a directory. The item is
 * selected when it suits the pick mode: anything in mode 0, files in mode 1, directories in mode
 * 2. In mode 1 a long press on a directory opens it instead.
 */
package com.dalravan.utilactivity;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileLongClickListener implements AdapterView.OnItemLongClickListener {
    final FilePicker picker;

    FileLongClickListener(FilePicker filepicker) {
        picker = filepicker;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        File file = (File)parent.getItemAtPosition(position);
        if(picker.pickMode == 0 ||  (picker.pickMode == 1 && file.isFile()) || (picker.pickMode == 2 && file.isDirectory())) {
            picker.adapter.selectFile(file);
            // Single-select mode returns right away; multi-select only redraws so the new check
            // mark shows.
            if(picker.singleSelect) {
                picker.confirmSelection();
            } else {
                picker.adapter.notifyDataSetChanged();
            }
        }
        else
        if(picker.pickMode == 1 && file.isDirectory()) {
            picker.currentDir = file;
            picker.loadFiles();
        }
        // Consuming the event keeps the same touch from also firing onListItemClick.
        return true;
    }
}
