/*
 * Binds each collected hospital entry into one list row, showing its name, a padded level badge,
 * its address and its photo. The base adapter calls convert once per row and passes a holder that
 * looks up the row's views. The photo view first gets a placeholder image, then the configured
 * host prefix joined to the entry's photo path goes to the holder's setImageUrl.
 */
package com.example.wangning.ylianw.fragmnet.wode.Collection;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class HPAdpter extends MyCommomAdapter<HPBean.DataBean> {
    List<HPBean.DataBean> dadas;
    /**
     * Holds the level view of the row bound most recently; every convert call replaces it.
     */
    private TextView ktextview;


    public HPAdpter(Context context, List<HPBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
        dadas = datas;
    }

    @Override
    public void convert(MyViewHolder holder, HPBean.DataBean dddd) {
        holder.setText(R.id.shouye_yuyueguahao_doctorname,dddd.getHOSPNM());
        ktextview = holder.getView(R.id.shouye_yiyuan_dengji_textview);
        ImageView imageView = holder.getView(R.id.shouye_yuyueguahao_imageview);
        // The level text is padded with two spaces on each side so it sits inside the badge
        // background; an empty level clears the text so a recycled row shows no stale label.
        if (!TextUtils.isEmpty(dddd.getLEVELNAME())) {
            holder.setText(R.id.shouye_yiyuan_dengji_textview, "  " + dddd.getLEVELNAME() + "  ");
            ktextview.setBackgroundResource(R.drawable.framily_doctor_sign_button);
        } else {
            holder.setText(R.id.shouye_yiyuan_dengji_textview, "");
        }
        // This runs after both branches, so the badge background is set even when the level text
        // was cleared.
        ktextview.setBackgroundResource(R.drawable.framily_doctor_sign_button);
        holder.setText(R.id.textview_loction,dddd.getADDRESS());
        // The tag is set to this entry's photo path right before the check below, so the check
        // passes whenever the path is non-null. A null path leaves the placeholder showing.
        imageView.setTag(dddd.getPHOTO());
        imageView.setImageResource(R.mipmap.yiyuan);
        if (imageView.getTag() != null && imageView.getTag().equals(dddd.getPHOTO())) {
            holder.setImageUrl(R.id.shouye_yuyueguahao_imageview, configureBean.stringIP + dddd.getPHOTO());

        }

    }
}
