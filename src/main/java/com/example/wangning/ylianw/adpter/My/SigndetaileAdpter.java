/*
 * Numbers the service items of a package and shows each service name in its own row, using
 * MyCommomAdapter's convert hook.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.my.ContractDetailBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class SigndetaileAdpter extends MyCommomAdapter<ContractDetailBean.DataBean.PACKINFOBean> {
    Context context;

    public SigndetaileAdpter(Context context, List<ContractDetailBean.DataBean.PACKINFOBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyViewHolder holder, ContractDetailBean.DataBean.PACKINFOBean packinfoBean) {


        // The expression is evaluated left to right, so a numeric position is added to 1 before
        // the text is joined: position 0 gives "1.  " and position 2 gives "3.  ".
        holder.setText(R.id.textview12, 1 + getPosition() + ".  ");


        // The empty-string prefix turns the value into text, so a null service name shows as
        // "null".
        holder.setText(R.id.textview13, "" + packinfoBean.getSERVICENAME());

    }


}
