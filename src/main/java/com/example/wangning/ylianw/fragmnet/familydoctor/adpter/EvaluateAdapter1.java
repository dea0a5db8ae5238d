/*
 * Turns dictionary entries into plain TextView tags and colours each by a checked test that a
 * subclass can swap. setItems copies the list and notifies observers, which is what makes a
 * FlowTagView rebuild its tags.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.fragmnet.familydoctor.moble.Evaluate;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of the single-choice group of the key-population dictionary: one tag per entry, blue while
 * it is checked (is_check).
 */
public class EvaluateAdapter1 extends BaseAdapter {
    private Context context;
    private List<Evaluate.DataBean> list = new ArrayList<>();

    public EvaluateAdapter1(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries, so later edits to the caller's list show only after another setItems
     * call; flag changes on the same DataBean objects show once the views are rebuilt.
     */
    public void setItems(List<Evaluate.DataBean> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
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
        // A recycled view is assumed to be a TextView this adapter made; FlowTagView always passes
        // null, so it gets a new one each time.
        TextView tag = convertView == null ? new TextView(context) : (TextView) convertView;
        Evaluate.DataBean dataBean = list.get(position);
        boolean checked = checked(dataBean);
        tag.setText(dataBean.getNAME());
        // Padding is in raw pixels, not dp.
        tag.setPadding(20, 10, 20, 10);
        tag.setTextColor(checked ? Color.WHITE : Color.rgb(51, 51, 51));
        tag.setBackgroundColor(checked ? Color.rgb(84, 145, 255) : Color.rgb(230, 230, 230));
        return tag;
    }

    /** Whether the entry shows as chosen. */
    protected boolean checked(Evaluate.DataBean dataBean) {
        return Boolean.TRUE.equals(dataBean.getIs_check());
    }
}
