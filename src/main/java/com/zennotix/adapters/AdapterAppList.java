package com.zennotix.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennotix.R;
import com.zennotix.models.APP;

import java.util.ArrayList;

/**
 * Backs the other-apps ListView; tapping a row opens that app's store page.
 */
public class AdapterAppList extends BaseAdapter
{
    private LayoutInflater inflater;
    private ArrayList<APP> apps;
    private Context context;

    public AdapterAppList(Context context, ArrayList<APP> apps) {
        this.apps = apps;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_app, parent, false);
        }
        final APP app = apps.get(position);
        ((ImageView) convertView.findViewById(R.id.app_icon)).setImageResource(app.getIcon());
        ((TextView) convertView.findViewById(R.id.app_title)).setText(app.getTitle());
        ((TextView) convertView.findViewById(R.id.app_description)).setText(app.getDescription());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getIdentifier())));
            }
        });
        return convertView;
    }
}
