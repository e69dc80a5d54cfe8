/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration: how the my-location layer is drawn;
 * the stand-in draws it with the custom marker and has no compass, so mode and direction change
 * nothing.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	public enum LocationMode {
		NORMAL
	}

	final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
		this.customMarker = customMarker;
	}
}
