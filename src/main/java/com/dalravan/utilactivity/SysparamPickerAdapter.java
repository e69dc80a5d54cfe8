/*
 * Shows parameter names as a list of checkable rows and keeps the checked names in selectedItems,
 * matched by string value rather than by position. Each time a row is drawn, its checkbox gets a
 * listener for that row's item and its check state is rebuilt from selectedItems, so reused rows
 * show the right state.
 */
package com.dalravan.utilactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravan.loc.R;

import java.util.ArrayList;
import java.util.List;

class SysparamPickerAdapter extends ArrayAdapter<String> {
	final SysparamPicker picker;
	private List<String> items;
	ArrayList<String> selectedItems = new ArrayList<String>();

	public SysparamPickerAdapter(SysparamPicker picker, Context context, List items) {
		super(context, R.layout.file_picker_list_item, android.R.id.text1, items);
		this.picker = picker;
		this.items = items;
	}

	public ArrayList<String> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * A name that is present is removed and an absent one is added, so toggling never stores a
	 * name twice.
	 */
	public void toggleSelection(String text) {
		if (selectedItems.contains(text)) {
			selectedItems.remove(text);
		} else {
			selectedItems.add(text);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.file_picker_list_item, parent,
					false);
		}

		String item = items.get(position);
		ImageView icon = row
				.findViewById(R.id.file_picker_image);
		icon.setImageResource(R.drawable.param);

		TextView text = row
				.findViewById(R.id.file_picker_text);

		CheckBox chkBox = row
				.findViewById(R.id.file_picker_checkbox);
		// Each bind replaces the previous item's listener; because it is set before setChecked, a
		// state change below reaches this item's listener.
		chkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, item));
		text.setSingleLine(true);

		if (selectedItems.contains(item)) {
			chkBox.setChecked(true);
		} else {
			chkBox.setChecked(false);
		}

		text.setText(item);

		return row;
	}
}
