package com.dalravan;

import java.io.File;

/** Removes what tests leave in the host's /sdcard: the app's folder and the settings database. */
public final class TestFiles {
    public static void clean() {
        delete(new File("/sdcard/zs8kloc"));
        new File("/sdcard/settings.db").delete();
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
        file.delete();
    }
}
