/*
 * The support contact shown on the guide page.
 */
package com.android.helper;

import com.android.hook.SettingsStore;

public class Contact {
	/** The support QQ number, the setting "kefu". */
	public static String getQq() {
		return SettingsStore.getSetting("kefu");
	}
}
