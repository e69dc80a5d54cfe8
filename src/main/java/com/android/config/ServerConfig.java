/*
 * Where the location server is: the setting "host".
 */
package com.android.config;

import com.android.hook.SettingsStore;

public class ServerConfig {
    public static String getHost() {
        return SettingsStore.getSetting("host");
    }
}
