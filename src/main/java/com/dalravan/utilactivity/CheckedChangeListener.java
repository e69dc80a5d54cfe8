/*
 * Keeps SysparamPickerAdapter's selectedItems in step with one row's check box: a check adds the
 * name once, an uncheck takes it off.
 */
package com.dalravan.utilactivity;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final SysparamPickerAdapter adapter;

	private final String item;

	CheckedChangeListener(SysparamPickerAdapter sysparampickeradapter, String s) {
		adapter = sysparampickeradapter;
		item = s;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
		if (isChecked) {
			if (!adapter.selectedItems.contains(item))
				adapter.selectedItems.add(item);
		} else {
			adapter.selectedItems.remove(item);
		}
	}
}
