/*
 * Binds each doctor entry into a row through MyCommomAdapter's convert hook, filling in the name,
 * title, hospital, department, photo and a gender icon. A tap on the row's
 * shouye_keshixiangqingyuyueguahao text view goes to the single Callback registered with
 * setCallbak, along with that doctor's USR_ID.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.myview.Util.MyCommomAdapter;
import com.example.wangning.ylianw.myview.Util.MyViewHolder;

import java.util.List;

public class SCCollectionAdpter extends MyCommomAdapter<SCCollectionBean.DataBean> {
/**
 * One callback serves every row, and onClick calls it directly, so setCallbak must run before the
 * first tap.
 */
private SCCollectionAdpter.Callback callback;




    public SCCollectionAdpter(Context context, List<SCCollectionBean.DataBean> dadas, int layoutId) {
        super(context, dadas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, final SCCollectionBean.DataBean dataBean) {


        holder.setText(R.id.familydoctor_sign_name,dataBean.getNAME());
        holder.setText(R.id.familydoctor_sign_zhuzhiyishi,dataBean.getTITLENAME());
        holder.setText(R.id.familydoctor_sign_yiyuanname,dataBean.getHOSPNAME());
        holder.setText(R.id.familydoctor_sign_keshi,dataBean.getDEPTNAME());

        holder.setImageUrl(R.id.ImageView, configureBean.stringIP+dataBean.getPHOTO());


        final TextView textview= (TextView) holder.getView(R.id.shouye_keshixiangqingyuyueguahao);

        // A SEX value of "F" selects the woman icon and any other value selects the man icon; SEX
        // must be non-null because equals is called on it.
        if (dataBean.getSEX().equals("F")){
            holder.setImageResoure(R.id.ImageView2,R.mipmap.familydoctorwoman);
        }else {
            holder.setImageResoure(R.id.ImageView2,R.mipmap.familydoctorman);
        }
        // A new listener is set on every bind, so a recycled view reports the USR_ID of the entry
        // it shows now, not the one it was built for.
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.mCallback(v,dataBean.getUSR_ID());
            }
        });
    }



    public void   setCallbak(Callback callback){
        this.callback=callback;
    }
    public interface Callback{
        void mCallback(View view, String s);
    }

}
