/*
 * Binds a list of doctors into recycled rows, showing photo, name, title, department, hospital,
 * counts, remark and three consultation services (text-and-picture, phone, video) with their
 * prices. Each service flag is a numeric string where 1 means offered. Offered services keep the
 * layout's own colour and icon and get a click listener; others get a grey price and a placeholder
 * icon. Clicks are reported through phoneCallbackView.phone with the doctor's DR value, the row
 * position and a service code: 1 video, 2 picture, 3 phone. Because rows are recycled, each branch
 * resets the views that the other branch changes, using defaults saved in the holder when the row
 * is inflated.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.OnlininterrogtionBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * The list is kept by reference, not copied, so getCount and getView always read its current
 * contents.
 */
public class OnlineOnterrtionAdpter extends BaseAdapter {
    private Context context;
    private List<OnlininterrogtionBean.DataBean> list;
    private phoneCallbackView phonecallbackView;
    /**
     * Rebuilt on every getView call; only the most recent instance is kept here.
     */
    private DisplayImageOptions options;

    public OnlineOnterrtionAdpter(Context context, List<OnlininterrogtionBean.DataBean> list, phoneCallbackView phonecallbackView) {
        this.context = context;
        this.list = list;
        this.phonecallbackView = phonecallbackView;
    }

    @Override
    public int getCount() {
        Log.e("----------", "getCount: " + list.size());
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler;
        // Inflation happens only when the ListView has no row to recycle; otherwise the holder
        // stored as the tag is reused, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.onlineinterrotionlist_item, parent, false);
            viewHoler = new ViewHoler();
            viewHoler.relativeLayou = (RelativeLayout) convertView.findViewById(R.id.RelativeLayout5);//医生信息
            viewHoler.textViewname = (TextView) convertView.findViewById(R.id.name_textview);
            viewHoler.Title_textview = (TextView) convertView.findViewById(R.id.Title_textview);
            viewHoler.ke_textview = (TextView) convertView.findViewById(R.id.ke_textview);
            viewHoler.doctor_name_textview = (TextView) convertView.findViewById(R.id.doctor_name_textview);
            viewHoler.number_textview = (TextView) convertView.findViewById(R.id.number_textview);
            viewHoler.score_textview = (TextView) convertView.findViewById(R.id.score_textview);
            viewHoler.goodat_TextView = (TextView) convertView.findViewById(R.id.goodat_TextView);
            //图文
            viewHoler.picture_LinearLayout = (LinearLayout) convertView.findViewById(R.id.picture_LinearLayout);
            viewHoler.picture_cost_TextView = (TextView) convertView.findViewById(R.id.picture_cost_TextView);
            //电话
            viewHoler.phone_LinearLayout = (LinearLayout) convertView.findViewById(R.id.phone_LinearLayout);
            viewHoler.phone_cost_TextView = (TextView) convertView.findViewById(R.id.phone_cost_TextView);
            //视频
            viewHoler.camera_LinearLayout = (LinearLayout) convertView.findViewById(R.id.camera_LinearLayout);
            viewHoler.camera_cost_TextView = (TextView) convertView.findViewById(R.id.camera_cost_TextView);
            //信用imageview
            viewHoler.card_IV = (ImageView) convertView.findViewById(R.id.card_IV);
            //视频
            viewHoler.mycamera_ImageView = (ImageView) convertView.findViewById(R.id.mycamera_ImageView);
            viewHoler.mypicture_ImageView = (ImageView) convertView.findViewById(R.id.mypicture_ImageView);
            viewHoler.myphone1_ImageView = (ImageView) convertView.findViewById(R.id.myphone1_ImageView);
            //圆角图片
            viewHoler.PHONEImageView = (ImageView) convertView.findViewById(R.id.imageview);
            // Captured straight after inflation, before any binding touches these views, so they
            // hold the layout's default price colours and icon backgrounds. The offered branches
            // below put them back after a recycled row was greyed out.
            viewHoler.pictureCostColors = viewHoler.picture_cost_TextView.getTextColors();
            viewHoler.phoneCostColors = viewHoler.phone_cost_TextView.getTextColors();
            viewHoler.cameraCostColors = viewHoler.camera_cost_TextView.getTextColors();
            viewHoler.pictureIconBackground = viewHoler.mypicture_ImageView.getBackground();
            viewHoler.phoneIconBackground = viewHoler.myphone1_ImageView.getBackground();
            viewHoler.cameraIconBackground = viewHoler.mycamera_ImageView.getBackground();
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHoler) convertView.getTag();
        }
        final OnlininterrogtionBean.DataBean onlininterrogtionBean = list.get(position);
        // A corner radius of 360 px draws the avatar as a circle for images up to 720 px across;
        // RGB_565 uses half the memory per pixel of ARGB_8888 but has no alpha.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(360))
                .build();
        // The request URL is the server prefix held in configureBean.stringIP followed by the
        // PHOTO path.
        if (!TextUtils.isEmpty(list.get(position).getPHOTO())) {
            ImageLoader.getInstance().displayImage(configureBean.stringIP + list.get(position).getPHOTO(), viewHoler.PHONEImageView, options);
        } else {
           // Cancelling matters for recycled rows: a download started for an earlier row could
           // otherwise finish later and paint that doctor's photo here. The image is then cleared
           // so the placeholder set as background shows through. The placeholder is chosen by sex:
           // "F" gets the female image and anything else the other one. getSEX() is dereferenced
           // here, so it must not be null.
           ImageLoader.getInstance().cancelDisplayTask(viewHoler.PHONEImageView);
           viewHoler.PHONEImageView.setImageDrawable(null);
           if( onlininterrogtionBean.getSEX().equals("F")){
               viewHoler.PHONEImageView.setBackgroundResource(R.mipmap.doctorfnull);
           }else {
               viewHoler.PHONEImageView.setBackgroundResource(R.mipmap.doctorwnull);
           }
        }
        viewHoler.textViewname.setText(onlininterrogtionBean.getDRNAME());             //名字
        viewHoler.Title_textview.setText(onlininterrogtionBean.getSTAFFTYPENAME());  //职位
        viewHoler.ke_textview.setText(onlininterrogtionBean.getDEPTNAME());            //科室
        viewHoler.doctor_name_textview.setText(onlininterrogtionBean.getHOSPNAME());   //医院
        //预约量
        viewHoler.number_textview.setText(onlininterrogtionBean.getAPPOINTNUM() + "");
        //问诊量
        viewHoler.score_textview.setText(onlininterrogtionBean.getASKNUM() + "");
        // Appending "" turns a null remark into the visible text "null".
        viewHoler.goodat_TextView.setText(onlininterrogtionBean.getREMARK() + "");
        Log.e("----------", "getCount: " + onlininterrogtionBean.getREMARK());
        //图文判定 1开启 0关闭
        String picture = onlininterrogtionBean.getPICTURE();
        // A non-empty PICTURE must be an integer string, since Integer.parseInt throws
        // NumberFormatException otherwise. Only 1 counts as offered, so "0" or "2" take the greyed
        // branch.
        if (!TextUtils.isEmpty(list.get(position).getPICTURE())) {
            if (Integer.parseInt(picture) == 1) {//有图文
                viewHoler.picture_LinearLayout.setVisibility(View.VISIBLE);
                viewHoler.picture_cost_TextView.setText("¥" + onlininterrogtionBean.getPICTURE_PRICE());    //图文价格
                viewHoler.picture_cost_TextView.setTextColor(viewHoler.pictureCostColors);
                viewHoler.mypicture_ImageView.setBackgroundDrawable(viewHoler.pictureIconBackground);
            } else {//没有图文
                // Clearing the listener stops a recycled row from keeping a click handler that was
                // attached for a previous doctor.
                viewHoler.mypicture_ImageView.setBackgroundResource(R.mipmap.mypicturenull);  //无图文符号
                viewHoler.picture_LinearLayout.setOnClickListener(null);//设置不可点击
                viewHoler.picture_cost_TextView.setText("¥" + onlininterrogtionBean.getPICTURE_PRICE());
                // Grey (102,102,102) marks a disabled service; the enabled branch restores the
                // layout's colour and icon.
                viewHoler.picture_cost_TextView.setTextColor(Color.argb(255, 102, 102, 102));
            }
        } else {//没有图文
            // With no flag at all, only the icon and the listener are reset here; the price text
            // and its colour are not touched.
            viewHoler.mypicture_ImageView.setBackgroundResource(R.mipmap.mypicturenull);
            viewHoler.picture_LinearLayout.setOnClickListener(null);//设置不可点击
        }
        //视频判定 1开启 0关闭
        String video = onlininterrogtionBean.getVIDEO();
        // Same rules as the picture flag: a non-empty VIDEO must parse as an integer, and only 1
        // means offered.
        if (!TextUtils.isEmpty(list.get(position).getVIDEO())) {
            if (Integer.parseInt(video) == 1) {
                viewHoler.camera_LinearLayout.setVisibility(View.VISIBLE);
                viewHoler.camera_cost_TextView.setText("¥" + onlininterrogtionBean.getVIDEO_PRICE());
                viewHoler.camera_cost_TextView.setTextColor(viewHoler.cameraCostColors);
                viewHoler.mycamera_ImageView.setBackgroundDrawable(viewHoler.cameraIconBackground);
            } else {
                viewHoler.mycamera_ImageView.setBackgroundResource(R.mipmap.mycameranull);
                viewHoler.camera_LinearLayout.setOnClickListener(null);//设置不可点击
                viewHoler.camera_cost_TextView.setText("¥" + onlininterrogtionBean.getVIDEO_PRICE());
                viewHoler.camera_cost_TextView.setTextColor(Color.argb(255, 102, 102, 102));
            }
        } else {
            viewHoler.mycamera_ImageView.setBackgroundResource(R.mipmap.mycameranull);
            viewHoler.camera_LinearLayout.setOnClickListener(null);//设置不可点击
        }
        //电话判定 1开启 0关闭
        Object phone = onlininterrogtionBean.getPHONE();
        Log.e("phone", "phone: " + phone);
        // PHONE is an Object, so it is turned into text with "" + value. A null becomes "null",
        // which is not empty, so this else branch runs only when the value's text itself is empty.
        // A null value instead hides the whole phone block.
        if (!TextUtils.isEmpty("" + list.get(position).getPHONE())) {
            if (("" + phone).equals("null")) {
                viewHoler.phone_LinearLayout.setVisibility(View.GONE);
            } else if (Integer.parseInt("" + phone) == 1) {
                viewHoler.phone_LinearLayout.setVisibility(View.VISIBLE);
                viewHoler.phone_cost_TextView.setText("¥" + onlininterrogtionBean.getPHONE_PRICE());
                viewHoler.phone_cost_TextView.setTextColor(viewHoler.phoneCostColors);
                viewHoler.myphone1_ImageView.setBackgroundDrawable(viewHoler.phoneIconBackground);
            } else {
                viewHoler.myphone1_ImageView.setBackgroundResource(R.mipmap.myphonenull);
                viewHoler.phone_LinearLayout.setOnClickListener(null);//设置不可点击
                viewHoler.phone_cost_TextView.setText("¥" + onlininterrogtionBean.getPHONE_PRICE());
                viewHoler.phone_cost_TextView.setTextColor(Color.argb(255, 102, 102, 102));
            }
        } else {
            viewHoler.myphone1_ImageView.setBackgroundResource(R.mipmap.myphonenull);//电话符号
            viewHoler.phone_LinearLayout.setOnClickListener(null);//设置不可点击
        }
        //信用
        String title = onlininterrogtionBean.getTITLE();
        // TITLE 3 shows the credit badge. Any other number, or an empty value, hides it, and a
        // non-numeric value throws from parseInt.
        if (!TextUtils.isEmpty(title)) {
            if (Integer.parseInt(title) == 3) {
                viewHoler.card_IV.setVisibility(View.VISIBLE);
            } else {
                viewHoler.card_IV.setVisibility(View.GONE);
            }
        } else {
            viewHoler.card_IV.setVisibility(View.GONE);
        }
        // Listeners are attached in this second pass, after the branches above that clear them, so
        // an offered service ends with a live handler. The phone check repeats the empty and
        // "null" guards before parsing, so a null PHONE never reaches parseInt.
        if (!TextUtils.isEmpty("" + list.get(position).getPHONE())
                && !"null".equals("" + list.get(position).getPHONE())) { //电话
            if (Integer.parseInt("" + list.get(position).getPHONE()) == 1) {//有电话
                // The anonymous listener captures this row's bean and position, so it is replaced
                // on each bind. Without that, a recycled view would report the earlier doctor.
                viewHoler.phone_LinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phonecallbackView.phone(v, onlininterrogtionBean.getDR(), position, 3);
                    }
                });//设置监听
            }
        }
        if (!TextUtils.isEmpty(list.get(position).getPICTURE())) {//图文
            if (Integer.parseInt(list.get(position).getPICTURE()) == 1) {//有图文
                viewHoler.picture_LinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phonecallbackView.phone(v, onlininterrogtionBean.getDR(), position, 2);
                    }
                });//设置监听
            }
        }
        if (!TextUtils.isEmpty(list.get(position).getVIDEO())) {//视频
            if (Integer.parseInt(list.get(position).getVIDEO()) == 1) {//有视频
                viewHoler.camera_LinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phonecallbackView.phone(v, onlininterrogtionBean.getDR(), position, 1);
                    }
                });
            }//设置监听
        }
        return convertView;
    }

    /**
     * The host also receives the tapped view, so it can locate the row on screen. postion is the
     * adapter position captured at bind time.
     */
    public interface phoneCallbackView {
        void phone(View view, String ID, int postion, int f);
    }

    /**
     * Cached per row view through setTag. Besides the child views it stores the layout's original
     * colours and icon backgrounds; these are only read, never changed, so every reuse restores
     * the same defaults.
     */
    static class ViewHoler {
        private RelativeLayout relativeLayou;//整个布局
        private TextView textViewname;         //姓名
        private TextView Title_textview;      //职位
        private TextView ke_textview;         //科室
        private TextView doctor_name_textview;//医院
        private TextView number_textview;     //预约
        private TextView score_textview;      //问诊
        private TextView goodat_TextView;      //擅长
        private LinearLayout picture_LinearLayout;//图文
        private TextView picture_cost_TextView;  //价格
        private LinearLayout phone_LinearLayout; //电话
        private TextView phone_cost_TextView;    //价格
        private LinearLayout camera_LinearLayout;//视频
        private TextView camera_cost_TextView;   //价格
        private ImageView card_IV;              //信用
        private ImageView mycamera_ImageView;   //视频
        private ImageView mypicture_ImageView;  //图文
        private ImageView myphone1_ImageView;   //电话  无
        private ImageView PHONEImageView;       //头像
        private ColorStateList pictureCostColors;
        private ColorStateList phoneCostColors;
        private ColorStateList cameraCostColors;
        private Drawable pictureIconBackground;
        private Drawable phoneIconBackground;
        private Drawable cameraIconBackground;
    }


}
