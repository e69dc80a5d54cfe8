/*
 * The app's settings, kept in a properties file under /sdcard/zs8kloc/ and read afresh on every
 * call. Keys that nothing has stored yet fall back to the defaults shipped beside this class.
 */
package com.android.hook;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class SettingsStore {
    static final File FILE = new File("/sdcard/zs8kloc/settings.properties");

    private static Properties load() {
        Properties defaults = new Properties();
        Properties settings = new Properties(defaults);
        try {
            InputStream in = SettingsStore.class.getResourceAsStream("settings.properties");
            defaults.load(in);
            in.close();
            if(FILE.exists()) {
                in = new FileInputStream(FILE);
                settings.load(in);
                in.close();
            }
        } catch(IOException e) {
            e.printStackTrace();
        }
        return settings;
    }

    public static String getSetting(String key) {
        return load().getProperty(key);
    }

    public static synchronized void putSetting(String key, String value) {
        Properties settings = load();
        settings.setProperty(key, value != null ? value : "");
        try {
            FILE.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(FILE);
            settings.store(out, null);
            out.close();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
}
