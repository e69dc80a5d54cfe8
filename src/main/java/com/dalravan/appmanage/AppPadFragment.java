package com.dalravan.appmanage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalravan.entity.App;
import com.dalravan.loc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app pad: a grid of the installed user apps and a line with the phone's IP and a retry button.
 */
public final class AppPadFragment extends Fragment {
    // Filled in place by AppListHandler, so the adapter keeps the same list.
    List<App> apps = new ArrayList<App>();
    AppAdapter appAdapter;
    // Created with the fragment, so it runs on the main thread.
    AppListHandler handler = new AppListHandler(this);
    Dialog dialog;
    TextView tipView;
    ProgressBar progressBar;
    Button reipButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.apppadfragment, null);
        tipView = root.findViewById(R.id.tipView);
        progressBar = root.findViewById(R.id.progressBar);
        reipButton = root.findViewById(R.id.reipButton);
        reipButton.setOnClickListener(new ReipClickListener(this));
        appAdapter = new AppAdapter(this, getActivity(), apps);
        ((GridView)root.findViewById(R.id.gridview)).setAdapter(appAdapter);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        findIp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so apps installed meanwhile and the run marker show on return.
        new Thread(new LoadAppsTask(this)).start();
    }

    // Progress replaces the retry button until AppListHandler has the outcome.
    final void findIp() {
        progressBar.setVisibility(View.VISIBLE);
        reipButton.setVisibility(View.GONE);
        new Thread(new IpRunnable(this)).start();
    }

    final void launchApp(App app) {
        startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(app.getPack()));
    }

    final void applyGreyFilter(ImageView view) {
        view.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
    }

    final void clearFilter(ImageView view) {
        view.clearColorFilter();
    }
}
