/*
 * Receives reverse-geocode results for LocPicker's map taps.
 */
package com.dalravan.utilactivity;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dalravan.entity.GeoResult;

class GeoCodeListener implements OnGetGeoCoderResultListener {
	final LocPicker picker;

	GeoCodeListener(LocPicker locpicker) {
		picker = locpicker;
	}

    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
    {
        // Only a result that has a location and address details replaces picker.geoResult;
        // otherwise the earlier value, or null, is left as it is.
        if(result == null || result.getLocation() == null || result.getAddressDetail() == null)
        {
        } else
        {
            picker.geoResult = new GeoResult();
            picker.geoResult.setAddress(result.getAddress());
            picker.geoResult.setLat(result.getLocation().latitude);
            picker.geoResult.setLng(result.getLocation().longitude);
            picker.geoResult.setProvince(result.getAddressDetail().province);
            picker.geoResult.setCity(result.getAddressDetail().city);
            picker.geoResult.setDistrict(result.getAddressDetail().district);
            picker.geoResult.setStreet(result.getAddressDetail().street);
            picker.geoResult.setStreetNumber(result.getAddressDetail().streetNumber);
        }
        // The address text is pushed to the tip view through runOnUiThread, because this callback
        // is not promised to run on the UI thread.
        String address = result != null ? result.getAddress() : null;
        picker.runOnUiThread(new AddressUpdater(this, address));
    }

	/**
	 * Forward geocoding is never requested, so this callback does nothing.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		
	}
}
