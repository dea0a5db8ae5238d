/*
 * Binds each family-member DataBean from the picker's list to one row, always showing the name and
 * showing the PATID only when it is present.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class ChoicevisitingPersonAdpter extends MyCommomAdapter<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> {

    public ChoicevisitingPersonAdpter(Context context, List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, APP_Y_PHONE_USER_FRIEND_GETBean.DataBean dataBean) {
        holder.setText(R.id.name, dataBean.getPNAME());
        TextView pcid = (TextView) holder.getView(R.id.pcid);
        // An empty or null PATID hides the pcid view so the row keeps no blank gap; a present one
        // is shown with a trailing space.
        if(!TextUtils.isEmpty(dataBean.getPATID())){
            holder.setText(R.id.pcid,  dataBean.getPATID()+" ");
            pcid.setVisibility(View.VISIBLE);
        }else{
            holder.setText(R.id.pcid,  " ");
            pcid.setVisibility(View.GONE);
        }
    }


}
