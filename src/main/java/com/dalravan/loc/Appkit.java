package com.dalravan.loc;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dalravan.appmanage.RecordListFragment;

/**
 * Track records of one app: a title bar with the app's name and RecordListFragment below it.
 * Started with the extras "name" and "pack".
 */
public class Appkit extends FragmentActivity implements View.OnClickListener {
    private String name;
    private String pack;

    public String getPack() {
        return pack;
    }

    public String getTitleText() {
        return name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the fragment is added, since RecordListFragment asks getPack() in onCreateView.
        name = getIntent().getStringExtra("name");
        pack = getIntent().getStringExtra("pack");
        setContentView(R.layout.appkit);
        ((TextView)findViewById(R.id.title)).setText(name);
        findViewById(R.id.back).setOnClickListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.container, RecordListFragment.newInstance()).commit();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
