package com.dalravan.appmanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalravan.loc.R;
import com.dalravan.view.ViewInflater;

import java.io.File;

/**
 * One row per backup of the import dialog: its name less the title, and a mark on the selected row.
 */
class FileListAdapter extends ArrayAdapter<File> {
    final RecordListFragment fragment;
    private final String title;
    private int selectedIndex = -1;

    FileListAdapter(RecordListFragment fragment, final Activity activity, File[] files, String title) {
        super(activity, 0, files);
        this.fragment = fragment;
        this.title = title;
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
        ((TextView)convertView.findViewById(R.id.fname)).setText(this.getItem(position).getName().substring(title.length()));
        convertView.findViewById(R.id.selected).setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
