package com.dalravan.appmanage;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Greys an icon while it is held.
 */
class IconTouchListener implements View.OnTouchListener {
    final AppAdapter adapter;

    IconTouchListener(final AppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.fragment.applyGreyFilter((ImageView)view);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                adapter.fragment.clearFilter((ImageView)view);
                break;
            default:
                // Every other action, including a move, clears the grey.
                adapter.fragment.clearFilter((ImageView)view);
        }

        // Returning false lets click and long-click handling still run.
        return false;
    }
}
