package com.dalravan.appmanage;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * Starts an import of the selected backup on a new thread. The result comes back through handler
 * to ImportResultHandler.
 */
class ImportClickListener implements View.OnClickListener {
    final RecordListFragment fragment;
    private final Button cancelButton;
    private final Button exeButton;
    private final ListView fileListView;
    private final ProgressBar progress;
    private final Handler handler;

    ImportClickListener(final RecordListFragment fragment, Button cancelButton, Button exeButton, ListView fileListView, ProgressBar progress, Handler handler) {
        this.fragment = fragment;
        this.cancelButton = cancelButton;
        this.exeButton = exeButton;
        this.fileListView = fileListView;
        this.progress = progress;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // All stay off until ImportResultHandler runs.
        cancelButton.setEnabled(false);
        exeButton.setEnabled(false);
        fileListView.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        (new Thread(new ImportRunnable(fragment, handler))).start();
    }
}
