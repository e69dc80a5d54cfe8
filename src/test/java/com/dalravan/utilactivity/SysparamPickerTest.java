/*
 * Tests SysparamPicker first with no settings database, then with /sdcard/settings.db holding four
 * rows in its system table. The second run checks that only two names are listed, that long-clicks
 * and checkbox clicks toggle a row, and that OK returns the checked names under "SYSTEM_PARAMS".
 */
package com.dalravan.utilactivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.*;

import com.dalravan.TestFiles;
import com.dalravan.loc.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SysparamPickerTest {
    @Before @After
    public void clean() {
        TestFiles.clean();
    }

    static CheckBox box(ListView lv, int i) {
        // Idles first, so the row reflects the latest toggle.
        shadowOf(Looper.getMainLooper()).idle();
        return (CheckBox) lv.getChildAt(i).findViewById(R.id.file_picker_checkbox);
    }

    @Test
    public void noDatabaseThenOwnParamsToggledAndReturned() {
        SysparamPicker p = Robolectric.buildActivity(SysparamPicker.class).setup().get();
        // With no database the list is empty, and OK with nothing checked shows a toast and keeps
        // the screen open.
        assertEquals(0, p.getListView().getCount());
        p.findViewById(R.id.okBtn).performClick();
        assertEquals("还没选中任何参数哦～", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());

        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/settings.db"), null);
        db.execSQL("create table system (_id integer primary key, name text, value text)");
        for (String n : new String[] {"screen_brightness", "system_android_setting_ini", "gps_mock", "cell_id"})
            db.execSQL("insert into system (name, value) values (?, '1')", new Object[] {n});
        db.close();
        // A new activity is built so the list is read again from the database just written.
        p = Robolectric.buildActivity(SysparamPicker.class).setup().get();
        ListView lv = p.getListView();
        assertFalse(box(lv, 0).isChecked());
        // Of the four inserted names only gps_mock and cell_id are listed.
        assertEquals(2, lv.getChildCount());
        assertEquals("gps_mock", ((TextView) lv.getChildAt(0).findViewById(R.id.file_picker_text)).getText().toString());
        // Two long-clicks check row 0 and then clear it again.
        for (boolean checked : new boolean[] {true, false}) {
            lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
            assertEquals(checked, box(lv, 0).isChecked());
        }
        // Three clicks, an odd count, leave row 1 checked.
        for (int i = 0; i < 3; i++) box(lv, 1).performClick();
        p.findViewById(R.id.okBtn).performClick();
        // Only cell_id comes back, because gps_mock was toggled back off.
        assertEquals("[cell_id]", shadowOf(p).getResultIntent().getStringArrayListExtra("SYSTEM_PARAMS").toString());
    }
}
