/*
 * Starts the app the way a device would and dumps its first screen as text. It starts the location
 * server on port 8089 and builds whatever activity the manifest's launch intent names. After two
 * seconds for background work it drains the main looper and prints the visible view tree. print
 * writes each visible TextView's text with one more space of indent per level, and expands adapter
 * views through their adapters. The server is disposed in finally so the port is released even if
 * the launch fails.
 */
package com.dalravan.loc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalravan.server.LocationServer;

import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command of the README (not in the suite): the stand-in server, then the launcher activity, printing its first screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        NioSocketAcceptor server = LocationServer.start(8089);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The activity class comes from the launch intent rather than being named here;
            // asSubclass throws ClassCastException if it is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // A fixed real-time pause lets background work finish before the main looper is
            // drained.
            Thread.sleep(2000);
            shadowOf(Looper.getMainLooper()).idle();
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.dispose(true);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible stops the walk there, skipping its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        }
        // An AdapterView's rows are built through its adapter, one per item, each with "[row] "
        // added to the indent; its laid-out children are not walked, so no row prints twice.
        for (int i = 0; view instanceof AdapterView && i < ((AdapterView<?>) view).getCount(); i++) {
            print(((AdapterView<?>) view).getAdapter().getView(i, null, (ViewGroup) view), indent + "[row] ");
        }
        // Other ViewGroups recurse into each child with one more space of indent.
        for (int i = 0; !(view instanceof AdapterView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + " ");
        }
    }
}
