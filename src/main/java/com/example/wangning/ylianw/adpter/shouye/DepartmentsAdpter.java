/*
 * Builds the doctor list for a department. Each row shows name, title, department, hospital,
 * appointment count, an optional specialty note, a sex badge and a photo, and carries a booking
 * button. The ArrayList given to the constructor is kept without copying, so getCount and getView
 * always read the caller's current list. A tap on a row's button reports that row's REGTYPE,
 * DEPTID and HOSPID to the Callback given at construction, leaving what happens next to the
 * caller.
 */
package com.example.wangning.ylianw.adpter.shouye;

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
import com.example.wangning.ylianw.bean.AdministrativeofficeBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class DepartmentsAdpter extends BaseAdapter {
  private Context context;
  private ArrayList<AdministrativeofficeBean.DataBean> list;
  /**
   * Rebuilt on every getView call; holds the image loader's caching, colour depth and
   * corner-rounding settings.
   */
  private DisplayImageOptions options;
    /**
     * onClick calls this directly, so it must be non-null by the time any button is tapped.
     */
    private Callback mCallback;
    public DepartmentsAdpter(Context context, ArrayList<AdministrativeofficeBean.DataBean> list,Callback callback) {
        this.context = context;
        this.list = list;
       this.mCallback=callback;
    }

    String[] split;
    @Override
    public int getCount() {
        Log.e("--------", "getCount: "+list.size() );
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular doctor.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call and ignores convertView, so no holder is reused. Each
        // row's visibility, backgrounds and listener therefore start from the layout's defaults,
        // not from an earlier doctor.
        View inflate = LayoutInflater.from(context).inflate(R.layout.keshixiangqing_listview_item, parent, false);
        ViewHodler hodler = new ViewHodler();
          hodler.NAME = (TextView) inflate.findViewById(R.id.familydoctor_sign_name);
          hodler.EMPTYPENM=(TextView) inflate.findViewById(R.id.familydoctor_sign_zhuzhiyishi);
          hodler.PHOTO=(ImageView)inflate.findViewById(R.id.ImageView);
          hodler.DEPTNM=(TextView)inflate.findViewById(R.id.familydoctor_sign_keshi);
          hodler.HOSPNM=(TextView)inflate.findViewById(R.id.familydoctor_sign_yiyuanname);
        hodler.dianjitextview=(TextView)inflate.findViewById(R.id.shouye_keshixiangqingyuyueguahao);
        hodler.YuyueNember=(TextView)inflate.findViewById(R.id.familydoctor_sign_yuyuerenshu);
        hodler.PHOTOSEX=(ImageView)inflate.findViewById(R.id.ImageView2);
        hodler.GoodAtTextview=(TextView)inflate.findViewById(R.id.deta1_textview);
        hodler.LinearLayout=(LinearLayout) inflate.findViewById(R.id.goodat_LinearLayout);
        // Declared final so the click listener below can capture this row's bean.
        final AdministrativeofficeBean.DataBean dataBean = list.get(position);
        hodler.NAME.setText(dataBean.getNAME());
        hodler.EMPTYPENM.setText(dataBean.getTITLETYPENM());
        hodler.DEPTNM.setText(dataBean.getDEPTNM());
        hodler.HOSPNM.setText(dataBean.getHOSPNM());
        // Appending "" converts the appointment count to a String before it reaches setText.
        hodler.YuyueNember.setText(dataBean.getAPPOINTNUM()+"");
        // A null or empty REMARK hides the whole specialty block instead of showing a blank line.
        // Because the row is freshly inflated each time, nothing has to make it visible again.
        if (!TextUtils.isEmpty(dataBean.getREMARK())){
            hodler.GoodAtTextview.setText(dataBean.getREMARK());
        }else{
            hodler.LinearLayout.setVisibility(View.GONE);
        }
        Log.e("医生排版ID",  "getView: "+dataBean.getDEPTID());
        //进行ImageLoader参数设置
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(270))
                .build();
        Log.e("dataBean.getPHOTO()", "getView: "+dataBean.getPHOTO() );
        // Only the exact value "F" takes the female badge and the doctorfnull placeholder. Any
        // other SEX value, including an empty string, takes the male branch with doctorwnull.
        if (list.get(position).getSEX().equals("F")){
        hodler.PHOTOSEX.setBackgroundResource(R.mipmap.familydoctorwoman);
                 if (!TextUtils.isEmpty(dataBean.getPHOTO())){
                     // Loads from configureBean.stringIP followed by the PHOTO path, cached in
                     // memory and on disk and drawn with rounded corners of radius 270.
                     ImageLoader.getInstance().displayImage(configureBean.stringIP+dataBean.getPHOTO()
                             ,hodler.PHOTO,options);
                }else{
                     // The placeholder goes on the background rather than the image, so it sits
                     // behind anything later drawn into PHOTO.
                     hodler.PHOTO.setBackgroundResource(R.mipmap.doctorfnull);
                 }
        }else{
          hodler.PHOTOSEX.setBackgroundResource(R.mipmap.familydoctorman);
                if (!TextUtils.isEmpty(dataBean.getPHOTO())){
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+dataBean.getPHOTO()
                            ,hodler.PHOTO,options);
                }else{
                    hodler.PHOTO.setBackgroundResource(R.mipmap.doctorwnull);
                }
        }
        Log.e("pao--------------", "getView: " +dataBean.getPHOTO());
        // Each row gets its own listener bound to that row's dataBean, so a tap reports the tapped
        // view together with that doctor's REGTYPE, DEPTID and HOSPID.
        hodler.dianjitextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.click(v,dataBean.getREGTYPE(),dataBean.getDEPTID(),dataBean.getHOSPID());
            }
        });
        // The position is also stored on the button, so a Callback can recover the row index with
        // view.getTag().
        hodler.dianjitextview.setTag(position);
        return inflate;
    }

    /**
     * Field bag for one row's views. getView fills it but never stores it on the view, so it lives
     * only for that call.
     */
    static class ViewHodler {
        private TextView NAME;
        private TextView EMPTYPENM;
        private TextView DEPTNM;
        private TextView HOSPNM;
        private TextView YuyueNember;
        private TextView WenNember;
        private TextView GoodAtTextview;
        private ImageView PHOTO;
        private ImageView PHOTOSEX;
        private LinearLayout LinearLayout;
       public TextView dianjitextview;
  }
  /**
   * Implemented by the caller. click receives the tapped button and the three ids taken from the
   * bean of the row it belongs to.
   */
  public interface Callback{
      void click(View view, String Regtype, String deptID, String HOSPID);
  }
}
