/*
 * Cancel button of LocPicker's mode dialog; it closes the dialog without changing the stored mode.
 */
package com.dalravan.utilactivity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final LocPicker picker;

	DismissClickListener(LocPicker locpicker) {
		picker = locpicker;
	}

	public void onClick(View view) {
		picker.modeDialog.dismiss();
	}
}
