package com.dalravan.appmanage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views in the row's tag.
 */
class ViewHolder {
    ImageView icon;
    TextView name;
    ImageView runIcon;
    final AppAdapter adapter;
    ViewHolder(AppAdapter adapter) {
        this.adapter=adapter;
    }
}
