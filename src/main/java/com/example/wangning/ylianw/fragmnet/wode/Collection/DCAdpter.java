/*
 * Shows the user's collected doctors as list rows. The fragment passes in its own list of
 * DCBean.DataBean entries and a Callback. getCount and getItem read that list directly. getView
 * fills a freshly inflated row from one entry, picks sex-specific icons and placeholder photos,
 * and loads the remote photo with Universal Image Loader. It also wires the row's booking text to
 * the callback, passing the entry's user id, registration type, department id and hospital id.
 */
package com.example.wangning.ylianw.fragmnet.wode.Collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class DCAdpter extends BaseAdapter {
    private Context                      context;
    /**
     * This is the same list object the fragment clears and refills, not a copy, so its changes
     * appear after notifyDataSetChanged.
     */
    private ArrayList<DCBean.DataBean> list;
    /**
     * Rebuilt on every getView call. Memory and disk caching are on, and RGB_565 uses 2 bytes per
     * pixel against 4 for ARGB_8888. The rounded displayer uses a 270-pixel corner radius.
     */
    private DisplayImageOptions          options;
    /**
     * Invoked on booking-text taps without a null check, so a real Callback must be supplied.
     */
    private Callback                     mCallback;
    String[] split;

    public DCAdpter(Context context, ArrayList<DCBean.DataBean> list,Callback callback) {
        this.context = context;
        this.list = list;
        mCallback=callback;
    }

    @Override
    public int getCount() {
        Log.e("--------", "getCount: "+list.size());
        return  list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only stays stable while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row starts
        // from its layout defaults. That is why only the hide branch of the remark check changes
        // visibility.
        convertView = LayoutInflater.from(context).inflate(R.layout.keshixiangqing_listview_item, parent,false);
        final ViewHodler hodler = new ViewHodler();
        hodler.NAME = (TextView) convertView.findViewById(R.id.familydoctor_sign_name);
        hodler.EMPTYPENM = (TextView) convertView.findViewById(R.id.familydoctor_sign_zhuzhiyishi);
        hodler.PHOTO = (ImageView) convertView.findViewById(R.id.ImageView);
        hodler.DEPTNM = (TextView) convertView.findViewById(R.id.familydoctor_sign_keshi);
        hodler.HOSPNM = (TextView) convertView.findViewById(R.id.familydoctor_sign_yiyuanname);
        hodler.dianjitextview=(TextView)convertView.findViewById(R.id.shouye_keshixiangqingyuyueguahao);
        hodler.YuyueNember = (TextView) convertView.findViewById(R.id.familydoctor_sign_yuyuerenshu);
        hodler.PHOTOSEX = (ImageView) convertView.findViewById(R.id.ImageView2);
        hodler.GoodAtTextview=(TextView)convertView.findViewById(R.id.deta1_textview);
        hodler.LinearLayout=(LinearLayout)convertView.findViewById(R.id.goodat_LinearLayout);
        final DCBean.DataBean dataBean = list.get(position);
        hodler.NAME.setText(dataBean.getNAME());
        hodler.EMPTYPENM.setText(dataBean.getTITLENAME());
        hodler.DEPTNM.setText(dataBean.getDEPTNAME());
        hodler.HOSPNM.setText(dataBean.getHOSPNAME());
        // APPOINTNUM is an int, and concatenating it with an empty string avoids setText(int),
        // which would treat the number as a resource id.
        hodler.YuyueNember.setText(dataBean.getAPPOINTNUM()+"");

        Log.e("医生排版ID", "getView: "+dataBean.getDEPTID() );


        //擅长治疗
        if (! TextUtils.isEmpty(dataBean.getREMARK())){
            hodler.GoodAtTextview.setText(dataBean.getREMARK());
        }else {
            // Reached for a null or empty REMARK; the whole "good at" section is hidden rather
            // than showing a blank label.
            hodler.LinearLayout.setVisibility(View.GONE);
        }

        //处理圆角
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(270))
                .build();// 构建完成
        //处理医生的照片
        Log.e("CCCCCCCCC1", "getView: ");
        // Only the SEX values "F" and "M" set the icon and photo. Null, empty or any other value
        // leaves both image views at their layout defaults and loads no photo.
        if (!TextUtils.isEmpty(list.get(position).getSEX())){
        if (list.get(position).getSEX().equals("F")){
            hodler.PHOTOSEX.setBackgroundResource(R.mipmap.familydoctorwoman);
            if (!TextUtils.isEmpty(dataBean.getPHOTO())){
                // The photo URL is the server prefix in configureBean.stringIP followed by the
                // relative PHOTO path.
                ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), hodler.PHOTO, options);
            }else {
                hodler.PHOTO.setBackgroundResource(R.mipmap.doctorfnull);
            }}
        if (list.get(position).getSEX().equals("M")){
            hodler.PHOTOSEX.setBackgroundResource(R.mipmap.familydoctorman);
            if (!TextUtils.isEmpty(dataBean.getPHOTO())){
                ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO(), hodler.PHOTO, options);
            }else {
                hodler.PHOTO.setBackgroundResource(R.mipmap.doctorwnull);
            }}}


        Log.e("pao--------------", "getView: "+dataBean.getPHOTO());
        // The listener captures this row's dataBean, so a tap reports the ids of the doctor drawn
        // in this row. The argument order must match Callback.click.
        hodler.dianjitextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.click(v,dataBean.getUSR_ID(),dataBean.getREGTYPE(),dataBean.getDEPTID(),dataBean.getHOSPID());
            }
        });
        hodler.dianjitextview.setTag(position);

        return convertView;
    }

    /**
     * Groups the row's views for the current getView call only; it is never set as the row's tag,
     * so it is not reused.
     */
    static class ViewHodler {
        private TextView NAME;
        private TextView EMPTYPENM        ;
        private TextView DEPTNM           ;
        private TextView HOSPNM           ;
        private TextView YuyueNember      ;
        private TextView WenNember        ;
        private TextView GoodAtTextview   ;

        private ImageView PHOTO           ;
        private ImageView PHOTOSEX        ;
        public TextView  dianjitextview   ;
        private LinearLayout LinearLayout ;
    }
    /**
     * Arguments arrive as user id, registration type, department id and hospital id, in that
     * order.
     */
    public interface Callback {
        void click(View v,String usrId,String regType,String DEPTID,String HOSID);
    }
}
