package com.dalravan.appmanage;

import android.app.Dialog;
import android.view.View;

import com.dalravan.entity.VirtualEnvEntity;

/**
 * Delete of the record dialog: removes the record, and keeps the saved selection on the same
 * record, or on none when that record was the selected one.
 */
class DeleteRecordClickListener implements View.OnClickListener {
    final RecordListFragment fragment;
    private final VirtualEnvEntity entity;
    private final int position;
    private final Dialog dialog;

    DeleteRecordClickListener(final RecordListFragment fragment, VirtualEnvEntity entity, int position, Dialog dialog) {
        this.fragment = fragment;
        this.entity = entity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.dataStore.delete(entity);
        fragment.records.remove(position);
        int selected = fragment.recordAdapter.getSelectedIndex();
        if(selected == position) {
            fragment.recordAdapter.setSelectedIndex(-1);
        } else if(selected > position) {
            fragment.recordAdapter.setSelectedIndex(selected - 1);
        }
        fragment.saveSelection();
        fragment.recordAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
