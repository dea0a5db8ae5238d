package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.CheckPresentation2;
import com.example.wangning.ylianw.coom.Myadpyer;

/**
 * Check (检查) reports of a patient: report name and date per row.
 */
public class CheckpresentationAdpter2 extends Myadpyer<CheckPresentation2.DataBean> {
    public CheckpresentationAdpter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_report, parent, false);
            hodler = new ViewHodler();
            hodler.name = (TextView) convertView.findViewById(R.id.item_report_name);
            hodler.time = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        CheckPresentation2.DataBean item = getItem(position);
        hodler.name.setText(item.getCNAME());
        hodler.time.setText(item.getSDATE());
        return convertView;
    }

    static class ViewHodler {
        TextView name;
        TextView time;
    }
}
