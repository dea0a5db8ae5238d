/*
 * Shows each check detail line as a name and a result in the layout passed to the constructor. The
 * row is filled from the dataBean argument that MyCommomAdapter hands to convert.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson.CheckBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class ChatAapterlistView2 extends MyCommomAdapter<CheckBean.DataBean.DATADETAILBean> {

    Context context;

    public ChatAapterlistView2(Context context, List<CheckBean.DataBean.DATADETAILBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyViewHolder holder, CheckBean.DataBean.DATADETAILBean dataBean) {
        // Appending "" turns a null name or result into the text "null" instead of passing null to
        // setText.
        holder.setText(R.id.mingcheng, dataBean.getITEMNAME() + "");
        holder.setText(R.id.jiegou, dataBean.getRESULT() + "");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
