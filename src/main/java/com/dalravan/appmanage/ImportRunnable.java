package com.dalravan.appmanage;

import android.os.Handler;

import com.dalravan.entity.VirtualEnvEntity;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Replaces the pack's records with those of the selected backup. Sends 1 when done, -1 when the
 * backup can't be read.
 */
class ImportRunnable implements Runnable {
    final RecordListFragment fragment;
    private final Handler handler;

    ImportRunnable(final RecordListFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<VirtualEnvEntity> backup;
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(fragment.backupFiles[fragment.backupAdapter.getSelectedIndex()]));
            backup = (List<VirtualEnvEntity>)in.readObject();
            in.close();
        } catch(Exception e) {
            handler.sendEmptyMessage(-1);
            return;
        }
        for(VirtualEnvEntity record : fragment.dataStore.query(VirtualEnvEntity.class, "pack=?", fragment.pack)) {
            fragment.dataStore.delete(record);
        }
        for(VirtualEnvEntity record : backup) {
            record.setPack(fragment.pack);
            fragment.dataStore.insert(record);
        }
        handler.sendEmptyMessage(1);
    }
}
