package com.dalravan.appmanage;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Result of an export run: -1 failure, 0 no records, 1 success.
 */
class BackupHandler extends Handler {
    final RecordListFragment fragment;
    private final Button cancelButton;
    private final Button confirmButton;
    private final ProgressBar progress;
    private final Dialog dialog;

    BackupHandler(final RecordListFragment fragment, Button cancelButton, Button confirmButton, ProgressBar progress, Dialog dialog) {
        this.fragment = fragment;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Done for every result, undoing what ExecuteClickListener disabled.
        cancelButton.setEnabled(true);
        confirmButton.setEnabled(true);
        progress.setVisibility(View.GONE);
        switch(msg.what) {
            case -1:
                Toast.makeText(fragment.getActivity(), "备份失败，请检查路径是否正常！", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                Toast.makeText(fragment.getActivity(), "历史记录为空", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // Only success closes the dialog. On failure it stays open for a retry.
                dialog.dismiss();
                Toast.makeText(fragment.getActivity(), "备份成功", Toast.LENGTH_SHORT).show();
                break;
            default:
        }

    }
}
