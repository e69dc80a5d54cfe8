/*
 * Stand-in for the Baidu map SDK's MapView (not served by any registry here; the real one draws
 * map tiles): a plain view that draws the markers of its BaiduMap around the map's centre and turns
 * a tap into the LatLng under it, handed to the map's click listener. The scale is that of a web
 * map with 256-pixel tiles at the map's zoom level.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE8E4D8);
	}

	public BaiduMap getMap() {
		return map;
	}

	private double degreesPerPixel() {
		return 360 / (256 * Math.pow(2, map.zoom));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
			double d = degreesPerPixel();
			map.clickListener.onMapClick(new LatLng(map.centre.latitude - (event.getY() - getHeight() / 2f) * d,
					map.centre.longitude + (event.getX() - getWidth() / 2f) * d));
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (MarkerOptions m : map.overlays)
			drawIcon(canvas, m.icon, m.position.latitude, m.position.longitude);
		if (map.myLocationEnabled && map.myLocationData != null && map.myLocationConfiguration != null)
			drawIcon(canvas, map.myLocationConfiguration.customMarker, map.myLocationData.latitude, map.myLocationData.longitude);
	}

	/** Draws the icon with its bottom centre on the point. */
	private void drawIcon(Canvas canvas, BitmapDescriptor icon, double lat, double lng) {
		double d = degreesPerPixel();
		float x = (float) (getWidth() / 2f + (lng - map.centre.longitude) / d);
		float y = (float) (getHeight() / 2f - (lat - map.centre.latitude) / d);
		canvas.drawBitmap(icon.bitmap, x - icon.bitmap.getWidth() / 2f, y - icon.bitmap.getHeight(), null);
	}

	/** Drawing stops while the screen is paused. */
	public void onPause() {
		setWillNotDraw(true);
	}

	public void onResume() {
		setWillNotDraw(false);
		invalidate();
	}

	public void onDestroy() {
		map.clear();
	}
}
