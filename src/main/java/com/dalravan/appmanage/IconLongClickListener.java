package com.dalravan.appmanage;

import android.content.Intent;
import android.view.View;

import com.android.helper.AppHelper;
import com.analytics.agent.EventTracker;
import com.dalravan.loc.Appkit;
import com.dalravan.loc.Virtualpad;

/**
 * Long press on an app icon opens its track records in Appkit, or an upgrade dialog.
 */
class IconLongClickListener implements View.OnLongClickListener {
    final AppAdapter adapter;
    private final int position;

    IconLongClickListener(final AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Logged before the branch, so every long press is counted.
        EventTracker.trackEvent(this.adapter.fragment.getActivity(), "longclick", adapter.fragment.apps.get(this.position).getName());
        if(((Virtualpad)adapter.fragment.getActivity()).isUnlimited()) {
            AppHelper.showUpgradeDialog(adapter.fragment.getActivity(), null);
        } else {
            // RecordListFragment takes its pack from Appkit.getPack().
            Intent intent = new Intent(adapter.fragment.getActivity(), Appkit.class);
            intent.putExtra("name", adapter.fragment.apps.get(this.position).getName());
            intent.putExtra("pack", adapter.fragment.apps.get(this.position).getPack());
            adapter.fragment.startActivity(intent);
        }

        // Returning true consumes the press, so no click fires after it.
        return true;
    }
}
