/*
 * Binds one recommended-department DataBean into a row: the department name, the hospital name and
 * a photo loaded from a URL built from configureBean.stringIP plus the PHOTO path.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Intelligence;

import android.content.Context;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class RecommendDepartmentAdpter extends MyCommomAdapter<RecommendDepartmentBean.DataBean> {
    public RecommendDepartmentAdpter(Context context, List<RecommendDepartmentBean.DataBean> dadas, int layoutid) {
        super(context, dadas, layoutid);
    }

    @Override
    public void convert(MyViewHolder holder, RecommendDepartmentBean.DataBean dataBean) {
        holder.setText(R.id.shouye_yuyueguahao_doctorname, dataBean.getNAME());
        holder.setText(R.id.shouye_yiyuan_dengji_textview, dataBean.getHOSPNM());
        // Plain string concatenation is used here, so a base "B/" and a PHOTO of "p.jpg" give
        // "B/p.jpg", and a null PHOTO appends the text "null".
        holder.setImageUrl(R.id.shouye_yuyueguahao_imageview, configureBean.stringIP + dataBean.getPHOTO());
    }
}
