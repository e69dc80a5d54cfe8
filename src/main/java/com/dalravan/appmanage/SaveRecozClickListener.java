package com.dalravan.appmanage;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dalravan.entity.VirtualEnvEntity;

/**
 * OK of the record dialog: stores the edited remark and closes the dialog.
 */
class SaveRecozClickListener implements View.OnClickListener {
    final RecordListFragment fragment;
    private final EditText recozText;
    private final VirtualEnvEntity entity;
    private final Dialog dialog;

    SaveRecozClickListener(final RecordListFragment fragment, EditText recozText, VirtualEnvEntity entity, Dialog dialog) {
        this.fragment = fragment;
        this.recozText = recozText;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        entity.setRecoz(recozText.getText().toString());
        fragment.dataStore.update(entity);
        fragment.recordAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
