package com.dalravan.appmanage;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * Starts an export on a new thread. The result comes back through handler to BackupHandler.
 */
class ExecuteClickListener implements View.OnClickListener {
    final RecordListFragment fragment;
    private final Button cancelButton;
    private final Button confirmButton;
    private final ProgressBar progress;
    private final Handler handler;

    ExecuteClickListener(final RecordListFragment fragment, Button cancelButton, Button confirmButton, ProgressBar progress, Handler handler) {
        this.fragment = fragment;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.progress = progress;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Both buttons stay off until BackupHandler runs. This blocks a second concurrent backup
        // and a cancel mid-run.
        cancelButton.setEnabled(false);
        confirmButton.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        (new Thread(new BackupRunnable(this, handler))).start();
    }
}
