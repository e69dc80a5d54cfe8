/*
 * Inflates a layout with no parent, for rows and dialogs.
 */
package com.dalravan.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewInflater {
    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
