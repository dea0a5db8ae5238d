/*
 * Reuses Symptom_adapter's highlighted-row list for departments. It keeps a typed reference to the
 * same list, so name can read DEPTNM without the parent's cast to IntelligenceBean.DataBean.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;

import com.example.wangning.ylianw.Fragment.shouyeHospital.SYAdpter.Symptom_adapter;
import com.example.wangning.ylianw.bean.shouye.KeshiBeanfragment;

import java.util.List;

/**
 * Department groups of a hospital (left list): Symptom_adapter's rows with one DEPTNM each.
 */
public class YiyuankeshiAdpter extends Symptom_adapter {
    private List<KeshiBeanfragment.DataBean> list;

    public YiyuankeshiAdpter(Context context, List<KeshiBeanfragment.DataBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    protected String name(int position) {
        return list.get(position).getDEPTNM();
    }
}
