/*
 * Lists symptom names, one text row for each entry of the list passed to the constructor. Rows are
 * recycled through a holder kept as the view's tag. Each bind reads the entry at the given
 * position and writes its NAME into the single text view.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.IntelligenceSymptomBean;

import java.util.List;

public class IntelligenceSymptomAdpter extends BaseAdapter {
    private List<IntelligenceSymptomBean.DataBean> list;
    private Context context;
    /**
     * Holds whichever item was bound last; every getView call overwrites it.
     */
    private IntelligenceSymptomBean.DataBean dataBean;

    public IntelligenceSymptomAdpter(Context context,List<IntelligenceSymptomBean.DataBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        // getCount runs often during layout, so this logs on each pass. A null list throws here.
        Log.e("------hahhah------", "getCount: " + list.size());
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
        ViewHodler viewHodler;
        if (convertView == null) {
            // Inflated without a parent, so the inflater does not apply the layout parameters on
            // the item layout's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_department2, null);
            viewHodler = new ViewHodler();
            viewHodler.textView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        // The cast is to the list's own element type, so it cannot fail.
        dataBean = (IntelligenceSymptomBean.DataBean) list.get(position);
        Log.e("__________", "getView: " + dataBean.getNAME());
        viewHodler.textView.setText(dataBean.getNAME());

        return convertView;
    }

    static class ViewHodler {
        TextView textView;
    }
}
