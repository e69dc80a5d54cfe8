package com.dalravan.appmanage;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the export, import or clear dialog. It is disabled while one runs, so it never interrupts it.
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
