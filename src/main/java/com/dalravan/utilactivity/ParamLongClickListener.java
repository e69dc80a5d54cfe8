/*
 * A long press in SysparamPicker toggles that row's name in the selection and redraws the list so
 * its check box follows.
 */
package com.dalravan.utilactivity;

import android.view.View;
import android.widget.AdapterView;

class ParamLongClickListener implements AdapterView.OnItemLongClickListener {
	final SysparamPicker picker;

	ParamLongClickListener(SysparamPicker sysparampicker) {
		picker = sysparampicker;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		picker.paramAdapter.toggleSelection((String) parent.getItemAtPosition(position));
		picker.paramAdapter.notifyDataSetChanged();
		return true;
	}
}
