/*
 * Supplies MyCommomAdapter with a convert step for MemberRelationShipBean.DataBean items, and
 * passes the context, data list and layout id straight to the base constructor.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.my.MemberRelationShipBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class JianjiachengyaunActivityAdpter
        extends MyCommomAdapter<MemberRelationShipBean.DataBean> {

    public JianjiachengyaunActivityAdpter(Context context, List<MemberRelationShipBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Only NAME is bound, into the row's textView; no other DataBean field appears in the row.
     */
    @Override
    public void convert(MyViewHolder holder, MemberRelationShipBean.DataBean dataBean) {
        //绑定
        holder.setText(R.id.textView, dataBean.getNAME());

    }
}
