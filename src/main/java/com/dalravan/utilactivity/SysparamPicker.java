/*
 * Lists names from the "system" table of a settings database on external storage and lets the user
 * multi-select them. Names that match a declared field of android.provider.Settings.System are
 * left out. The selection comes back to the caller as the "SYSTEM_PARAMS" extra. The list is built
 * once in onCreate and handed to SysparamPickerAdapter, which tracks the selection.
 */
package com.dalravan.utilactivity;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.dalravan.loc.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SysparamPicker extends ListActivity implements View.OnClickListener {
	private ImageButton backButton;
	private Button okButton;
	SysparamPickerAdapter paramAdapter;
	
	/**
	 * Reads column index 1 of each row as the setting name. A row is skipped when the name equals,
	 * ignoring case, any declared field name of Settings.System, or the key
	 * "system_android_setting_ini". For example, a row named "screen_brightness" matches the field
	 * SCREEN_BRIGHTNESS and is dropped. Any exception, such as a missing file, is printed, and the
	 * names collected so far are returned; the result may be an empty list.
	 */
	public static List<String> loadSystemParams(Context ctx) {
		List<String> systemParams = new ArrayList<String>();
		// The cursor and the database are closed however the loop ends.
		try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/settings.db"), null);
				Cursor cursor = db.query("system", null, null, null, null, null, null)) {
			Field[] fieldArray = Settings.System.class.getDeclaredFields();
			boolean check = false;
			// The check flag is reset for each row so that one row's match does not hide the next
			// row.
			while(cursor.moveToNext()){
				check = false;
				for(Field f:fieldArray) {
					if(f.getName().equalsIgnoreCase(cursor.getString(1)) || cursor.getString(1).equalsIgnoreCase("system_android_setting_ini")){
						check = true;
						break;
					}
				}
				if(!check){
					systemParams.add(cursor.getString(1));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return systemParams;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.okBtn:
			// Returning requires at least one checked item; otherwise a toast is shown and the
			// activity stays open.
			if(paramAdapter.getSelectedItems().size() < 1) {
				Toast.makeText(this, "还没选中任何参数哦～", Toast.LENGTH_SHORT).show();
			}else {
				Intent intent = new Intent();
				intent.putExtra("SYSTEM_PARAMS", paramAdapter.getSelectedItems());

				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sysparam_picker);
		getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        okButton = findViewById(R.id.okBtn);
        okButton.setOnClickListener(this);
		paramAdapter = new SysparamPickerAdapter(this, this, loadSystemParams(this));
		setListAdapter(paramAdapter);
		getListView().setLongClickable(true);
		// Selection is driven by long presses through ParamLongClickListener.
		getListView().setOnItemLongClickListener(new ParamLongClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
