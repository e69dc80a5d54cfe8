/*
 * Connects the file picker's OK button to confirmSelection, which returns the selection or shows a
 * toast when nothing is selected.
 */
package com.dalravan.utilactivity;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final FilePicker picker;

    OkClickListener(FilePicker filepicker) {
        picker = filepicker;
    }

    public void onClick(View view) {
        picker.confirmSelection();
    }
}
