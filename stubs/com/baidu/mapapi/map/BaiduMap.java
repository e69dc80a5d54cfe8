/*
 * Stand-in for the Baidu map SDK's BaiduMap (not served by any registry here; the real one renders
 * map tiles): it holds the centre, zoom, markers and my-location layer that its MapView draws, and
 * the listener that MapView hands taps to.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);

		boolean onMapPoiClick(MapPoi poi);
	}

	final MapView view;
	LatLng centre = new LatLng(0, 0);
	float zoom = 12;
	final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();
	OnMapClickListener clickListener;
	boolean myLocationEnabled;
	MyLocationData myLocationData;
	MyLocationConfiguration myLocationConfiguration;

	BaiduMap(MapView mapView) {
		view = mapView;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		clickListener = listener;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		view.invalidate();
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
		view.invalidate();
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
		view.invalidate();
	}

	/** The stand-in does not animate: the change is applied at once. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.status.target != null)
			centre = update.status.target;
		if (update.status.zoom > 0)
			zoom = update.status.zoom;
		view.invalidate();
	}

	public void addOverlay(MarkerOptions options) {
		overlays.add(options);
		view.invalidate();
	}

	public void clear() {
		overlays.clear();
		view.invalidate();
	}
}
