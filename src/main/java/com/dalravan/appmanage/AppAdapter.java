package com.dalravan.appmanage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.android.helper.AppHelper;
import com.dalravan.entity.App;
import com.dalravan.loc.R;
import com.dalravan.view.ViewInflater;

import java.util.List;

/**
 * One row per App: icon, name, and a run marker when tracking runs for that app's package.
 */
class AppAdapter extends ArrayAdapter<App> {
    final AppPadFragment fragment;
    private List<App> apps;

    public AppAdapter(AppPadFragment fragment, final Activity activity, List apps) {
        // Resource 0 is never used, because getView inflates its own row layout.
        super(activity, 0, apps);
        this.fragment = fragment;
        this.apps = apps;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a ViewHolder in its tag, so recycled rows skip findViewById.
        if(convertView == null) {
            holder = new ViewHolder(this);
            convertView = ViewInflater.inflate(this.getContext(), R.layout.apppadlistitem);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.name = convertView.findViewById(R.id.name);
            holder.runIcon = convertView.findViewById(R.id.runicon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

      App app = this.apps.get(position);
        // A null or empty name leaves the row blank, with no text, icon or listeners, so a recycled
        // row keeps nothing of the app it showed before.
        if(app.getName() != null && !app.getName().equals("")) {
            holder.name.setText(app.getName());
            holder.icon.setImageDrawable(app.getIcon());
            // Checked on every bind, so a scroll redraw reflects the current tracking state.
            int runVisibility = AppHelper.checkTrackRunning(this.getContext(), app.getPack())?View.VISIBLE:View.GONE;
            holder.runIcon.setVisibility(runVisibility);
            // Listeners are rebuilt on each bind because they hold this row's position.
            holder.icon.setOnClickListener(new IconClickListener(this, position));
            holder.icon.setOnLongClickListener(new IconLongClickListener(this, position));
            holder.icon.setOnTouchListener(new IconTouchListener(this));
        } else {
            holder.name.setText("");
            holder.icon.setImageDrawable(null);
            holder.runIcon.setVisibility(View.GONE);
            holder.icon.setOnClickListener(null);
            holder.icon.setOnLongClickListener(null);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
