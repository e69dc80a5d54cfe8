/*
 * One step of RunningService: the next record of its pack becomes the saved selection and the
 * location in use, and the next step is posted.
 */
package com.android.ieye;

import android.content.Intent;

import com.dalravan.db.DataStore;
import com.dalravan.entity.AppSetEntity;
import com.dalravan.entity.VirtualEnvEntity;

import java.util.List;

class StepRunnable implements Runnable {
    final RunningService service;

    StepRunnable(final RunningService service) {
        this.service = service;
    }

    @Override
    public void run() {
        DataStore dataStore = DataStore.getInstance(service);
        String pack = RunningService.getPackName();
        List<VirtualEnvEntity> records = dataStore.query(VirtualEnvEntity.class, "pack=?", pack);
        AppSetEntity set = dataStore.query(AppSetEntity.class, "pack=?", pack).get(0);
        // Round again to the first after the last.
        int posi = (set.getRecordPosi() + 1) % records.size();
        set.setRecordPosi(posi);
        dataStore.update(set);
        Intent intent = new Intent("com.dalravan.loc.CURRENT_VDCHANGE2USE_ACTION");
        intent.putExtra("virtualEnvRecordEntity", records.get(posi));
        service.sendBroadcast(intent);
        service.sendBroadcast(new Intent("com.dalravan.loc.UPDATEVIEW"));
        service.handler.postDelayed(this, RunningService.INTERVAL);
    }
}
