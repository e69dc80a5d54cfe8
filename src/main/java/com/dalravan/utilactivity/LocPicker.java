/*
 * Shows a map on which the user taps a point, reverse-geocodes it into a GeoResult, and on OK
 * sends that result to the server. The reply comes back through LocMinaHandler, which posts
 * messages to the LocHandler field on the main thread. LocHandler then either returns the result
 * to the caller or, when started with "addrecord", broadcasts it and stays open. GeoCodeListener
 * fills geoResult asynchronously, so OK works only after a reverse-geocode result has arrived. A
 * settings button opens a dialog that stores the "jzloc" mode choice in SettingsStore.
 */
package com.dalravan.utilactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.EventTracker;
import com.android.config.ServerConfig;
import com.android.helper.NetworkHelper;
import com.android.mina.ConnectThread;
import com.android.mina.Request;
import com.android.hook.SettingsStore;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.google.gson.Gson;
import com.dalravan.entity.GeoResult;
import com.dalravan.entity.LocationRequest;
import com.dalravan.loc.R;
import com.dalravan.view.ScrollTextView;

public class LocPicker extends Activity implements View.OnClickListener, BaiduMap.OnMapClickListener {
	/**
	 * The current marker's options; non-null once onCreate has run, so every later map tap clears
	 * the old overlays first.
	 */
	protected MarkerOptions marker;
	private MapView mapView;
	private BaiduMap map;
	private ImageButton backButton;
	private ImageView settingButton;
	Button okButton;
	ScrollTextView tipView;
	ProgressBar progressBar;
	/**
	 * Null until GeoCodeListener receives a complete reverse-geocode result; it keeps the last
	 * good result if a later lookup fails.
	 */
	GeoResult geoResult;
	LocPickerAdapter modeAdapter;
	Dialog modeDialog;
	/**
	 * Set from the "addrecord" extra; it chooses between returning a result and broadcasting the
	 * location while staying open.
	 */
	boolean addRecord = false;
	
	/**
	 * Wraps the chosen GeoResult and the stored token in a Request, serialises it to JSON, and
	 * sends it on a separate ConnectThread so the UI thread doesn't block. LocMinaHandler handles
	 * the reply.
	 */
	private void requestLocation(GeoResult geo) {
    	Request req = new Request();
    	req.setMethod(10008);
    	LocationRequest locationRequest = new LocationRequest();
    	locationRequest.setToken(SettingsStore.getSetting("token"));
    	locationRequest.setGeo(geo);
    	req.setObject(locationRequest);
    	
    	Gson gson = new Gson();
    	String message = gson.toJson(req, Request.class);
    	ConnectThread connectThread = new ConnectThread(ServerConfig.getHost(), 8089, message, new LocMinaHandler(this), NetworkHelper.isConnected(this));
    	connectThread.start();
    	EventTracker.trackEvent(this, "location", "获取基站数据");
	}
	
	/**
	 * Builds a non-cancelable dialog with a single-choice list of modes. Only the Cancel button
	 * (DismissClickListener) or the confirm listener passed in can close it, and both dismiss it
	 * through the modeDialog field.
	 */
	private void showModeDialog(String title, String notice, String[] modes, View.OnClickListener confirm) {
		View view = View.inflate(this, R.layout.impexpdialog, null);
		modeDialog = new Dialog(this);
		modeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		modeDialog.setContentView(view);
		modeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		modeDialog.setCancelable(false);
		modeDialog.show();
		TextView alertTitle = view.findViewById(R.id.alertTitle);
		Button exe = view.findViewById(R.id.exe);
		Button cancel = view.findViewById(R.id.cancel);
		TextView noticeView = view.findViewById(R.id.notice);
		ListView listView = view.findViewById(R.id.listview);
		ViewGroup.LayoutParams lp = listView.getLayoutParams();
		lp.height = 208;
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		listView.setLayoutParams(lp);

		
		alertTitle.setText(title);
		noticeView.setText(notice);
		exe.setText("确定");
		listView.setVisibility(View.VISIBLE);
		modeAdapter = new LocPickerAdapter(this, this, modes);
		listView.setAdapter(modeAdapter);
		// Defaults to the first entry; the setting branch in onClick replaces this with the stored
		// choice.
		modeAdapter.setSelectedPosition(0);
		listView.setOnItemClickListener(new ModeItemClickListener(this));
		cancel.setOnClickListener(new DismissClickListener(this));
		exe.setOnClickListener(confirm);
	}
	
