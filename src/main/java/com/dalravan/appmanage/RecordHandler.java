package com.dalravan.appmanage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * UI results for RecordListFragment. 0 is records loaded, 1 is an error text, 2 is a network
 * error.
 */
class RecordHandler extends Handler {
    final RecordListFragment fragment;

    RecordHandler(final RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 0:
                // Restores the saved selection once records arrive.
                fragment.recordAdapter.setSelectedIndex(fragment.selectedPosition);
                fragment.recordAdapter.notifyDataSetChanged();
                fragment.listView.setSelection(fragment.selectedPosition);
                Intent intent = new Intent();
                intent.setAction("com.dalravan.loc.RUNNINGVIEW");
                // An obj of Integer 1 shows the running view. Any other value hides it.
                intent.putExtra("show", ((Integer)msg.obj).intValue() == 1);
                fragment.getActivity().sendBroadcast(intent);
                return;
            case 1:
                // Brings back the launch button that the launch click hid.
                fragment.progress.setVisibility(View.GONE);
                fragment.launchButton.setVisibility(View.VISIBLE);
                Toast.makeText(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_LONG).show();
                return;
            case 2:
                fragment.progress.setVisibility(View.GONE);
                fragment.launchButton.setVisibility(View.VISIBLE);
                Toast.makeText(fragment.getActivity(), "网络错误，请检查", Toast.LENGTH_LONG).show();
                return;
            default:
        }
    }
}
