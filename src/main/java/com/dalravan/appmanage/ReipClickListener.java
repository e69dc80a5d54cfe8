package com.dalravan.appmanage;

import android.view.View;

/**
 * The retry button of the IP line: looks the IP up again.
 */
class ReipClickListener implements View.OnClickListener {
    final AppPadFragment fragment;

    ReipClickListener(final AppPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.findIp();
    }
}
