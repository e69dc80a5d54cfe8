package com.dalravan.appmanage;

import com.android.helper.AppHelper;
import com.dalravan.entity.App;

import java.util.List;

/**
 * Lists the user apps and sends them to AppListHandler as what 0.
 */
class LoadAppsTask implements Runnable {
    final AppPadFragment fragment;

    LoadAppsTask(final AppPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<App> apps = AppHelper.listUserApps(fragment.getActivity());
        // List updates happen on the handler's thread, not the one running this task.
        fragment.handler.sendMessage(fragment.handler.obtainMessage(0, apps));
    }
}
