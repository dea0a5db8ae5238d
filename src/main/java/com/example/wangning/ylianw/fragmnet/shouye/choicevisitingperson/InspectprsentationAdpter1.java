/*
 * Binds each hospital row: the name, a grade badge shown only when LEVELNM is non-empty, and a
 * photo loaded from configureBean.stringIP plus PHOTO over a placeholder image.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class InspectprsentationAdpter1 extends MyCommomAdapter<DoctorDean.ListBean> {
    /**
     * Holds the grade view of the row bound most recently; each convert call overwrites it.
     */
    private TextView ktextview;

    public InspectprsentationAdpter1(Context context, List<DoctorDean.ListBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, DoctorDean.ListBean listBean) {

        holder.setText(R.id.shouye_yuyueguahao_doctorname, listBean.getHOSPNM());
        // The grade view is cleared when the grade is empty, so a recycled row
        // does not keep the previous hospital's badge.
        ktextview = (TextView) holder.getView(R.id.shouye_yiyuan_dengji_textview);
        //有医院等级时显示等级标签
        if (!TextUtils.isEmpty(listBean.getLEVELNM())) {
            holder.setText(R.id.shouye_yiyuan_dengji_textview, "  " + listBean.getLEVELNM() + "  ");
            ktextview.setBackgroundResource(R.drawable.framily_doctor_sign_button);
        } else {
            ktextview.setText("");
            ktextview.setBackgroundResource(0);
        }
        // The tag is set to PHOTO just before the check below, so the image loads whenever PHOTO
        // is non-null. A null PHOTO leaves the placeholder in place.
        ImageView imageView = (ImageView) holder.getView(R.id.shouye_yuyueguahao_imageview);
        imageView.setTag(listBean.getPHOTO());
        imageView.setImageResource(R.mipmap.yiyuan);

        if (imageView.getTag() != null && imageView.getTag().equals(listBean.getPHOTO())) {
            // The URL is configureBean.stringIP with PHOTO appended unchanged.
            holder.setImageUrl(R.id.shouye_yuyueguahao_imageview, configureBean.stringIP + listBean.getPHOTO());
        }
    }
}
