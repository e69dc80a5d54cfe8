/*
 * Stand-in for the Baidu map SDK (not served by any registry here): initialize keeps the
 * application context, from which BitmapDescriptorFactory loads its images.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	static Context context;

	public static void initialize(Context ctx) {
		context = ctx;
	}

	public static Context getContext() {
		return context;
	}
}
