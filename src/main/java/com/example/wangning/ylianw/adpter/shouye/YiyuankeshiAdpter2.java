/*
 * Feeds a list view from a list of strings, one inflated item_department2 row per string with its
 * text put in the row's tv view; the adapter keeps the caller's list by reference, so later
 * changes to it show after the list view is told to refresh.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.R;

import java.util.List;

/**
 * Department names of the selected group (right list), one name per row.
 */
public class YiyuankeshiAdpter2 extends BaseAdapter {
    private Context context;
    private List<String> list;

    public YiyuankeshiAdpter2(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read here with no check.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only inflate when the list view offers no recycled row; a reused row just gets its text
        // replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(list.get(position));
        return convertView;
    }
}
