package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.wangning.ylianw.bean.shouye.CheckPresentation2;
import com.example.wangning.ylianw.coom.Myadpyer;

/**
 * Check (检查) reports of a patient: report name and date per row, as CheckpresentationAdpter shows them.
 */
public class CheckpresentationAdpter2 extends Myadpyer<CheckPresentation2.DataBean> {
    public CheckpresentationAdpter2(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return CheckpresentationAdpter.row(getInflater(), convertView, parent, getItem(position).getCNAME(), getItem(position).getSDATE());
    }
}
