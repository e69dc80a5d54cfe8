/*
 * Sets LocPicker's tip text to the reverse-geocoded address on the UI thread.
 */
package com.dalravan.utilactivity;

class AddressUpdater implements Runnable
{
    final GeoCodeListener listener;
    private final String address;

    AddressUpdater(GeoCodeListener geoCodeListener , String address)
    {
        listener = geoCodeListener;
        this.address = address;
    }

    public void run()
    {
        // A null address clears the tip instead of showing the text "null".
        listener.picker.tipView.setText(address != null?address:"");
    }
}
