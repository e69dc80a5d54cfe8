package com.dalravan.appmanage;

import android.content.Intent;
import android.view.View;

import com.dalravan.loc.IPaytab;

/**
 * Dialog choice that closes the prompt and opens the IPaytab screen.
 */
class GoToUpgradeListener implements View.OnClickListener {
    final IconClickListener parent;

    GoToUpgradeListener(final IconClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.adapter.fragment.dialog.dismiss();
        // The adapter's context is the activity passed to AppAdapter.
        Intent intent = new Intent(parent.adapter.getContext(), IPaytab.class);
        parent.adapter.getContext().startActivity(intent);
    }
}
