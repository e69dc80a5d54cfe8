/*
 * Sets LocPicker's tip text to the reverse-geocoded address on the UI thread.
 */
package com.dalravan.utilactivity;

class AddressUpdater implements Runnable
{
    final GeoCodeListener l;
    private final String address;

    AddressUpdater(GeoCodeListener geoCodeListener , String s)
    {
        l = geoCodeListener;
        address = s;
    }

    public void run()
    {
        // A null address clears the tip instead of showing the text "null".
        l.picker.tipView.setText(address != null?address:"");
    }
}
