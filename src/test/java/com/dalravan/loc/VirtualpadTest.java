/*
 * Tests the pad activity's own controls: the locate button and its picker result, the guide pager
 * with its contact and usage tabs, and the upgrade screen that stays unpaid. The pad is launched
 * through RecordCase.launch. Files under /sdcard are removed around each test so no location or
 * settings carry over.
 */
package com.dalravan.loc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.hook.SettingsStore;
import com.dalravan.TestFiles;
import com.dalravan.appmanage.RecordCase;
import com.dalravan.entity.GeoResult;
import com.dalravan.utilactivity.LocPicker;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VirtualpadTest {
    @Before @After
    public void clean() {
        TestFiles.clean();
    }

    @Test
    public void locateMakesThePickedPointTheLocationInUse() {
        ActivityController<Virtualpad> controller = RecordCase.launch();
        Virtualpad pad = controller.get();
        // With no location stored the title shows 模拟器.
        assertEquals("模拟器", pad.getTitleText());
        pad.findViewById(R.id.locate).performClick();
        // locate starts LocPicker for a result. Returning RESULT_OK with a GeoResult changes the
        // title at once, but the settings are written only after the main looper runs.
        Intent picker = shadowOf(pad).getNextStartedActivityForResult().intent;
        assertEquals(LocPicker.class.getName(), picker.getComponent().getClassName());
        GeoResult geo = new GeoResult();
        geo.setAddress("西安市雁塔区");
        geo.setLat(34.2);
        geo.setLng(108.9);
        shadowOf(pad).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("geo", geo));
        assertEquals("西安市雁塔区", pad.getTitleText());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("西安市雁塔区", SettingsStore.getSetting("location"));
        // Coordinates are saved as the text of the doubles, 34.2 and 108.9.
        assertEquals("34.2", SettingsStore.getSetting("latitude"));
        assertEquals("108.9", SettingsStore.getSetting("longitude"));
        // A full pause-to-resume round trip keeps the picked address as the title.
        controller.pause().stop().restart().start().resume();
        assertEquals("西安市雁塔区", pad.getTitleText());
    }

    @Test
    public void guideShowsContactAndUsageTabs() {
        Virtualpad pad = RecordCase.launch().get();
        pad.findViewById(R.id.guideBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager)pad.findViewById(R.id.guidePager);
        assertEquals("安装篇", pager.getAdapter().getPageTitle(0));
        TextView qq = (TextView)pager.findViewById(R.id.qq);
        // The contact tab shows the kefu setting. Its button copies that number to the clipboard
        // and starts an activity whose data ends in uin= plus the number.
        assertEquals(SettingsStore.getSetting("kefu"), qq.getText().toString());
        pager.findViewById(R.id.qqBtn).performClick();
        assertEquals(qq.getText(), ((ClipboardManager)pad.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertTrue(shadowOf(pad).getNextStartedActivity().getDataString().endsWith("uin=" + qq.getText()));
        assertEquals("使用篇", pager.getAdapter().getPageTitle(1));
        // The usage page is found by the tag a FragmentPagerAdapter gives its fragments,
        // android:switcher: plus the pager id and position 1.
        ViewGroup usage = (ViewGroup)pad.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.guidePager + ":1").getView();
        assertTrue(((TextView)usage.getChildAt(0)).getText().toString().startsWith("使用说明"));
    }

    @Test
    public void upgradeScreenAnswersUnpaid() {
        // IPaytab is built on its own; buying without payment toasts that the member is still
        // ordinary, and back finishes the screen.
        IPaytab paytab = Robolectric.buildActivity(IPaytab.class).setup().get();
        paytab.findViewById(R.id.buy).performClick();
        assertEquals("购买未完成，仍是普通会员", ShadowToast.getTextOfLatestToast());
        paytab.findViewById(R.id.back).performClick();
        assertTrue(paytab.isFinishing());
    }
}
