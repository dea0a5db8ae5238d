/*
 * Reuses ContentAdapter's row builders but reads its groups and children from a list of self-test
 * sessions. Each session's TESTDATE becomes a group title. Each DATALIST value becomes a child row
 * shown in full.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Recorded self-tests in ContentAdapter's rows: one group per test session (its TESTDATE), its
 * DATALIST values as children (PHNAME, PHVALUE, PHUNIT).
 */
public class MyExpandableListViewAdapter extends ContentAdapter {
    private List<Healthmytestingbean.DataBean> list;

    public MyExpandableListViewAdapter(Context context, List<Healthmytestingbean.DataBean> list) {
        // The parent's lists are null; this works because every method that reads them is
        // overridden below.
        super(context, null, null);
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Healthmytestingbean.DataBean.DATALISTBean> datalist = list.get(groupPosition).getDATALIST();
        // A session with no DATALIST counts as zero children instead of throwing.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return groupView(convertView, parent, list.get(groupPosition).getTESTDATE());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Healthmytestingbean.DataBean.DATALISTBean bean = list.get(groupPosition).getDATALIST().get(childPosition);
        // Value and unit go into the info and time slots, and true keeps both visible.
        return childView(convertView, parent, bean.getPHNAME(), bean.getPHVALUE(), bean.getPHUNIT(), true);
    }
}
