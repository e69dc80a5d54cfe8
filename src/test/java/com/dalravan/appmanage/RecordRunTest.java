/*
 * Covers the two ways the records screen applies a record. The launch button talks to a server on
 * port 8089 before starting PACK's main activity. The track-run toggle starts RunningService,
 * which moves the selection through the records on a timer. launchFails presses launch, waits for
 * the button to come back and checks the toast. The refusal test builds its preconditions one at a
 * time, so each message comes from a single missing piece.
 */
package com.dalravan.appmanage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import com.android.hook.SettingsStore;
import com.android.ieye.RunningService;
import com.dalravan.loc.R;
import com.dalravan.server.LocationServer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;

import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Launch with the selected record, and the track run. */
public class RecordRunTest extends RecordCase {
    /**
     * Launch hides the button while it works, so the button becoming visible again marks the end;
     * the progress view must then be hidden.
     */
    void launchFails(String toast) throws Exception {
        view(R.id.launchBtn).performClick();
        await(() -> view(R.id.launchBtn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.progress).getVisibility());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchMakesTheRecordTheLocationInUseAndStartsTheApp() throws Exception {
        install();
        record("北京");
        record("上海");
        select(1);
        open();
        // A LocationServer on 8089, disposed in finally so the port is free for later tests even
        // when the wait fails.
        NioSocketAcceptor server = LocationServer.start(8089);
        try {
            view(R.id.launchBtn).performClick();
            // peek leaves the intent queued, so the assertion below can still take it.
            await(() -> shadowOf(appkit).peekNextStartedActivity() != null);
        } finally {
            server.dispose(true);
        }
        assertEquals(MAIN, shadowOf(appkit).getNextStartedActivity().getComponent());
        assertEquals("上海", SettingsStore.getSetting("location"));
        // A successful launch stores a token next to the location, and the progress view stays
        // shown.
        assertNotNull(SettingsStore.getSetting("token"));
        assertEquals(View.VISIBLE, view(R.id.progress).getVisibility());
    }

    @Test
    public void trackRunStepsThroughTheRecordsAndStops() throws Exception {
        record("北京");
        record("上海");
        record("广州");
        select(1);
        open();
        // The toggle only asks for RunningService with the pack extra; Robolectric does not create
        // it, so run(PACK) builds it and lists it as running.
        view(R.id.startRun).performClick();
        assertEquals(PACK, shadowOf(appkit).getNextStartedService().getStringExtra("pack"));
        ServiceController<RunningService> service = run(PACK);
        await(() -> view(R.id.runningLayout).getVisibility() == View.VISIBLE);
        // Every ten seconds of main-looper time the selection steps one record forward and wraps,
        // from 1 to 2 and then to 0. Each step also writes that record's location to the settings.
        for (int posi : new int[] {2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            await(() -> marked(posi));
            assertEquals(posi, saved());
            assertEquals(stored().get(posi).getLocation(), SettingsStore.getSetting("location"));
        }
        view(R.id.startRun).performClick();
        assertEquals(RunningService.class.getName(), shadowOf(appkit).getNextStoppedService().getComponent().getClassName());
        // The running panel hides only once the running list is emptied and the service is
        // destroyed.
        shadowOf((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        service.destroy();
        await(() -> view(R.id.runningLayout).getVisibility() == View.GONE);
        // Ten more seconds leave the selection at 0, so no step happens after the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, saved());
        assertFalse(((ToggleButton)view(R.id.startRun)).isChecked());
    }

    @Test
    public void launchAndToggleRefuseWithoutRecordsSelectionServerOrSuccessOrWhileAnotherAppRuns() throws Exception {
        open();
        ToggleButton toggle = (ToggleButton)view(R.id.startRun);
        // With no records the toggle refuses with a toast.
        toggle.performClick();
        assertEquals("请添加轨迹记录", ShadowToast.getTextOfLatestToast());
        record("北京");
        // The record is added behind the screen; the UPDATEVIEW broadcast makes the list reload.
        context.sendBroadcast(new Intent("com.dalravan.loc.UPDATEVIEW"));
        await(() -> fragment.listView.getCount() == 1);
        // With a record but none selected, both the toggle and launch refuse.
        toggle.performClick();
        assertEquals("请选择起始点", ShadowToast.getTextOfLatestToast());
        launchFails("请选择记录");
        fragment.listView.performItemClick(row(0), 0, 0);
        // A record is selected, but nothing listens on 8089, so the request fails with the network
        // toast.
        launchFails("网络错误，请检查");
        // A reply with status 2 makes launch fail with the reply's extra text as the toast;
        // try-with-resources frees the port.
        try (ServerSocket server = answer("{\"status\":2,\"extra\":\"账号已过期\"}")) {
            launchFails("账号已过期");
        }
        // With another package's run listed, the toggle refuses, stays unchecked and starts no
        // service.
        run("com.other");
        toggle.performClick();
        assertEquals("轨迹定位正在运行中", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());
        assertNull(shadowOf(appkit).getNextStartedService());
    }
}
