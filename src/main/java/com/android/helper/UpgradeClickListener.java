package com.android.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalravan.loc.IPaytab;
import com.dalravan.loc.R;

/**
 * Buttons of showUpgradeDialog: both close it, and "马上升级" (exe) then opens IPaytab.
 */
class UpgradeClickListener implements View.OnClickListener {
    final Dialog dialog;
    private final Context context;

    UpgradeClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if(view.getId() == R.id.exe) {
            context.startActivity(new Intent(context, IPaytab.class));
        }
    }
}
