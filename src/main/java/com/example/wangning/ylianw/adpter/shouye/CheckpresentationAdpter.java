/*
 * Shows test report rows from the items held by the Myadpyer base, whose getItem and getInflater
 * supply the bean and the inflater. The static row builds and recycles an item_report row, so both
 * report adapters share one layout and holder.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.CheckpresentationBean;
import com.example.wangning.ylianw.coom.Myadpyer;

/**
 * Test (检验) reports of a patient: report name and date per row.
 */
public class CheckpresentationAdpter extends Myadpyer<CheckpresentationBean.DataBean> {
    public CheckpresentationAdpter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckpresentationBean.DataBean item = getItem(position);
        return row(getInflater(), convertView, parent, item.getCNAME(), item.getSDATE());
    }

    /** A report row (item_report) showing this name and date; CheckpresentationAdpter2's rows too. */
    static View row(LayoutInflater inflater, View convertView, ViewGroup parent, String name, String time) {
        // row is static and package-private, so CheckpresentationAdpter2 calls it without an
        // instance. Any convertView passed in must come from this method, because its tag is cast
        // to ViewHodler.
        ViewHodler hodler;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_report, parent, false);
            hodler = new ViewHodler();
            hodler.name = (TextView) convertView.findViewById(R.id.item_report_name);
            hodler.time = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        hodler.name.setText(name);
        hodler.time.setText(time);
        return convertView;
    }

    static class ViewHodler {
        TextView name;
        TextView time;
    }
}
