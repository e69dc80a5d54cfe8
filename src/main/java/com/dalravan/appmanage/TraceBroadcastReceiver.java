package com.dalravan.appmanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.config.ServerConfig;
import com.android.helper.NetworkHelper;
import com.android.mina.ConnectThread;
import com.android.mina.Request;
import com.dalravan.entity.GeoResult;
import com.dalravan.entity.VirtualEnvEntity;
import com.google.gson.Gson;

/**
 * The records screen's broadcasts: a new record from LocPicker, the running view, a reload, and
 * the launch request.
 */
class TraceBroadcastReceiver extends BroadcastReceiver {
    final RecordListFragment fragment;

    TraceBroadcastReceiver(final RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("com.dalravan.loc.ADDRECORD")) {
            GeoResult geo = (GeoResult)intent.getSerializableExtra("geo");
            VirtualEnvEntity entity = new VirtualEnvEntity();
            entity.setPack(fragment.pack);
            entity.setLocation(geo.getAddress());
            entity.setLatitude(String.valueOf(geo.getLat()));
            entity.setLongitude(String.valueOf(geo.getLng()));
            entity.setDate(System.currentTimeMillis());
            fragment.dataStore.insert(entity);
            fragment.loadRecords();
        } else if(action.equals("com.dalravan.loc.RUNNINGVIEW")) {
            fragment.runningLayout.setVisibility(intent.getBooleanExtra("show", false) ? View.VISIBLE : View.GONE);
            fragment.refreshToggle();
        } else if(action.equals("com.dalravan.loc.UPDATEVIEW")) {
            fragment.loadRecords();
        } else if(action.equals("com.dalravan.loc.OKFORLAUNCH") && intent.getIntExtra("code", 0) == 3) {
            // Asks the server for the selected record; LaunchMinaHandler takes the reply.
            Request request = new Request();
            request.setMethod(10009);
            request.setObject(fragment.records.get(fragment.recordAdapter.getSelectedIndex()));
            String message = new Gson().toJson(request, Request.class);
            new ConnectThread(ServerConfig.getHost(), 8089, message, new LaunchMinaHandler(fragment), NetworkHelper.isConnected(context)).start();
        }
    }
}
