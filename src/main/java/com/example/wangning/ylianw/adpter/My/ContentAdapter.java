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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv)).setText(father_List.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.content_child_item, parent, false);
        }
        ContentEntity entity = list_Son.get(groupPosition).get(childPosition);
        TextView info = (TextView) convertView.findViewById(R.id.text);
        TextView time = (TextView) convertView.findViewById(R.id.company);
        ((TextView) convertView.findViewById(R.id.name)).setText(entity.getName());
        info.setText(entity.getInfo());
        time.setText(entity.getTime());
        info.setVisibility(entity.getType() == 2 ? View.GONE : View.VISIBLE);
        time.setVisibility(entity.getType() == 2 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
