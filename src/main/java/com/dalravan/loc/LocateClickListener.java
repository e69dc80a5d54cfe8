package com.dalravan.loc;

import android.content.Intent;
import android.view.View;

import com.dalravan.utilactivity.LocPicker;

/**
 * The "定位" button: opens LocPicker for a result, which Virtualpad.onActivityResult takes.
 */
class LocateClickListener implements View.OnClickListener {
    final Virtualpad activity;

    LocateClickListener(final Virtualpad activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, LocPicker.class), 1);
    }
}
