package com.dalravan.appmanage;

import android.os.Handler;

import com.dalravan.entity.VirtualEnvEntity;
import com.dalravan.loc.Appkit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Writes the pack's records to a new file in /sdcard/zs8kloc/, named by the Appkit title and the
 * time, as a serialized list. Sends 0 when there are none, 1 when written, -1 when writing fails.
 */
class BackupRunnable implements Runnable {
    final ExecuteClickListener listener;
    private final Handler handler;

    BackupRunnable(final ExecuteClickListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        RecordListFragment fragment = listener.fragment;
        List<VirtualEnvEntity> records = fragment.dataStore.query(VirtualEnvEntity.class, "pack=?", fragment.pack);
        if(records.size() <= 0) {
            handler.sendEmptyMessage(0);
            return;
        }
        String title = ((Appkit)fragment.getActivity()).getTitleText();
        File dir = new File("/sdcard/zs8kloc/");
        dir.mkdirs();
        File file = new File(dir, title + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()));
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(new ArrayList<VirtualEnvEntity>(records));
            out.close();
            handler.sendEmptyMessage(1);
        } catch(IOException e) {
            handler.sendEmptyMessage(-1);
        }
    }
}
