/*
 * Binds a list of appointment records to list rows, showing hospital, department, doctor, visit
 * date, queue number, patient name and a status with action buttons. getView inflates a row only
 * when none is recycled and caches its views in a ViewHodler, then rebinds every field from the
 * record at that position. The status text and buttons are picked from the record's USEFLAG and
 * JSFLAG codes. Button clicks are handed, with the record's identifiers and a label string, to the
 * SendInfo passed to the constructor. Images load through Universal Image Loader with the options
 * built by options().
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyYuyueSuccessAdpter2 extends BaseAdapter {
    private Context context;
    /**
     * Row data, indexed by position; getCount, getItem and getView all read it directly, so its
     * size decides the row count.
     */
    private List<Yuyueliebiaobean.DataBean> dataBeen;
    private SendInfo msendInfo;
    /**
     * Holds the options most recently built by options(), which replaces it on each call.
     */
    private DisplayImageOptions options;
    private String SIGN;

    /**
     * myHSPID is stored as SIGN. The continue-pay button on an unpaid row follows the row's own
     * ISPAY: null leaves it untouched, "0" hides it, and any other integer shows it.
     */
    public MyYuyueSuccessAdpter2(Context context, List<Yuyueliebiaobean.DataBean> dataBeen, SendInfo sendInfo, String myHSPID) {
        this.context = context;
        this.dataBeen = dataBeen;
        this.msendInfo = sendInfo;
        this.SIGN = myHSPID;

    }

    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Per-row view cache; stored as the row's tag so a recycled convertView skips the
        // findViewById lookups.
        ViewHodler viewHodler;

        // Views are looked up only for newly inflated rows; recycled rows reuse the tagged holder,
        // and every row is then bound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yuyuexiangqing, parent, false);
            viewHodler = new ViewHodler();

            viewHodler.wode_daiyuyue_Imageview = (ImageView) convertView.findViewById(R.id.wode_daiyuyue_Imageview);


            // Looks up the same id as wode_daiyuyue_Imageview, so both holder fields point to one
            // view, and the later YUSERID check sets its final visibility.
            viewHodler.imageView = (ImageView) convertView.findViewById(R.id.wode_daiyuyue_Imageview);
            viewHodler.PHOTO = (ImageView) convertView.findViewById(R.id.ImageView);
            viewHodler.doctor_name = (TextView) convertView.findViewById(R.id.doctor_name);
            viewHodler.keshi_textview = (TextView) convertView.findViewById(R.id.keshi_textview);
            viewHodler.doctor_name_textview = (TextView) convertView.findViewById(R.id.doctor_name_textview);
            viewHodler.menzheng_textview = (TextView) convertView.findViewById(R.id.menzheng_textview);
            viewHodler.data_time = (TextView) convertView.findViewById(R.id.data_time);
            viewHodler.data_taday = (TextView) convertView.findViewById(R.id.data_taday);
            viewHodler.data_haoyuan = (TextView) convertView.findViewById(R.id.data_haoyuan);
            viewHodler.TextView = (TextView) convertView.findViewById(R.id.TextView);
            viewHodler.wode_quxiaoyuyue_textview_dai_kh = (TextView) convertView.findViewById(R.id.wode_quxiaoyuyue_textview_dai_kh);
            viewHodler.zhuangtaitextview = (TextView) convertView.findViewById(R.id.jiuzhengzhangtai_textview);
            viewHodler.ContinuepayTextview = (TextView) convertView.findViewById(R.id.wode_quxiaoyuyue_textview_dai_jixuzhifu);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
            final Yuyueliebiaobean.DataBean dataBean = dataBeen.get(position);
            Log.e("Bean.getJSDATE()-----", "getView: " + dataBean.getID());

            // REGTYPE is trimmed and parsed: 0 shows ordinary (普通), 1 shows expert (专家), any other
            // integer shows special-need (特需); for example " 1 " becomes 1, giving 专家. An empty or
            // null value leaves the text unchanged, and a non-numeric value throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(dataBean.getREGTYPE())) {
                if (Integer.parseInt(dataBean.getREGTYPE().toString().trim()) == 0) {
                    viewHodler.menzheng_textview.setText("普通");
                } else if (Integer.parseInt(dataBean.getREGTYPE().toString().trim()) == 1) {
                    viewHodler.menzheng_textview.setText("专家");
                } else {
                    viewHodler.menzheng_textview.setText("特需");
                }
            }


            String empnm = dataBean.getEMPNM();
            // Appending "" turns a null name into the text "null", so the check below blanks both
            // a null and a literal "null" value.
            String Stringempnm = empnm + "";

            if (Stringempnm.equals("null")) {
                viewHodler.doctor_name_textview.setText("");
            } else {
                viewHodler.doctor_name_textview.setText(dataBean.getEMPNM() + "");
            }

            viewHodler.keshi_textview.setText(dataBean.getDEPTNM());

            viewHodler.doctor_name.setText(dataBean.getHOSPNM());

            // Keeps only the part before the first "T", so a date-time value of the form dateTtime
            // shows just the date; a value with no T is shown whole. A null AMDT throws here.
            String amdt = dataBean.getAMDT();
            String[] parts = amdt.split("T");
            viewHodler.data_time.setText(parts[0]);

            // An empty REGNO is shown as is; otherwise the number gets the 号 suffix, so "12" shows
            // as "12号".
            if (dataBean.getREGNO().equals("")) {
                viewHodler.data_haoyuan.setText(dataBean.getREGNO());
            } else {
                viewHodler.data_haoyuan.setText(dataBean.getREGNO() + "号");
            }
            Log.e("get--", "getView: " + dataBean.getNAME());
            Log.e("get--", "getView: " + dataBean.getYNAME());
            // Prefers NAME and falls back to YNAME; a null YNAME is shown as the text "null"
            // because of the appended "".
            if (dataBean.getNAME() != null) {
                viewHodler.TextView.setText(dataBean.getNAME() + "");
            } else {
                viewHodler.TextView.setText(dataBean.getYNAME() + "");
            }

            // Same null-to-"null" conversion as the doctor name, so a missing SCHEL_DT shows as an
            // empty field.
            String v = dataBean.getSCHEL_DT() + "";
            if (v.toString().equals("null")) {
                viewHodler.data_taday.setText("");
            } else {
                viewHodler.data_taday.setText(dataBean.getSCHEL_DT() + "");
            }


            // A non-empty HOSPIMG is treated as a path appended to configureBean.stringIP to form
            // the image URL.
            if (!TextUtils.isEmpty(dataBeen.get(position).getHOSPIMG())) {
                ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBeen.get(position).getHOSPIMG(), viewHodler.PHOTO, options());

            } else {
                // fallback image when the hospital has none
                ImageLoader.getInstance().displayImage("drawable://2130903399", viewHodler.PHOTO, options());
            }

            if (dataBean.getYUSERID() == "") {
                viewHodler.wode_daiyuyue_Imageview.setVisibility(View.VISIBLE);
            } else {
                viewHodler.wode_daiyuyue_Imageview.setVisibility(View.GONE);
            }

            String jsdate = dataBean.getAMDT();
            Log.e("--jsdate--", "getView: " + jsdate);
            String substring = jsdate.substring(8, 10);
            Log.e("substring", "getView: " + substring);
            SimpleDateFormat formatter = new SimpleDateFormat("dd");
            Date curDate = new Date(System.currentTimeMillis());
            String s = formatter.format(curDate);
            Log.e("s----", "getView: " + s);
            Log.e("--------11-----", "convert: " + dataBean.getORDERFLAG());
            Log.e("--------1122-----", "convert: " + dataBean.getJSFLAG());

            // Clears the continue-pay text and background first, so a recycled row does not keep
            // them from the record it showed before.
            viewHodler.ContinuepayTextview.setText(null);
            viewHodler.ContinuepayTextview.setBackground(null);
            // USEFLAG must parse as an integer. 0 is cancelled (已取消), 1 is active, 3 is expired
            // (已过期) and 4 is visited (已就诊). Each branch sets its own status text, message and
            // button state.
            if (Integer.parseInt(dataBean.getUSEFLAG()) == 0) {
                viewHodler.zhuangtaitextview.setText("已取消");
                viewHodler.zhuangtaitextview.setTextColor(Color.argb(255, 153, 153, 153));
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("您的挂号已经关闭");
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackground(null);
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(null);
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 1) {
                // JSFLAG 0 means unpaid. The row then offers cancelling, plus continue-pay
                // depending on the row's ISPAY.
                if (Integer.parseInt(dataBean.getJSFLAG()) == 0) {
                    viewHodler.zhuangtaitextview.setText("未支付");
                    viewHodler.zhuangtaitextview.setTextColor(Color.argb(255, 225, 104, 104));
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("取消挂号");
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setVisibility(View.VISIBLE);
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackgroundResource(R.drawable.yuyueliebiao);

                    if (dataBean.getISPAY() != null) {
                        if (Integer.parseInt(dataBean.getISPAY()) == 0) {
                            viewHodler.ContinuepayTextview.setVisibility(View.GONE);
                            viewHodler.ContinuepayTextview.setText("继续支付");
                            viewHodler.ContinuepayTextview.setBackgroundResource(R.drawable.yuyueliebiao);
                        } else {
                            viewHodler.ContinuepayTextview.setText("继续支付");
                            viewHodler.ContinuepayTextview.setVisibility(View.VISIBLE);
                            viewHodler.ContinuepayTextview.setBackgroundResource(R.drawable.yuyueliebiao);
                        }
                    }

                }

                // JSFLAG 1 means paid: the status becomes registered (已挂号), the continue-pay
                // button is hidden, and the side button reads refundable (可退款).
                if (Integer.parseInt(dataBean.getJSFLAG()) == 1) {
                    viewHodler.zhuangtaitextview.setText("已挂号");
                    viewHodler.zhuangtaitextview.setTextColor(Color.argb(255, 255, 144, 36));
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("可退款");
                    viewHodler.ContinuepayTextview.setVisibility(View.GONE);
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setVisibility(View.VISIBLE);
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(null);
                    viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackgroundResource(R.drawable.yuyueliebiao);
                }
            } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 3) {
                viewHodler.zhuangtaitextview.setText("已过期");
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("您的订单已经过期");
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setVisibility(View.VISIBLE);
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(null);
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackground(null);
            } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 4) {
                viewHodler.zhuangtaitextview.setText("已就诊");
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setVisibility(View.GONE);
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setText("您的订单已经关闭");
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(null);
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setBackground(null);
            }

            String yuserid = dataBean.getYUSERID();
            Log.e("getYUSERID", "getView: " + dataBean.getYUSERID());
            // A null or empty YUSERID shows the image, and any other value hides it; this runs
            // after the earlier check on the same view, so it decides the final state.
            if (yuserid != null && !yuserid.isEmpty()) {
                viewHodler.imageView.setVisibility(View.GONE);
            } else {
                viewHodler.imageView.setVisibility(View.VISIBLE);
            }

            // Listeners are attached only when the record has an ID; otherwise both are cleared,
            // so a recycled row cannot fire a callback for the record it showed before.
            if (dataBean.getID() != null) {
                Log.e("----idid----", "onClick: " + dataBean.getID());
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("---position-----", "onClick: " + position);
                        // The flags are re-read at click time. USEFLAG 1 with JSFLAG 0 sends the
                        // label 挂号, and USEFLAG 1 with JSFLAG 1 sends a refund confirmation
                        // question. Any other combination does nothing.
                        if (Integer.parseInt(dataBean.getUSEFLAG()) == 1 && Integer.parseInt(dataBean.getJSFLAG()) == 0) {
                            msendInfo.sendLocation(view, dataBean.getID(), "挂号", dataBean.getFEE(), dataBean.getHOSPID(),
                                    dataBean.getYUSERID(), dataBean.getYPCID(), dataBean.getYNAME() + "");
                        } else if (Integer.parseInt(dataBean.getUSEFLAG()) == 1 && Integer.parseInt(dataBean.getJSFLAG()) == 1) {
                            Log.e("---ID-", "onClick: " + dataBean.getID());
                            msendInfo.sendLocation(view, dataBean.getID(), "您确定退款吗？", dataBean.getFEE(), dataBean.getHOSPID(),
                                    dataBean.getYUSERID(), dataBean.getYPCID(), dataBean.getYNAME() + "");
                        }
                    }
                });
                viewHodler.ContinuepayTextview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the label 继续支付 (continue paying) with the same record fields as
                        // the side button.
                        msendInfo.sendLocation(view, dataBean.getID(), "继续支付", dataBean.getFEE(), dataBean.getHOSPID(),
                                dataBean.getYUSERID(), dataBean.getYPCID(), dataBean.getYNAME() + "");
                    }
                });
            } else {
                viewHodler.wode_quxiaoyuyue_textview_dai_kh.setOnClickListener(null);
                viewHodler.ContinuepayTextview.setOnClickListener(null);
            }

        return convertView;
    }

    /**
     * Builds fresh options on each call and stores them in the field. Images are cached in memory
     * and on disk, rotated by their EXIF data, and decoded as RGB_565 at two bytes per pixel. They
     * are shown with 20 px rounded corners, and the view keeps its old image until the new one
     * loads.
     */
    public DisplayImageOptions options() {

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .resetViewBeforeLoading(false)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
        return options;
    }

    static class ViewHodler {
        private TextView doctor_name;
        private TextView keshi_textview;
        private TextView doctor_name_textview;
        private TextView menzheng_textview;
        private TextView data_time;
        private TextView data_taday;
        private TextView data_haoyuan;
        private TextView TextView;
        private TextView zhuangtaitextview;
        private TextView wode_quxiaoyuyue_textview_dai_kh;
        private TextView ContinuepayTextview;
        private ImageView wode_daiyuyue_Imageview;
        private ImageView PHOTO;
        private ImageView imageView;
    }

    public interface SendInfo {
        /**
         * Called with the clicked view, the record's ID, FEE, HOSPID, YUSERID and YPCID, a label
         * naming the action, and YNAME, which arrives as "null" when the record has none.
         */
        void sendLocation(View v, String ID, String ss, String fee, String HOSPID, String YUSERID, String YPCID, String YNAME);
    }

}
