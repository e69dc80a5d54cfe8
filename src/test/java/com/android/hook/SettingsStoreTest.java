package com.android.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalravan.TestFiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SettingsStoreTest {
    @Before
    @After
    public void clean() {
        TestFiles.clean();
    }

    @Test
    public void storedValuesWinOverDefaultsAndStayInTheFile() {
        assertEquals("33.1933", SettingsStore.getSetting("latitude"));
        assertNull(SettingsStore.getSetting("location"));
        SettingsStore.putSetting("latitude", "30.5");
        SettingsStore.putSetting("location", "武汉");
        assertTrue(SettingsStore.FILE.exists());
        assertEquals("30.5", SettingsStore.getSetting("latitude"));
        assertEquals("武汉", SettingsStore.getSetting("location"));
        assertEquals("107.5306", SettingsStore.getSetting("longitude"));
    }
}
