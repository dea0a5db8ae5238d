/*
 * Fills a grid with category names from beans that carry their own selected flag. The adapter
 * keeps no selection state, so the caller sets the flags and calls notifyDataSetChanged to recolor
 * the cells.
 */
package com.example.wangning.ylianw.adpter.health;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.health.HealthgridView;

import java.util.List;

/**
 * Grid of health-problem categories: one name per cell, the selected category in blue.
 */
public class MyHealthGridViewAdpter extends BaseAdapter {
    private Context context;
    private List<HealthgridView.DataBean> list;

    public MyHealthGridViewAdpter(Context context, List<HealthgridView.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department2, parent, false);
        }
        // There is no holder, so the TextView is looked up on every bind.
        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        HealthgridView.DataBean dataBean = list.get(position);
        tv.setText(dataBean.getNAME());
        // Color is set on every bind, so a recycled cell does not keep the blue of an earlier
        // selection: selected is rgb(84,145,255), others rgb(51,51,51).
        tv.setTextColor(dataBean.isSelect() ? Color.rgb(84, 145, 255) : Color.rgb(51, 51, 51));
        return convertView;
    }
}
