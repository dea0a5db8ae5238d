/*
 * Lists doctor advice entries by name, writing each entry's getName() into mName_tv of the layout
 * id given to the constructor.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.APP_DOCTOR_ADVICE_GETBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class DoctororderAdpter extends MyCommomAdapter<APP_DOCTOR_ADVICE_GETBean.DataBean> {


    public DoctororderAdpter(Context context, List<APP_DOCTOR_ADVICE_GETBean.DataBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, APP_DOCTOR_ADVICE_GETBean.DataBean doctororderDean) {
        holder.setText(R.id.mName_tv, doctororderDean.getName());
    }


}
