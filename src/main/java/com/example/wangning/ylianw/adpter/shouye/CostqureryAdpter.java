/*
 * Lists ContectpeopleBean3 entries by name, writing each entry's PNAME into the textView of the
 * layout id supplied by the caller.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.ContectpeopleBean3;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class CostqureryAdpter extends MyCommomAdapter<ContectpeopleBean3.DataBean> {

    public CostqureryAdpter(Context context, List<ContectpeopleBean3.DataBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, ContectpeopleBean3.DataBean dataBean) {
        holder.setText(R.id.textView, dataBean.getPNAME());
    }
}
