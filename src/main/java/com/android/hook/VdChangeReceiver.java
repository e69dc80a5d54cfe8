/*
 * Makes the broadcast record the location in use: its location, latitude and longitude become the
 * settings of the same names.
 */
package com.android.hook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalravan.entity.VirtualEnvEntity;

public class VdChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VirtualEnvEntity entity = (VirtualEnvEntity)intent.getSerializableExtra("virtualEnvRecordEntity");
        SettingsStore.putSetting("location", entity.getLocation());
        SettingsStore.putSetting("latitude", entity.getLatitude());
        SettingsStore.putSetting("longitude", entity.getLongitude());
    }
}
