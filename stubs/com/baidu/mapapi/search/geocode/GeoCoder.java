/*
 * Stand-in for the Baidu map SDK's GeoCoder (not served by any registry here; the real one asks
 * Baidu's geocoding server). It holds no map data: a reverse lookup answers at once with the point
 * itself, an address made from its coordinates and empty address parts.
 */
package com.baidu.mapapi.search.geocode;

import java.util.Locale;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) {
		listener = l;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		String address = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
		listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location, address, new ReverseGeoCodeResult.AddressComponent()));
		return true;
	}
}
