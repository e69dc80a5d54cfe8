package com.dalravan.appmanage;

import android.view.View;

import com.dalravan.entity.App;

/**
 * Dialog choice that launches the app without upgrading.
 */
class ConfirmLaunchListener implements View.OnClickListener {
    final IconClickListener parent;
    private final App app;

    ConfirmLaunchListener(final IconClickListener parent, App app) {
        this.parent = parent;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        // Dismisses whatever fragment.dialog holds when tapped. IconClickListener sets it before
        // this listener can fire.
        this.parent.adapter.fragment.dialog.dismiss();
        this.parent.adapter.fragment.launchApp(this.app);
    }
}
