/*
 * Closes the file picker from its toolbar back button without setting a result, unlike the system
 * back key, which first climbs to the parent directory.
 */
package com.dalravan.utilactivity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final  FilePicker picker;

    BackClickListener(final FilePicker picker) {
        this.picker = picker;
    }

    public void onClick(View view) {
        picker.finish();
    }
}
