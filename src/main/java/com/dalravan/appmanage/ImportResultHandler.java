package com.dalravan.appmanage;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Result of an import: 1 success, -1 failure.
 */
class ImportResultHandler extends Handler {
    final RecordListFragment fragment;
    private final Button cancelButton;
    private final Button exeButton;
    private final ProgressBar progress;
    private final ListView fileListView;
    private final Dialog dialog;

    ImportResultHandler(final RecordListFragment fragment, Button cancelButton, Button exeButton, ProgressBar progress, ListView fileListView, Dialog dialog) {
        this.fragment = fragment;
        this.cancelButton = cancelButton;
        this.exeButton = exeButton;
        this.progress = progress;
        this.fileListView = fileListView;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Undoes what ImportClickListener disabled.
        cancelButton.setEnabled(true);
        exeButton.setEnabled(true);
        fileListView.setEnabled(true);
        progress.setVisibility(View.GONE);
        if(msg.what == 1) {
            dialog.dismiss();
            Toast.makeText(fragment.getActivity(), "导入成功", Toast.LENGTH_SHORT).show();
            fragment.loadRecords();
        } else {
            // The dialog stays open for another try.
            Toast.makeText(fragment.getActivity(), "导入失败，请检查备份文件！", Toast.LENGTH_SHORT).show();
        }
    }
}
