/*
 * Renders a list of appointment records, each with hospital, department, doctor, registration
 * type, date, queue number, patient name and a status-dependent cancel button. The host must call
 * Setlist before the adapter is shown, since getCount and getView read the list without a null
 * check, and must call SetSendInfo before a cancel button can be tapped. getView inflates each row
 * once and caches its children in a ViewHodler. Hospital images load through the Universal Image
 * Loader singleton with options built by options(). Tapping the cancel text of a booked
 * appointment passes the view, record ID and hospital ID to SendInfo.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.Yuyueliebiaobean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyYuyueSuccessAdpter extends BaseAdapter{
    private Context context;
    private List<Yuyueliebiaobean.DataBean> dataBeen;
    /**
     * Read only when a cancel listener fires, so it may be set after binding but must be non-null
     * by the time of a tap.
     */
    private SendInfo msendInfo;
    private DisplayImageOptions options;
    public interface SendInfo{
        void sendLocation(View view, String id, String hospid);
    }

    /**
     * Only stores the reference; the caller must call notifyDataSetChanged for a replaced list to
     * appear.
     */
    public void Setlist(List<Yuyueliebiaobean.DataBean> dataBeen){
        this.dataBeen=dataBeen;
    }
    public void SetSendInfo(SendInfo msendInfo){
        this.msendInfo=msendInfo;
    }
    public MyYuyueSuccessAdpter(Context context){
        this.context=context;
    }
    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(final int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyYuyueSuccessAdpter.ViewHodler viewHodler;
        // Views are looked up only when a new view is inflated. Every field is bound again on
        // each call, so a recycled convertView shows the data of its current position.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.yuyuexiangqing,parent,false);
            viewHodler=new MyYuyueSuccessAdpter.ViewHodler();
            viewHodler.wode_daiyuyue_Imageview=(ImageView)convertView.findViewById(R.id.wode_daiyuyue_Imageview);
            // Both fields look up the same view id and so hold the same ImageView; the YUSERID
            // check near the end of getView sets its final visibility.
            viewHodler.imageView=(ImageView)convertView.findViewById(R.id.wode_daiyuyue_Imageview);
            viewHodler.PHOTO=(ImageView)convertView.findViewById(R.id.ImageView);
            viewHodler.doctor_name=(TextView)convertView.findViewById(R.id.doctor_name);
            viewHodler.keshi_textview=(TextView)convertView.findViewById(R.id.keshi_textview);
            viewHodler.doctor_name_textview=(TextView)convertView.findViewById(R.id.doctor_name_textview);
            viewHodler.menzheng_textview=(TextView)convertView.findViewById(R.id.menzheng_textview);
            viewHodler.data_time=(TextView)convertView.findViewById(R.id.data_time);
            viewHodler.data_taday=(TextView)convertView.findViewById(R.id.data_taday);
            viewHodler.data_haoyuan=(TextView)convertView.findViewById(R.id.data_haoyuan);
            viewHodler.TextView=(TextView)convertView.findViewById(R.id.TextView);
            viewHodler.wode_quxiaoyuyue_textview_dai_kh=(TextView)convertView.findViewById(R.id.wode_quxiaoyuyue_textview_dai_kh);
            viewHodler.zhuangtaitextview=(TextView)convertView.findViewById(R.id.jiuzhengzhangtai_textview);
            convertView.setTag(viewHodler);
        }else {
            viewHodler=(MyYuyueSuccessAdpter.ViewHodler)convertView.getTag();
        }
            Yuyueliebiaobean.DataBean dataBean=dataBeen.get(position);
            if (dataBean.getREGTYPE()!=null){
                // REGTYPE 0 shows ordinary, 1 expert, and any other number special-need; a
                // non-numeric value throws NumberFormatException.
                if (Integer.parseInt(dataBean.getREGTYPE())==0){
                    viewHodler.menzheng_textview.setText("普通");
                }else if (Integer.parseInt(dataBean.getREGTYPE())==1){
                    viewHodler.menzheng_textview.setText("专家");
                }else {
                    viewHodler.menzheng_textview.setText("特需");
                }
            }
            // Concatenating with "" turns a null name into the string "null", so both null and a
            // literal "null" show an empty doctor name.
            if((""+dataBean.getEMPNM()).equals("null")){
                viewHodler.doctor_name_textview.setText("");
            }else {
                viewHodler.doctor_name_textview.setText(""+dataBean.getEMPNM());
            }
            viewHodler.keshi_textview.setText(dataBean.getDEPTNM());
            viewHodler.doctor_name.setText(dataBean.getHOSPNM());
            String str=dataBean.getAMDT();
            // Only the part before the first "T" is shown: a value "dayTtime" splits into ["day",
            // "time"] and shows "day"; a value with no T is shown whole, and a null AMDT throws.
            String str1[]=str.split("T");
            viewHodler.data_time.setText(str1[0]);
            viewHodler.data_haoyuan.setText(dataBean.getREGNO()+"号");
            // ""+null is "null", which is not empty, so this outer test skips only an empty
            // string; the inner checks then clear the field for a literal "null" and leave it
            // untouched for a real null.
            if(!TextUtils.isEmpty(""+dataBean.getSCHEL_DT())){
                if(dataBean.getSCHEL_DT()!=null){
                    if(dataBean.getSCHEL_DT().equals("null")){
                        viewHodler.data_taday.setText(null);
                    }else{
                        viewHodler.data_taday.setText(""+dataBean.getSCHEL_DT());
                    }
                }
            }
            Log.e("---image---", "getView: "+position+"-------"+dataBeen.get(position).getHOSPIMG());
            if (!TextUtils.isEmpty(dataBeen.get(position).getHOSPIMG())){
                ImageLoader.getInstance().displayImage(configureBean.stringIP+dataBeen.get(position).getHOSPIMG(),viewHodler.PHOTO,options());
            }else {
                ImageLoader.getInstance().displayImage("drawable://2130903399",viewHodler.PHOTO,options());
            }
            Log.e("getNAME", "getView: "+dataBean.getNAME());
            // YNAME takes precedence; a null YNAME falls back to NAME, which shows "null" if it is
            // null too.
            if (dataBean.getYNAME()!=null){
                viewHodler.TextView.setText(""+dataBean.getYNAME());
            }else {
                viewHodler.TextView.setText(""+dataBean.getNAME());
            }
            if (dataBean.getYUSERID()==""){
                viewHodler.wode_daiyuyue_Imageview.setVisibility(View.VISIBLE);
            }else {
                viewHodler.wode_daiyuyue_Imageview.setVisibility(View.GONE);
            }
            if(dataBean.getID()!=null){
                Log.e("----idid----", "onClick: "+dataBean.getID());
                // A fresh listener is set on each bind so it captures this row's bean; the USEFLAG
                // block below runs after it and removes it for closed, completed and expired
                // records.
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                   msendInfo.sendLocation(v, dataBean.getID(),dataBean.getHOSPID());
                    }
                });
            }
            if(dataBean.getUSEFLAG()!=null){
                // USEFLAG 0 means cancelled, 1 booked, 2 number taken, and any other value
                // expired; only 1 keeps the cancel button's background and listener, and a
                // non-numeric flag throws NumberFormatException.
                if(Integer.parseInt(dataBean.getUSEFLAG())==0){
                    viewHodler.zhuangtaitextview.setText("已取消");
                    viewHodler.zhuangtaitextview.setTextColor(Color.argb(255,153,153,153));
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("您的预约已经关闭");
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(null);
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackground(null);
                }else if (Integer.parseInt(dataBean.getUSEFLAG())==1){
                    viewHodler.zhuangtaitextview.setText("已预约");
                    viewHodler.zhuangtaitextview.setTextColor(Color.argb(255,255,145,36));
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("取消预约");
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackgroundResource(R.drawable.yuyueliebiao);
                }else if (Integer.parseInt(dataBean.getUSEFLAG())==2){
                    viewHodler.zhuangtaitextview.setText("已取号");
                    viewHodler.zhuangtaitextview.setTextColor(Color.argb(255,84,145,255));
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("您的预约已完成");
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(null);
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackground(null);
                }else {
                    viewHodler.zhuangtaitextview.setText("已过期");
                    viewHodler.zhuangtaitextview.setTextColor(Color.argb(255,153,153,153));
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("您的预约已过期");
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(null);
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackground(null);
                }
            }
            String yuserid=dataBean.getYUSERID();
            Log.e("getYUSERID", "getView: "+dataBean.getYUSERID());
            // Rows with a non-empty YUSERID hide the icon and all others show it; this runs last,
            // so it overrides the visibility set earlier through the other field for the same
            // view.
            if (yuserid != null && ! yuserid.isEmpty()) {

                viewHodler.imageView.setVisibility(View.GONE);
            }else {
                viewHodler.imageView.setVisibility(View.VISIBLE);
            }
        return convertView;
    }
    /**
     * Caches one row's child views, stored as the row's tag.
     */
    static class   ViewHodler{
        private ImageView wode_daiyuyue_Imageview;
        private ImageView imageView;
        private TextView doctor_name;
        private TextView doctor_name_textview;
        private TextView menzheng_textview;
        private TextView keshi_textview;
        private TextView data_time;
        private TextView data_taday;
        private TextView data_haoyuan;
        private ImageView PHOTO;
        private TextView TextView;
        private TextView zhuangtaitextview;
        private TextView wode_quxiaoyuyue_textview_dai_kh;
    }
    //图片显示配置
    public DisplayImageOptions options (){
        // A new options object is built and stored on every call, once per row from getView. It
        // enables memory and disk caching and EXIF orientation, and decodes as RGB_565 at two
        // bytes per pixel instead of four for ARGB_8888. Corners are rounded with a 20-pixel
        // radius.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)                     // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .resetViewBeforeLoading(false)
                .displayer(new RoundedBitmapDisplayer(20))// 圆角显示
                .build();// 构建完成
        return options;
    }
}
