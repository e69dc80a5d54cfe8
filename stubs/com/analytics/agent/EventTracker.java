/*
 * Stand-in for the analytics service: it sends nothing anywhere and only logs each event and page
 * call.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void trackEvent(Context context, String id, String label) {
        Log.i(TAG, "event " + id + ": " + label);
    }

    public static void pageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void pageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }
}
