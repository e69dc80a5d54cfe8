package com.dalravan.appmanage;

import android.view.View;
import android.widget.Toast;

import com.android.helper.AppHelper;
import com.dalravan.entity.App;
import com.dalravan.loc.Virtualpad;

/**
 * Tap on an app icon: opens the setup page, an upgrade prompt, or launches the app.
 */
class IconClickListener implements View.OnClickListener {
    final AppAdapter adapter;
    private final int position;

    IconClickListener(final AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The host activity must be a Virtualpad, or the cast throws.
        Virtualpad activity = (Virtualpad)adapter.fragment.getActivity();
        if(activity.getTitleText().equals("模拟器")) {
            activity.selectPage(1);
            Toast.makeText(view.getContext(), "模拟环境未创建！", Toast.LENGTH_LONG).show();
        } else {
            // The position is read against fragment.apps at tap time, not at bind time.
            final App app = adapter.fragment.apps.get(this.position);
            if(((Virtualpad)adapter.fragment.getActivity()).isUnlimited()) {
                // The dialog is kept on the fragment so both of its listeners can dismiss it.
                adapter.fragment.dialog = AppHelper.createUpgradeDialog(adapter.getContext(), "高级功能未开启，功能受限，升级高级会员，开启超强功能模式！", "升级提示", "直接启动", "马上升级", new ConfirmLaunchListener(this, app), new GoToUpgradeListener(this));
            } else {
                adapter.fragment.launchApp(app);
            }
        }


    }
}
