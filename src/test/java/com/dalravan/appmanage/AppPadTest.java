/*
 * Drives the launcher screen under Robolectric. Each test installs PACK and launches Virtualpad.
 * It then finds the AppPadFragment in padPage and waits until its list holds more than one app and
 * its progress bar is gone. Rows in the grid are reached by package name. The tests cover the
 * running-track marker, the icon's pressed tint, a tap with no location, the IP line and its error
 * toasts, and how tap and long press branch on membership.
 */
package com.dalravan.appmanage;

import static com.dalravan.appmanage.RecordCase.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.android.billing.Membership;
import com.android.hook.SettingsStore;
import com.dalravan.TestFiles;
import com.dalravan.loc.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppPadTest {
    Context context = RuntimeEnvironment.getApplication();
    Virtualpad pad;
    AppPadFragment fragment;

    /**
     * Runs before and after each test because the paid flag is static and the app folder and
     * settings.db stay on disk, so either would carry into the next test; every test starts
     * unpaid.
     */
    @Before @After
    public void clean() {
        Membership.setPaid(false);
        TestFiles.clean();
    }

    // Once the app list and the IP are in.
    void start() throws Exception {
        // PACK is installed before the launch so it is already among the launcher apps when the
        // fragment loads its list.
        install();
        pad = launch().get();
        fragment = (AppPadFragment)pad.getSupportFragmentManager().findFragmentById(R.id.padPage);
        // The app's own package is listed too (the first test looks up its row), so a size above
        // one means PACK is in.
        await(() -> fragment.apps.size() > 1 && fragment.progressBar.getVisibility() == View.GONE);
    }

    /**
     * Finds pack's index in fragment.apps and takes the grid child at the same index, which needs
     * the grid to show rows in list order from the first; a pack not in the list ends in
     * IndexOutOfBoundsException from get.
     */
    View row(String pack) {
        int i = 0;
        while(!fragment.apps.get(i).getPack().equals(pack)) i++;
        return ((GridView)pad.findViewById(R.id.gridview)).getChildAt(i);
    }

    ImageView icon() {
        return (ImageView)row(PACK).findViewById(R.id.icon);
    }

    /**
     * Each call takes the oldest started intent off the queue, so successive calls see successive
     * launches, and null once none is left.
     */
    Intent next() {
        return shadowOf(pad).getNextStartedActivity();
    }

    @Test
    public void padListsAppsAndTheRunningTrack_iconGreysWhileHeld_tapWithoutLocationShowsTheGuide() throws Exception {
        // The track run is started before launch so RunningService is already listed as running;
        // only PACK's row shows the run icon, the app's own row does not.
        run(PACK);
        start();
        assertEquals(PACK, ((TextView)row(PACK).findViewById(R.id.name)).getText());
        assertEquals(View.VISIBLE, row(PACK).findViewById(R.id.runicon).getVisibility());
        assertEquals(View.GONE, row(context.getPackageName()).findViewById(R.id.runicon).getVisibility());
        ImageView icon = icon();
        // A press tints the icon through a color filter and the release clears it, so the tint
        // lasts only while the finger is down.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNotNull(icon.getColorFilter());
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertNull(icon.getColorFilter());
        // No location is stored because settings.db was deleted, so a tap hides the pad page,
        // opens the guide pager and toasts instead of launching.
        icon.performClick();
        assertEquals(View.GONE, pad.findViewById(R.id.padPage).getVisibility());
        assertEquals(View.VISIBLE, pad.findViewById(R.id.guidePager).getVisibility());
        assertEquals("模拟环境未创建！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ipLineShowsTheAddressANetworkErrorOrTheErrorText() throws Exception {
        start();
        assertTrue(fragment.tipView.getText().toString().matches("IP：\\d+\\.\\d+\\.\\d+\\.\\d+"));
        // With no active network the re-fetch fails. While it runs, the progress bar shows and the
        // button hides. The button coming back marks the end, and the network-error toast is then
        // the latest.
        shadowOf((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fragment.reipButton.performClick();
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        assertEquals(View.GONE, fragment.reipButton.getVisibility());
        await(() -> fragment.reipButton.getVisibility() == View.VISIBLE);
        assertEquals("网络错误，请检查", ShadowToast.getTextOfLatestToast());
        // A message with what 3 carries its text as obj; the fragment's handler shows that text as
        // a toast once the main looper is idled.
        fragment.handler.obtainMessage(3, "未找到IP地址").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未找到IP地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapAndLongPressUnpaidPromptUpgrade_paidLaunchesOrOpensRecords() throws Exception {
        // A stored location keeps taps from falling back to the guide, so the membership branches
        // are reached.
        SettingsStore.putSetting("location", "北京");
        start();
        // Unpaid, a long press opens the upgrade notice; its exe button closes it and starts
        // IPaytab.
        icon().performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView)dialog.findViewById(R.id.notice)).getText().toString().startsWith("高级功能未开启"));
        dialog.findViewById(R.id.exe).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(IPaytab.class.getName(), next().getComponent().getClassName());
        // Unpaid, a tap still shows a dialog: its cancel button, labelled 直接启动, starts MAIN
        // directly, while exe leads to IPaytab again.
        icon().performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("直接启动", ((TextView)dialog.findViewById(R.id.cancel)).getText());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MAIN, next().getComponent());
        icon().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exe).performClick();
        assertEquals(IPaytab.class.getName(), next().getComponent().getClassName());
        // Paid, a tap starts MAIN with no new dialog, which is why the latest dialog is still the
        // closed one.
        Membership.setPaid(true);
        icon().performClick();
        assertEquals(MAIN, next().getComponent());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Paid, a long press opens Appkit with pack and name extras, and name equals the text the
        // row shows for PACK.
        icon().performLongClick();
        Intent intent = next();
        assertEquals(Appkit.class.getName(), intent.getComponent().getClassName());
        assertEquals(PACK, intent.getStringExtra("pack"));
        assertEquals(PACK, intent.getStringExtra("name"));
    }
}