	Handler handler = new LocHandler(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.okBtn:
			// The progress bar replaces the OK button while a request is pending; every path that
			// sends no request restores them, and LocHandler restores them when a reply or error
			// arrives.
			progressBar.setVisibility(View.VISIBLE);
			okButton.setVisibility(View.GONE);
			if(geoResult != null){
				if(geoResult.getAddress().equals("")){
					progressBar.setVisibility(View.GONE);
					okButton.setVisibility(View.VISIBLE);
					Toast.makeText(this, "位置信息错误", Toast.LENGTH_SHORT).show();
				}else{
					requestLocation(geoResult);
				}
			}else{
				progressBar.setVisibility(View.GONE);
				okButton.setVisibility(View.VISIBLE);
				// With no point chosen, a plain pick closes without setting a result (so the
				// caller gets RESULT_CANCELED), while add-record mode asks the user to choose a
				// point.
				if(!addRecord){
					finish();
				}else{	
					Toast.makeText(getApplicationContext(), "请选择位置", Toast.LENGTH_SHORT).show();
				}
			}
			
			break;
			
		case R.id.setting:
			String [] modes = new String[] {"区域模式", "经纬模式"};
			showModeDialog("定位模式","请选择定位模式",modes, new ModeClickListener(this, modes));
			String jzloc = SettingsStore.getSetting("jzloc");
			// Stored "1" maps to the first mode and anything else, including no value, to the
			// second; ModeClickListener writes the same values back.
			if(jzloc != null && jzloc.equals("1")){
				modeAdapter.setSelectedPosition(0);
			}else{
				modeAdapter.setSelectedPosition(1);
			}
			modeAdapter.notifyDataSetChanged();

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The map SDK must be initialised before setContentView inflates the MapView.
        SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.loc_picker);
		Intent intent = getIntent();
		addRecord = intent.getBooleanExtra("addrecord", false);
		backButton = findViewById(R.id.back);
		settingButton = findViewById(R.id.setting);
		tipView = findViewById(R.id.tip);
		progressBar = findViewById(R.id.progress);
		okButton = findViewById(R.id.okBtn);
		backButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		if(addRecord){
			okButton.setText("添加轨迹");
		}
		tipView.setText(SettingsStore.getSetting("location"));
		mapView = findViewById(R.id.bmapView);
		
		map = mapView.getMap();
		map.setOnMapClickListener(this);
		map.setMyLocationEnabled(true);
		
		String latString = SettingsStore.getSetting("latitude");
		// The stored "latitude" and "longitude" settings must hold numeric text; parseDouble
		// throws otherwise and the activity fails to start.
		double lat = Double.parseDouble(latString);
		String lonString = SettingsStore.getSetting("longitude");
		double lon = Double.parseDouble(lonString);
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(57).latitude(lat)
				.longitude(lon).build();
		map.setMyLocationData(locData);
		BitmapDescriptor markerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_gcoding);
		MyLocationConfiguration config = new MyLocationConfiguration(
				LocationMode.NORMAL, true, markerIcon);
		map.setMyLocationConfigeration(config);
		// The my-location layer is configured and then turned off, so the starting point is shown
		// only by the marker overlay added below.
		map.setMyLocationEnabled(false);
		LatLng start = new LatLng(lat, lon);
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(start);
		map.animateMapStatus(update);
		map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(12).build()));
		marker = new MarkerOptions().position(start).icon(markerIcon);
		map.addOverlay(marker);
	}

	/**
	 * The MapView's lifecycle calls are forwarded from the activity's onDestroy, onPause and
	 * onResume, as the map SDK requires.
	 */
	@Override
	protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
	}

	@Override
	public void onMapClick(LatLng location) {
		BitmapDescriptor markerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_gcoding);
		// map.clear removes every overlay, so only one marker is ever on the map.
		if (marker != null) {
			map.clear();
		}
		marker = new MarkerOptions().position(location).icon(markerIcon);
		map.addOverlay(marker);

		try {
			// The lookup runs asynchronously; geoResult and the tip text change only when
			// GeoCodeListener is called, so a quick OK can still send the previous point.
			GeoCoder geoCoder = GeoCoder.newInstance();
			ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
			reverseGeoCodeOption.location(location);
			geoCoder.setOnGetGeoCodeResultListener(new GeoCodeListener(this));
			geoCoder.reverseGeoCode(reverseGeoCodeOption);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
        super.onPause();
        mapView.onPause();
	}

	@Override
	protected void onResume() {
        super.onResume();
        mapView.onResume();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false leaves point-of-interest taps unhandled.
		return false;
	}

}
