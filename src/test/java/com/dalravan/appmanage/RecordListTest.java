/*
 * Checks Appkit's records list. A row shows the remark in place of the location when one is set,
 * and the saved position is marked. The running panel and toggle follow whether PACK's track run
 * is up. The second test goes on to a tap that makes a record the location in use, a remark edit,
 * and two deletes that move or drop the selection. It ends by adding a record through the picker's
 * broadcast.
 */
package com.dalravan.appmanage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.android.hook.SettingsStore;
import com.dalravan.entity.*;
import com.dalravan.loc.R;
import com.dalravan.utilactivity.LocPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The records list, selection, remark, delete and add. */
public class RecordListTest extends RecordCase {
    @Test
    public void listsRecordsWithSelectionAndRunningView_editRefusedWhileRunning() throws Exception {
        // Giving 北京 a remark makes its row show 家 instead of the location.
        VirtualEnvEntity home = record("北京");
        home.setRecoz("家");
        store.update(home);
        record("上海");
        select(1);
        // PACK's run is listed before Appkit opens, so the running panel shows and the toggle is
        // checked.
        run(PACK);
        open();
        assertEquals("家", text(0));
        assertEquals("上海", text(1));
        assertTrue(marked(1));
        assertEquals(View.VISIBLE, view(R.id.runningLayout).getVisibility());
        assertTrue(((ToggleButton)view(R.id.startRun)).isChecked());
        // While the run is up, a long press opens no edit dialog.
        longPress(0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tapSelectsTheLocationInUse_remarkAndDeleteKeepTheSelection_addTakesThePickedPoint() throws Exception {
        record("北京");
        record("上海");
        record("广州");
        open();
        assertEquals(View.GONE, view(R.id.runningLayout).getVisibility());
        // No selection is stored, so no row is marked and the running panel is hidden.
        assertFalse(marked(0) || marked(1));
        // A tap saves position 1 and writes that record's location and latitude to the settings;
        // 上海 has two characters, so record() stored latitude "32".
        fragment.listView.performItemClick(row(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(marked(1));
        assertEquals(1, saved());
        assertEquals("上海", SettingsStore.getSetting("location"));
        assertEquals("32", SettingsStore.getSetting("latitude"));
        // A long press on 广州 opens the edit dialog; OK saves the remark and closes it.
        longPress(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText)dialog.findViewById(R.id.recoz)).setText("公司");
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("公司", text(2));
        // Deleting row 0, above the selection at 1, shifts the selection to 0 so it stays on 上海.
        longPress(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delrecord).performClick();
        assertEquals("上海", text(0));
        assertTrue(marked(0));
        assertEquals(0, saved());
        // Deleting the selected row clears the selection to -1, leaving only 广州 with its remark.
        longPress(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delrecord).performClick();
        assertFalse(marked(0));
        assertEquals(-1, saved());
        assertEquals("公司", stored().get(0).getRecoz());
        assertEquals(1, stored().size());
        // addrec opens LocPicker with addrecord set. The picked point comes back as an ADDRECORD
        // broadcast carrying the GeoResult. The new record is appended, with its latitude stored
        // as the text of the double.
        view(R.id.addrec).performClick();
        Intent picker = shadowOf(appkit).getNextStartedActivity();
        assertEquals(LocPicker.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("addrecord", false));
        GeoResult geo = new GeoResult();
        geo.setAddress("深圳");
        geo.setLat(22.5);
        geo.setLng(114.1);
        context.sendBroadcast(new Intent("com.dalravan.loc.ADDRECORD").putExtra("geo", geo));
        await(() -> fragment.listView.getCount() == 2);
        assertEquals("深圳", text(1));
        assertEquals("22.5", stored().get(1).getLatitude());
    }
}
