package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.R;

import java.util.List;

/**
 * Recorded self-tests: one group per test session (its TESTDATE), its DATALIST values as children
 * (PHNAME, PHVALUE, PHUNIT).
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<Healthmytestingbean.DataBean> list;

    public MyExpandableListViewAdapter(Context context, List<Healthmytestingbean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Healthmytestingbean.DataBean.DATALISTBean> datalist = list.get(groupPosition).getDATALIST();
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getDATALIST().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(list.get(groupPosition).getTESTDATE());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.content_child_item, parent, false);
        }
        Healthmytestingbean.DataBean.DATALISTBean bean = list.get(groupPosition).getDATALIST().get(childPosition);
        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getPHNAME());
        ((TextView) convertView.findViewById(R.id.text)).setText(bean.getPHVALUE());
        ((TextView) convertView.findViewById(R.id.company)).setText(bean.getPHUNIT());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
