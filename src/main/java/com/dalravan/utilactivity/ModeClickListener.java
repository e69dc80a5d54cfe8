/*
 * Confirm action of LocPicker's mode dialog: it stores "jzloc" as "1" for the first mode and "0"
 * for the second, matching how the setting branch in LocPicker.onClick reads it back, and then
 * dismisses the dialog.
 */
package com.dalravan.utilactivity;

import android.view.View;

import com.android.hook.SettingsStore;

class ModeClickListener implements View.OnClickListener {
	final LocPicker picker;

	ModeClickListener(LocPicker locpicker, String[] modes) {
		picker = locpicker;
		this.modes = modes;
	}

	public void onClick(View view) {
		String selected = picker.modeAdapter.getSelectedItem();
		// Compared by text against the same array the dialog was built from; if nothing matches,
		// the stored setting is left unchanged.
		if (selected.equals(modes[1])) {
			SettingsStore.putSetting("jzloc", "0");
		} else if (selected.equals(modes[0])) {
			SettingsStore.putSetting("jzloc", "1");
		}
		picker.modeDialog.dismiss();
	}

	private final String[] modes;
}
