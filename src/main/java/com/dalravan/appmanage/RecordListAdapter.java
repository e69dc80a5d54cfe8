package com.dalravan.appmanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalravan.entity.VirtualEnvEntity;
import com.dalravan.loc.R;
import com.dalravan.view.ViewInflater;

import java.util.List;

/**
 * One row per record: its remark, or its location when it has none, and a mark on the selected row.
 */
class RecordListAdapter extends ArrayAdapter<VirtualEnvEntity> {
    final RecordListFragment fragment;
    // -1 means no row is selected.
    private int selectedIndex = -1;

    RecordListAdapter(RecordListFragment fragment, final Activity activity, List<VirtualEnvEntity> records) {
        super(activity, 0, records);
        this.fragment = fragment;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = ViewInflater.inflate(this.getContext(), R.layout.recordimportitem);
        }
        VirtualEnvEntity record = this.getItem(position);
        String recoz = record.getRecoz();
        ((TextView)convertView.findViewById(R.id.fname)).setText(recoz == null || recoz.equals("") ? record.getLocation() : recoz);
        convertView.findViewById(R.id.selected).setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
