/*
 * Helpers of the app pad and the records screen: the installed user apps, whether a service or a
 * package's track run is running, and the upgrade prompt.
 */
package com.android.helper;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.ieye.RunningService;
import com.dalravan.entity.App;
import com.dalravan.loc.R;

import java.util.ArrayList;
import java.util.List;

public class AppHelper {

	/** The installed apps without the system flag, in the package manager's order. */
	public static List<App> listUserApps(Context context) {
		PackageManager pm = context.getPackageManager();
		List<App> apps = new ArrayList<App>();
		for(ApplicationInfo info : pm.getInstalledApplications(0)) {
			if((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				apps.add(new App(info.loadLabel(pm).toString(), info.loadIcon(pm), info.packageName));
			}
		}
		return apps;
	}

	/** Whether a service of this class name is among the running services. */
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		for(ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
			if(info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** Whether RunningService runs the track of this package. */
	public static boolean checkTrackRunning(Context context, String pack) {
		return isServiceRunning(context, RunningService.class.getName()) && RunningService.getPackName().equals(pack);
	}

	/**
	 * Shows a prompt on the impexpdialog layout: the first listener on its cancel button, the
	 * second on its exe button. Closing it is left to the listeners.
	 */
	public static Dialog createUpgradeDialog(Context context, String message, String title, String firstText, String secondText, View.OnClickListener firstListener, View.OnClickListener secondListener) {
		View view = View.inflate(context, R.layout.impexpdialog, null);
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
		((TextView)view.findViewById(R.id.alertTitle)).setText(title);
		((TextView)view.findViewById(R.id.notice)).setText(message);
		Button first = view.findViewById(R.id.cancel);
		Button second = view.findViewById(R.id.exe);
		first.setText(firstText);
		second.setText(secondText);
		first.setOnClickListener(firstListener);
		second.setOnClickListener(secondListener);
		return dialog;
	}

	/** The upgrade prompt: "取消" closes it, "马上升级" opens IPaytab. A null message gives the default text. */
	public static void showUpgradeDialog(Context context, String message) {
		if(message == null) {
			message = "高级功能未开启，功能受限，升级高级会员，开启超强功能模式！";
		}
		Dialog dialog = createUpgradeDialog(context, message, "升级提示", "取消", "马上升级", null, null);
		// The listeners need the dialog, so they are set once it exists.
		UpgradeClickListener listener = new UpgradeClickListener(context, dialog);
		dialog.findViewById(R.id.cancel).setOnClickListener(listener);
		dialog.findViewById(R.id.exe).setOnClickListener(listener);
	}
}
