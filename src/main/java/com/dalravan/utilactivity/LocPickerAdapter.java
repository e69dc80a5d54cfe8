/*
 * Shows a list of strings in which only the row at the chosen position shows a mark icon. Rows are
 * recycled, and their text and icon views are kept in a holder stored in the row's tag.
 */
package com.dalravan.utilactivity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dalravan.loc.R;

class LocPickerAdapter extends ArrayAdapter<String> {
	final LocPicker picker;
	private String[] items;

	/**
	 * -1 means no row is marked; call getSelectedItem only after a valid index is set, because
	 * items[-1] throws.
	 */
	private int selectedPosition = -1;

	public LocPickerAdapter(LocPicker picker, Activity context, String[] items) {
		super(context, 0, items);
		this.picker = picker;
		this.items = items;
	}

	public String getSelectedItem() {
		return items[selectedPosition];
	}

	public void setSelectedPosition(int value) {
		selectedPosition = value;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder;
		// A new row is inflated once and its two child views are cached in the holder, so reused
		// rows skip the findViewById lookups.
		if (row == null) {
			holder = new ViewHolder(this);
			row = com.dalravan.view.ViewInflater.inflate(getContext(), R.layout.recordimportitem);
			holder.text = row.findViewById(R.id.fname);
			holder.icon = row.findViewById(R.id.selected);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		if (selectedPosition == position) {
			// mark the selected row
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the icon's space, so the text stays aligned on marked and unmarked
			// rows.
			holder.icon.setVisibility(View.INVISIBLE);
		}

		String item =  items[position];
		holder.text.setText(item);
		return row;
	}
}
