/*
 * The track run of one app: while it runs, it steps through that app's records at a fixed interval,
 * from the saved selection on to the next and round again after the last.
 */
package com.android.ieye;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class RunningService extends Service {
    // Time between two steps, in milliseconds.
    static final long INTERVAL = 10000;
    private static String packName = "";

    public static String getPackName() {
        return packName;
    }

    final Handler handler = new Handler(Looper.getMainLooper());
    final StepRunnable step = new StepRunnable(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        packName = intent.getStringExtra("pack");
        handler.removeCallbacks(step);
        handler.postDelayed(step, INTERVAL);
        // An open records screen reloads and shows its running view.
        sendBroadcast(new Intent("com.dalravan.loc.UPDATEVIEW"));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(step);
        // An open records screen reloads and hides its running view.
        sendBroadcast(new Intent("com.dalravan.loc.UPDATEVIEW"));
    }
}
