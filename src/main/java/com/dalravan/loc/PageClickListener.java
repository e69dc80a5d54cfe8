package com.dalravan.loc;

import android.view.View;

/**
 * A page button of Virtualpad: shows its page.
 */
class PageClickListener implements View.OnClickListener {
    final Virtualpad activity;
    private final int page;

    PageClickListener(final Virtualpad activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        activity.selectPage(page);
    }
}
