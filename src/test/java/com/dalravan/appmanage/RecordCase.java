/*
 * Base for the records-screen tests. Fixtures put records and the selected position straight into
 * DataStore for PACK. open() starts Appkit and waits until RecordListFragment lists those records,
 * and the view helpers read rows through the fragment's adapter. Static helpers, which other tests
 * call too, install PACK as a launcher app, launch Virtualpad, list RunningService as running and
 * answer one request on port 8089. await polls a condition while draining the main looper, and
 * files under /sdcard are removed before and after every test.
 */
package com.dalravan.appmanage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.ieye.RunningService;
import com.dalravan.TestFiles;
import com.dalravan.db.DataStore;
import com.dalravan.entity.*;
import com.dalravan.loc.*;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

/** Shared setup: records put in through DataStore, Appkit opened as the app pad opens it. */
@RunWith(RobolectricTestRunner.class)
public abstract class RecordCase {
    /**
     * The package every fixture and assertion uses; MAIN is the launcher activity install() adds
     * for it.
     */
    static final String PACK = "com.example.map";
    static final ComponentName MAIN = new ComponentName(PACK, PACK + ".Main");
    Context context = RuntimeEnvironment.getApplication();
    DataStore store = DataStore.getInstance(context);
    Appkit appkit;
    RecordListFragment fragment;

    @Before @After
    public void clean() {
        TestFiles.clean();
    }

    /** Virtualpad from the manifest's launcher entry. */
    public static ActivityController<Virtualpad> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(Virtualpad.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
    }

    /** Installs PACK with the launcher activity MAIN. */
    static void install() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Adds the activity only if absent, then a MAIN/LAUNCHER filter, so a query for launcher
        // activities returns MAIN.
        pm.addActivityIfNotPresent(MAIN);
        pm.addIntentFilterForActivity(MAIN, filter);
    }

    /** A stand-in server on 8089 that answers one request with the line json. */
    public static ServerSocket answer(String json) throws IOException {
        // Binding fails while port 8089 is taken, so callers close the returned socket. The thread
        // serves one connection: it reads up to 4096 bytes without checking them, then writes json
        // plus a newline in UTF-8. It ignores every exception, so closing the server before anyone
        // connects just ends the thread.
        ServerSocket server = new ServerSocket(8089);
        new Thread(() -> {
            try (Socket socket = server.accept()) {
                socket.getInputStream().read(new byte[4096]);
                socket.getOutputStream().write((json + "\n").getBytes("UTF-8"));
            } catch (Exception e) {
            }
        }).start();
        return server;
    }

    VirtualEnvEntity record(String location) {
        VirtualEnvEntity record = new VirtualEnvEntity();
        record.setPack(PACK);
        record.setLocation(location);
        // Coordinates come from the location's length: 北京 has two characters, giving latitude "32"
        // and longitude "112", so stored values are predictable in assertions.
        record.setLatitude("3" + location.length());
        record.setLongitude("11" + location.length());
        store.insert(record);
        return record;
    }

    /**
     * Inserts a new AppSetEntity on every call; a second call would add a second row, while
     * saved() reads only the first.
     */
    void select(int posi) {
        AppSetEntity set = new AppSetEntity();
        set.setPack(PACK);
        set.setRecordPosi(posi);
        store.insert(set);
    }

    int saved() {
        // Throws IndexOutOfBoundsException when PACK has no AppSetEntity row.
        return store.query(AppSetEntity.class, "pack=?", PACK).get(0).getRecordPosi();
    }

    List<VirtualEnvEntity> stored() {
        return store.query(VirtualEnvEntity.class, "pack=?", PACK);
    }

    // As IconLongClickListener starts it; waits until the stored records are listed.
    void open() throws Exception {
        // Starts Appkit with name and pack extras and takes the RecordListFragment in its
        // container.
        appkit = Robolectric.buildActivity(Appkit.class, new Intent(context, Appkit.class).putExtra("name", "地图").putExtra("pack", PACK)).setup().get();
        fragment = (RecordListFragment)appkit.getSupportFragmentManager().findFragmentById(R.id.container);
        // Waits until the list shows as many rows as DataStore holds for PACK; with none stored
        // this holds at once.
        await(() -> fragment.listView.getCount() == stored().size());
    }

    /** Starts the track run of pack as the system would and lists it among the running services. */
    static ServiceController<RunningService> run(String pack) {
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, starting pack's
        // track run. The shadow ActivityManager's running list is then replaced by RunningService
        // alone, so code asking for running services finds it; a later call replaces it again.
        ServiceController<RunningService> service = Robolectric.buildService(RunningService.class, new Intent().putExtra("pack", pack)).create().startCommand(0, 1);
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context, RunningService.class);
        shadowOf((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
        return service;
    }

    /**
     * Polls at most 250 times, 20 ms apart (about five seconds), idling the main looper after each
     * sleep so results posted from worker threads are handled. If the condition is still false the
     * assertTrue fails the test; the last idle runs work posted in response.
     */
    public static void await(Callable<Boolean> done) throws Exception {
        for(int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
        shadowOf(Looper.getMainLooper()).idle();
    }

    View view(int id) {
        return appkit.findViewById(id);
    }

    Dialog click(int id) {
        view(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Builds a fresh row from the adapter rather than reading a laid-out child, so any position
     * can be read.
     */
    View row(int position) {
        return fragment.recordAdapter.getView(position, null, fragment.listView);
    }

    void longPress(int position) {
        // Calls the long-click listener directly, passing the position also as the id.
        fragment.listView.getOnItemLongClickListener().onItemLongClick(fragment.listView, row(position), position, position);
    }

    String text(int position) {
        return ((TextView)row(position).findViewById(R.id.fname)).getText().toString();
    }

    boolean marked(int position) {
        return row(position).findViewById(R.id.selected).getVisibility() == View.VISIBLE;
    }
}
