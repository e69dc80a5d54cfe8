package com.dalravan.appmanage;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

/**
 * Starts clearing the pack's records on a new thread. The result comes back through handler to
 * ClearHandler.
 */
class ClearClickListener implements View.OnClickListener {
    final RecordListFragment fragment;
    private final Button cancelButton;
    private final Button exeButton;
    private final ProgressBar progress;
    private final Handler handler;

    ClearClickListener(final RecordListFragment fragment, Button cancelButton, Button exeButton, ProgressBar progress, Handler handler) {
        this.fragment = fragment;
        this.cancelButton = cancelButton;
        this.exeButton = exeButton;
        this.progress = progress;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Both stay off until ClearHandler runs.
        cancelButton.setEnabled(false);
        exeButton.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        (new Thread(new ClearRunnable(fragment, handler))).start();
    }
}
