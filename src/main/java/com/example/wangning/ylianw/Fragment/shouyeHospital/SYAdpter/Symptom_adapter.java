/*
 * Feeds a list of names in which one row is highlighted. changeSelected stores the chosen position
 * and redraws the list. getView paints that row white with blue text and every other row grey. Row
 * text comes from name(position), which casts entries to IntelligenceBean.DataBean unless a
 * subclass overrides it, so the list's element type must match what name reads.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.SYAdpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.IntelligenceBean;

import java.util.List;

/**
 * Body-part list of the symptom screen: one name per row, the row picked by changeSelected is
 * shown white with blue text, the others grey. Subclasses show another text of their beans in name.
 */
public class Symptom_adapter extends BaseAdapter {
    private Context context;
    private List<?> list;
    /**
     * Starts at 0, so the first row is highlighted before any call to changeSelected. A position
     * past the end highlights no row.
     */
    private int mSelect = 0;

    public Symptom_adapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    public void changeSelected(int positon) {
        // Redraws only on a real change, so passing the current position does nothing.
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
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
        TextView tv;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department, parent, false);
            tv = (TextView) convertView.findViewById(R.id.tv);
            // The TextView itself is the tag, so recycled rows skip findViewById.
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }
        tv.setText(name(position));
        // Both branches set the background and the text color, because a recycled row may still
        // carry the highlight of the position it showed before.
        if (position == mSelect) {
            convertView.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.rgb(84, 145, 255));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#f4f4f4"));
            tv.setTextColor(Color.GRAY);
        }
        return convertView;
    }

    protected String name(int position) {
        return ((IntelligenceBean.DataBean) list.get(position)).getNAME();
    }
}
