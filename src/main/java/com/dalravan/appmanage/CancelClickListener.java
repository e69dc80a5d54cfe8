package com.dalravan.appmanage;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the export dialog. It is disabled while a backup runs, so it never interrupts one.
 */
class CancelClickListener implements View.OnClickListener {
    final RecordListFragment fragment;
    private final Dialog dialog;

    CancelClickListener(final RecordListFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
