package com.dalravan.appmanage;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap in the import dialog's list selects that backup.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final RecordListFragment fragment;

    ItemClickListener(final RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.backupAdapter.setSelectedIndex(position);
        fragment.backupAdapter.notifyDataSetChanged();
    }
}
