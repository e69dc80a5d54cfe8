/*
 * The looked-up views of one row of LocPicker's mode list: the mode's text and its selected mark.
 */
package com.dalravan.utilactivity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	final LocPickerAdapter adapter;
	TextView text;
	ImageView icon;

	ViewHolder(LocPickerAdapter locpickeradapter) {
		adapter = locpickeradapter;
	}
}
