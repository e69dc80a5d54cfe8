/*
 * Moves the mode dialog's highlighted choice to the tapped row and redraws; nothing is saved until
 * the confirm button runs ModeClickListener.
 */
package com.dalravan.utilactivity;

import android.view.View;
import android.widget.AdapterView;

class ModeItemClickListener implements AdapterView.OnItemClickListener {
	final LocPicker picker;

	ModeItemClickListener(LocPicker locpicker) {
		picker = locpicker;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		picker.modeAdapter.setSelectedPosition(position);
		picker.modeAdapter.notifyDataSetChanged();

	}
}
