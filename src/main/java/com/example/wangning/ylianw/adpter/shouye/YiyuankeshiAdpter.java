package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.KeshiBeanfragment;

import java.util.List;

/**
 * Department groups of a hospital (left list): one DEPTNM per row, the row picked by
 * changeSelected is shown white with blue text, the others grey.
 */
public class YiyuankeshiAdpter extends BaseAdapter {
    private Context context;
    private List<KeshiBeanfragment.DataBean> list;
    private int mSelect = 0;

    public YiyuankeshiAdpter(Context context, List<KeshiBeanfragment.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void changeSelected(int positon) {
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
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }
        tv.setText(list.get(position).getDEPTNM());
        if (position == mSelect) {
            convertView.setBackgroundColor(Color.WHITE);
            tv.setTextColor(Color.rgb(84, 145, 255));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#f4f4f4"));
            tv.setTextColor(Color.GRAY);
        }
        return convertView;
    }
}
