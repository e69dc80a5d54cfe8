package com.dalravan.appmanage;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Result of a clear: closes the dialog and reloads the emptied list.
 */
class ClearHandler extends Handler {
    final RecordListFragment fragment;
    private final Button cancelButton;
    private final Button exeButton;
    private final ProgressBar progress;
    private final Dialog dialog;

    ClearHandler(final RecordListFragment fragment, Button cancelButton, Button exeButton, ProgressBar progress, Dialog dialog) {
        this.fragment = fragment;
        this.cancelButton = cancelButton;
        this.exeButton = exeButton;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        cancelButton.setEnabled(true);
        exeButton.setEnabled(true);
        progress.setVisibility(View.GONE);
        dialog.dismiss();
        Toast.makeText(fragment.getActivity(), "清空成功", Toast.LENGTH_SHORT).show();
        fragment.loadRecords();
    }
}
