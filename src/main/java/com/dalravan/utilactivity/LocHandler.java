/*
 * Runs on the main thread to apply the outcome of the location request sent by
 * LocPicker.requestLocation. LocMinaHandler posts what=1 with a LocationResponse on success, -1
 * with an exception message, or -2 with the server's extra text.
 */
package com.dalravan.utilactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.android.hook.SettingsStore;
import com.dalravan.entity.GeoResult;
import com.dalravan.entity.LocationResponse;

class LocHandler extends Handler {
    final LocPicker picker;

    LocHandler(LocPicker locpicker) {
        picker = locpicker;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
		// Whatever the outcome, the spinner is hidden and OK is shown again so the user can retry.
		picker.progressBar.setVisibility(View.GONE);
		picker.okButton.setVisibility(View.VISIBLE);
        switch(message.what) {
        case 1:
            LocationResponse locationResponse = (LocationResponse)message.obj;
            // The server's token replaces the stored one, so each request uses the token from the
            // previous reply.
            SettingsStore.putSetting("token", locationResponse.getToken());
            GeoResult geo = locationResponse.getGeo();
			if(!picker.addRecord){
            Intent intent = new Intent();
            intent.putExtra("geo", geo);
			// In normal mode the geo goes back to the caller and the picker closes.
			picker.setResult(Activity.RESULT_OK, intent);
			picker.finish();
			}else{
				Intent intent = new Intent();
				intent.putExtra("geo", geo);
				// In add-record mode the result goes out as a broadcast and the picker stays open
				// for further points.
				intent.setAction("com.dalravan.loc.ADDRECORD");
				picker.sendBroadcast(intent);
			}
            break;

        case -1:
            if(message.obj != null)
                Toast.makeText(picker, (String)message.obj, Toast.LENGTH_SHORT).show();
            break;

        case -2:
            if(message.obj != null)
                Toast.makeText(picker, (String)message.obj, Toast.LENGTH_SHORT).show();
            break;

        default:
            break;
        }
    }
}
