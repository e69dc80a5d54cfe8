package com.dalravan.utilactivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.android.hook.SettingsStore;
import com.dalravan.TestFiles;
import com.dalravan.appmanage.RecordCase;
import com.dalravan.entity.GeoResult;
import com.dalravan.loc.R;
import com.dalravan.server.LocationServer;

import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LocPickerTest {
    @Before @After
    public void clean() {
        TestFiles.clean();
    }

    static LocPicker start(boolean addRecord) {
        // setup() takes the activity through create, start and resume; with addrecord false OK
        // finishes with a result, with true it broadcasts and stays open.
        return Robolectric.buildActivity(LocPicker.class, new Intent().putExtra("addrecord", addRecord)).setup().get();
    }

    /** Taps the middle of the map, which is centred on the stored point. */
    static LocPicker tapped(boolean addRecord) {
        LocPicker p = start(addRecord);
        View map = p.findViewById(R.id.bmapView);
        for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        // Runs the work posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return p;
    }

    static void ok(LocPicker p, Callable<Boolean> done) throws Exception {
        p.findViewById(R.id.okBtn).performClick();
        // Callers pass isFinishing when a result is expected and okShown when the screen should
        // stay open.
        RecordCase.await(done);
    }

    static boolean okShown(LocPicker p) {
        // True once the OK button is back and the progress bar is gone.
        return p.okButton.isShown() && !p.progressBar.isShown();
    }

    @Test
    public void tapThenOkReturnsOrBroadcastsTheServersGeo() throws Exception {
        NioSocketAcceptor server = LocationServer.start(8089);
        try {
            LocPicker p = tapped(false);
            assertEquals("33.193300,107.530600", ((TextView) p.findViewById(R.id.tip)).getText().toString());
            ok(p, p::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
            assertEquals("33.193300,107.530600", ((GeoResult) shadowOf(p).getResultIntent().getSerializableExtra("geo")).getAddress());
            assertNotNull(SettingsStore.getSetting("token"));

            LocPicker add = tapped(true);
            ok(add, () -> okShown(add));
            assertFalse(add.isFinishing());
            // Index 0 is checked because the first run set a result instead of broadcasting.
            Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
            assertEquals("com.dalravan.loc.ADDRECORD", sent.getAction());
            assertEquals(107.5306, ((GeoResult) sent.getSerializableExtra("geo")).getLng(), 1e-9);
        } finally {
            server.dispose(true);
        }
    }

    @Test
    public void otherStatusShowsItsExtraAndNoServerShowsTheError() throws Exception {
        LocPicker p = tapped(false);
        // A null geocode result leaves the tip empty.
        new GeoCodeListener(p).onGetReverseGeoCodeResult(null);
        assertEquals("", p.tipView.getText().toString());
        // The socket closes at the end of the block, so the later OK press finds no server.
        try (ServerSocket ss = RecordCase.answer("{\"status\":2,\"extra\":\"无基站数据\"}")) {
            ok(p, () -> okShown(p));
        }
        // A status other than 0 shows the reply's extra text as a toast.
        assertEquals("无基站数据", ShadowToast.getTextOfLatestToast());
        // Reset, so that the check below sees only the toast from the failed connection.
        ShadowToast.reset();
        ok(p, () -> okShown(p));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
    }

    @Test
    public void okWithoutAPoint_modeDialogStoresJzlocAndShowsIt() throws Exception {
        LocPicker add = start(true);
        // Without a tapped point, OK shows a prompt and the screen stays open.
        ok(add, () -> okShown(add));
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        LocPicker p = start(false);
        // with nothing stored row 1 is marked; picking row 0 stores "1", which marks row 0 next time
        for (int pick = 0; pick < 2; pick++) {
            p.findViewById(R.id.setting).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            ListView lv = d.findViewById(R.id.listview);
            assertTrue(lv.getChildAt(1 - pick).findViewById(R.id.selected).isShown());
            assertFalse(lv.getChildAt(pick).findViewById(R.id.selected).isShown());
            shadowOf(lv).performItemClick(pick);
            d.findViewById(R.id.exe).performClick();
            // First pass: row 0 is picked and "1" is stored. Second pass: row 1 is picked and "0"
            // is stored.
            assertEquals("" + (1 - pick), SettingsStore.getSetting("jzloc"));
        }
        // No point was tapped and addrecord is false, so OK finishes with RESULT_CANCELED.
        ok(p, p::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
    }
}
