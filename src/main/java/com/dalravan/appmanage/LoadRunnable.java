package com.dalravan.appmanage;

import com.android.helper.AppHelper;
import com.dalravan.entity.AppSetEntity;
import com.dalravan.entity.VirtualEnvEntity;

import java.util.List;

/**
 * Reads the pack's records and saved selection, then sends RecordHandler what 0 with Integer 1
 * when the pack's track runs, else 0.
 */
class LoadRunnable implements Runnable {
    final RecordListFragment fragment;

    LoadRunnable(final RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<VirtualEnvEntity> list = fragment.dataStore.query(VirtualEnvEntity.class, "pack=?", fragment.pack);
        List<AppSetEntity> sets = fragment.dataStore.query(AppSetEntity.class, "pack=?", fragment.pack);
        // Filled in place, because RecordListAdapter holds this same list.
        fragment.records.clear();
        fragment.records.addAll(list);
        fragment.selectedPosition = sets.size() > 0 ? sets.get(0).getRecordPosi() : -1;
        int running = AppHelper.checkTrackRunning(fragment.getActivity(), fragment.pack) ? 1 : 0;
        fragment.handler.sendMessage(fragment.handler.obtainMessage(0, running));
    }
}
