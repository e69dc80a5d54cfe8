package com.dalravan.appmanage;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Applies background results to the app pad on the handler's thread. msg.what: 0 app list, 1 IP
 * text, 2 network error, 3 error message in msg.obj.
 */
class AppListHandler extends Handler {
    final AppPadFragment fragment;

    AppListHandler(final AppPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 0:
                // Clearing and refilling keeps the same list object, so the adapter refreshes in
                // place.
                fragment.apps.clear();
                fragment.apps.addAll((List)msg.obj);
                fragment.appAdapter.notifyDataSetChanged();
                break;
            case 1:
                String ip = (String)msg.obj;
                fragment.tipView.setText("IP：" + ip);
                // Outcomes 1 to 3 all end by hiding the progress bar and showing reipButton, so
                // another retry is always possible.
                fragment.progressBar.setVisibility(View.GONE);
                fragment.reipButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                fragment.progressBar.setVisibility(View.GONE);
                fragment.reipButton.setVisibility(View.VISIBLE);
                Toast.makeText(fragment.getActivity(), "网络错误，请检查", Toast.LENGTH_LONG).show();
                break;
            case 3:
                fragment.progressBar.setVisibility(View.GONE);
                fragment.reipButton.setVisibility(View.VISIBLE);
                Toast.makeText(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
