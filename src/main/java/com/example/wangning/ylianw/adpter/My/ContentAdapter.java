/*
 * Renders an expandable list from two parallel lists: father_List gives the group titles and
 * list_Son the entries of the group at the same index, so both must have the same length.
 * getGroupView and getChildView pick out the data and pass it to the protected groupView and
 * childView builders, which subclasses reuse with their own data. Children are not selectable, and
 * ids are plain positions.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.my.ContentEntity;

import java.util.List;

/**
 * Visit details as groups (影像检查, 西医处方, 健康建议 ...) with their entries. An entry of type 0
 * (examination) or 1 (prescription) shows name, info and time (price or usage); type 2 (advice)
 * shows only its name.
 */
public class ContentAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> father_List;
    /**
     * Indexed by group position. Each inner list must be non-null, since getChildrenCount calls
     * size on it.
     */
    private List<List<ContentEntity>> list_Son;

    public ContentAdapter(Context context, List<String> father_List, List<List<ContentEntity>> list_Son) {
        this.context = context;
        this.father_List = father_List;
        this.list_Son = list_Son;
    }

    @Override
    public int getGroupCount() {
        return father_List.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list_Son.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return father_List.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list_Son.get(groupPosition).get(childPosition);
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
        // Ids are just positions, which change when the data shifts, so they are reported as not
        // stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return groupView(convertView, parent, father_List.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ContentEntity entity = list_Son.get(groupPosition).get(childPosition);
        // Only type 2 passes full=false and hides info and time; every other type value, not just
        // 0 and 1, shows all three fields.
        return childView(convertView, parent, entity.getName(), entity.getInfo(), entity.getTime(), entity.getType() != 2);
    }

    /** A group row (item_department2) with this title. */
    protected View groupView(View convertView, ViewGroup parent, String title) {
        // Rows are recycled without a holder, so the title view is looked up on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(title);
        return convertView;
    }

    /** A child row (content_child_item): the name, and info and time unless full is false. */
    protected View childView(View convertView, ViewGroup parent, String name, String infoText, String timeText, boolean full) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.content_child_item, parent, false);
        }
        TextView info = (TextView) convertView.findViewById(R.id.text);
        TextView time = (TextView) convertView.findViewById(R.id.company);
        ((TextView) convertView.findViewById(R.id.name)).setText(name);
        info.setText(infoText);
        time.setText(timeText);
        // Visibility is set both ways on every bind, because a recycled row may have been hidden
        // by an earlier advice entry.
        info.setVisibility(full ? View.VISIBLE : View.GONE);
        time.setVisibility(full ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows ignore taps.
        return false;
    }
}
