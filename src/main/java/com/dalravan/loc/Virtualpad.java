/*
 * The main screen: a title bar with the location in use and a "定位" button, and two pages, the
 * app pad (page 0) and the guide (page 1), switched by two buttons.
 */
package com.dalravan.loc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.billing.Billing;
import com.android.hook.SettingsStore;
import com.dalravan.appmanage.AppPadFragment;
import com.dalravan.entity.GeoResult;
import com.dalravan.entity.VirtualEnvEntity;
import com.dalravan.guide.TabPagerAdapter;

public class Virtualpad extends FragmentActivity {
	private TextView titleView;
	private View padPage;
	private ViewPager guidePager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.virtualpad);
		titleView = findViewById(R.id.title);
		padPage = findViewById(R.id.padPage);
		guidePager = findViewById(R.id.guidePager);
		guidePager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
		findViewById(R.id.locate).setOnClickListener(new LocateClickListener(this));
		findViewById(R.id.padBtn).setOnClickListener(new PageClickListener(this, 0));
		findViewById(R.id.guideBtn).setOnClickListener(new PageClickListener(this, 1));
		// A restored activity gets its fragment back from the fragment manager.
		if(savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.padPage, new AppPadFragment()).commit();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Read on start, which comes before onActivityResult, so a location just picked is not
		// replaced by the older setting that its broadcast has yet to overwrite.
		String location = SettingsStore.getSetting("location");
		titleView.setText(location == null ? "模拟器" : location);
	}

	// LocPicker's geo becomes the location in use through VdChangeReceiver, and the title at once.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK) {
			GeoResult geo = (GeoResult)data.getSerializableExtra("geo");
			VirtualEnvEntity entity = new VirtualEnvEntity();
			entity.setLocation(geo.getAddress());
			entity.setLatitude(String.valueOf(geo.getLat()));
			entity.setLongitude(String.valueOf(geo.getLng()));
			Intent intent = new Intent("com.dalravan.loc.CURRENT_VDCHANGE2USE_ACTION");
			intent.putExtra("virtualEnvRecordEntity", entity);
			sendBroadcast(intent);
			titleView.setText(entity.getLocation());
		}
	}

	public String getTitleText() {
		return titleView.getText().toString();
	}

	/** Page 0 shows the app pad, page 1 the guide. */
	public void selectPage(int page) {
		padPage.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
		guidePager.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
	}

	/** True while the billing service answers unpaid. */
	public boolean isUnlimited() {
		return !Billing.isPaid(this);
	}
}
