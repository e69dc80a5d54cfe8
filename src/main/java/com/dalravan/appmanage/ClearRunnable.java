package com.dalravan.appmanage;

import android.os.Handler;

import com.dalravan.entity.AppSetEntity;
import com.dalravan.entity.VirtualEnvEntity;

/**
 * Deletes the pack's records and sets its saved selection to none (-1), then sends 1.
 */
class ClearRunnable implements Runnable {
    final RecordListFragment fragment;
    private final Handler handler;

    ClearRunnable(final RecordListFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        for(VirtualEnvEntity record : fragment.dataStore.query(VirtualEnvEntity.class, "pack=?", fragment.pack)) {
            fragment.dataStore.delete(record);
        }
        for(AppSetEntity set : fragment.dataStore.query(AppSetEntity.class, "pack=?", fragment.pack)) {
            set.setRecordPosi(-1);
            fragment.dataStore.update(set);
        }
        handler.sendEmptyMessage(1);
    }
}
