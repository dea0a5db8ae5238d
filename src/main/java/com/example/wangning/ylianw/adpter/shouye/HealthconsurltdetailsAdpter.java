/*
 * Builds the rows of a consultation conversation, where USEROLE decides whether each item is shown
 * as a patient message or a doctor message. getView inflates a fresh row every time, fills one
 * half (patient or doctor) and hides the other, then loads an avatar and up to three attached
 * pictures through the shared ImageLoader. The URLs are made from the configureBean server address
 * plus a relative path. Tapping an attached picture hands that picture's relative path from IMAGES
 * to the Callback given to the constructor.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.example.wangning.ylianw.bean.shouye.HealthconsurltdetailsBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Arrays;
import java.util.List;

public class HealthconsurltdetailsAdpter extends BaseAdapter{
    /**
     * Backing data, kept as the caller's list reference. It must not be null, because getCount and
     * getView call it directly.
     */
    private List<HealthconsurltdetailsBean.DataBean> list;
    private Context context;
    /**
     * Holds whichever DisplayImageOptions was built last by options() or options2(); nothing else
     * reads it.
     */
    private DisplayImageOptions options;
    /**
     * Receives the relative path of a tapped attachment. The constructor does not check it for
     * null, and a tap reaches it only after the role check in the listener passes.
     */
    private Callback mCallback;
    public HealthconsurltdetailsAdpter(Context context, List<HealthconsurltdetailsBean.DataBean> list, Callback callback){
        this.context=context;
        this.list=list;
        this.mCallback = callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // final so the click listeners created below can capture this item.
        final HealthconsurltdetailsBean.DataBean item = list.get(position);

        // convertView is ignored and a new row is inflated on every call, so GONE and null-bitmap
        // settings made for one item never carry over to another; each row costs a fresh inflate
        // and all the lookups below.
        convertView = LayoutInflater.from(context).inflate(R.layout.inquirerecord_item3, parent, false);

        // The holder is local and never stored with setTag, so it only groups the lookups for this
        // call.
        Viewhodler holder = new Viewhodler();
        holder.LinearLayout_Patient = (LinearLayout) convertView.findViewById(R.id.LinearLayout_Patient);
        holder.LinearLayout_Patient_2 = (LinearLayout) convertView.findViewById(R.id.LinearLayout_Patient_2);


        holder.imageview_Patient = (ImageView) convertView.findViewById(R.id.imageview_Patient);
        holder.textview_time_Patient = (TextView) convertView.findViewById(R.id.textview_time_Patient);
        holder.textview_title_Patient = (TextView) convertView.findViewById(R.id.textview_title_Patient);
        holder.textview_contect_Patient = (TextView) convertView.findViewById(R.id.textview_contect_Patient);

        holder.iamgeView1_Patient = (ImageView) convertView.findViewById(R.id.iamgeView1_Patient);
        holder.iamgeView2_Patient = (ImageView) convertView.findViewById(R.id.iamgeView2_Patient);
        holder.iamgeView3_Patient = (ImageView) convertView.findViewById(R.id.iamgeView3_Patient);

        holder.LinearLayout_Doctor = (LinearLayout) convertView.findViewById(R.id.LinearLayout_Doctor);
        holder.LinearLayout_Doctor_2 = (LinearLayout) convertView.findViewById(R.id.LinearLayout_Doctor_2);

        holder.imageview_Doctor = (ImageView) convertView.findViewById(R.id.imageview_Doctor);
        holder.time_Doctor = (TextView) convertView.findViewById(R.id.time_Doctor);
        holder.textview_title_Doctor = (TextView) convertView.findViewById(R.id.textview_title_Doctor);
        holder.textview_contect_Doctor = (TextView) convertView.findViewById(R.id.textview_contect_Doctor);

        holder.iamgeView1_Doctor = (ImageView) convertView.findViewById(R.id.iamgeView1_Doctor);
        holder.iamgeView2_Doctor = (ImageView) convertView.findViewById(R.id.iamgeView2_Doctor);
        holder.iamgeView3_Doctor = (ImageView) convertView.findViewById(R.id.iamgeView3_Doctor);


        // USEROLE must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException otherwise, including on null. Zero selects the patient half; any
        // other value, not only 1, selects the doctor half.
        if (Integer.parseInt(item.getUSEROLE()) == 0) {
            holder.LinearLayout_Doctor.setVisibility(View.GONE);

            // A null or empty TITLE hides the title view so that it takes no space.
            if (!TextUtils.isEmpty(item.getTITLE())) {
                holder.textview_title_Patient.setVisibility(View.VISIBLE);
                holder.textview_title_Patient.setText(item.getTITLE());

            }else {
                holder.textview_title_Patient.setVisibility(View.GONE);
            }


            holder.textview_contect_Patient.setText(item.getCONTENT());
            holder.textview_time_Patient.setText(item.getDATETIME());
            Log.e("getStringIP()", "getView: "+configureBean.getStringIP() );

            // A non-empty PIC is a path relative to the server address. Without one, a fixed
            // drawable URI is loaded through the same loader, so the options2 rounding still
            // applies.
            if (!TextUtils.isEmpty(item.getPIC())) {
                ImageLoader.getInstance().displayImage(configureBean.getStringIP()+item.getPIC()
                        , holder.imageview_Patient, options2());
            }else {
                ImageLoader.getInstance().displayImage("drawable://2130903276"
                        , holder.imageview_Patient, options2());
            }


            // SMALLIMAGES is a ';'-separated list of relative paths, and only its first three
            // entries are shown.
            String patient_images = item.getSMALLIMAGES();
            if (!TextUtils.isEmpty(patient_images)) {
                // String.split drops trailing empty strings, so "a.jpg;b.jpg;" gives two entries
                // and a value made only of ';' characters gives none.
                List<String> result1 = Arrays.asList(patient_images.split(";"));


                // Zero entries occur only for input such as ";;". Then the three picture views are
                // hidden, but LinearLayout_Patient_2 itself stays visible.
                if (result1.size() > 0) {
                    // Example: "a.jpg;b.jpg" has two entries, so the size-2 branch loads a.jpg and
                    // b.jpg into the first two views and clears the third with a null bitmap. A
                    // fourth or later entry is never shown.
                    if (result1.size() == 1) {
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0)
                                , holder.iamgeView1_Patient, options());
                        holder.iamgeView2_Patient.setImageBitmap(null);
                        holder.iamgeView3_Patient.setImageBitmap(null);
                    } else if (result1.size() == 2) {
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0)
                                , holder.iamgeView1_Patient, options());
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(1)
                                , holder.iamgeView2_Patient, options());
                        holder.iamgeView3_Patient.setImageBitmap(null);
                    } else if (result1.size() >= 3) {
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0)
                                , holder.iamgeView1_Patient, options());
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(1)
                                , holder.iamgeView2_Patient, options());
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(2)
                                , holder.iamgeView3_Patient, options());

                    }
                } else {

                    holder.iamgeView1_Patient.setVisibility(View.GONE);
                    holder.iamgeView2_Patient.setVisibility(View.GONE);
                    holder.iamgeView3_Patient.setVisibility(View.GONE);
                }
            }else {
                // With no SMALLIMAGES at all, the whole picture strip of the patient half is
                // hidden.
                holder.LinearLayout_Patient_2.setVisibility(View.GONE);
            }
        } else {
            // The doctor branch mirrors the patient one, with its own views. It takes the picture
            // list from IMAGES instead of SMALLIMAGES and sets the avatar placeholder as a
            // background rather than loading it.
            holder.LinearLayout_Patient.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getTITLE())) {
                holder.textview_title_Doctor.setVisibility(View.VISIBLE);
                holder.textview_title_Doctor.setText(item.getTITLE());

            }else {
                holder.textview_title_Doctor.setVisibility(View.GONE);
            }

            holder.textview_contect_Doctor.setText(item.getCONTENT());
            holder.time_Doctor.setText(item.getDATETIME());


            // A missing sex is treated as not "F". This only picks the placeholder
            // background when PIC is empty.
            if ("F".equals(item.getSEX())) {
                if (!TextUtils.isEmpty(item.getPIC())) {
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+item.getPIC()
                            , holder.imageview_Doctor, options2());
                }else {
                    holder.imageview_Doctor.setBackgroundResource(R.mipmap.doctorfnull);
                }
            } else {
                if (!TextUtils.isEmpty(item.getPIC())) {
                    ImageLoader.getInstance().displayImage(configureBean.stringIP+item.getPIC()
                            , holder.imageview_Doctor, options2());
                }else {
                    holder.imageview_Doctor.setBackgroundResource(R.mipmap.doctorwnull);
                }
            }

            String doctor_images = item.getIMAGES();
            if (!TextUtils.isEmpty(doctor_images)) {
                // Same split rules as the patient list: "x;y;z;w" fills the three views with x, y
                // and z and ignores w.
                List<String> result1 = Arrays.asList(doctor_images.split(";"));

                if (result1.size() > 0) {

                    if (result1.size() == 1) {
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0)
                                , holder.iamgeView1_Doctor, options());
                        holder.iamgeView2_Doctor.setImageBitmap(null);
                        holder.iamgeView3_Doctor.setImageBitmap(null);
                    } else if (result1.size() == 2) {
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0)
                                , holder.iamgeView1_Doctor, options());
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(1)
                                , holder.iamgeView2_Doctor, options());
                        holder.iamgeView3_Doctor.setImageBitmap(null);
                    } else if (result1.size() >= 3) {
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(0)
                                , holder.iamgeView1_Doctor, options());
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(1)
                                , holder.iamgeView2_Doctor, options());
                        ImageLoader.getInstance().displayImage(configureBean.stringIP+result1.get(2)
                                , holder.iamgeView3_Doctor, options());
                    }
                } else {

                    holder.iamgeView1_Doctor.setVisibility(View.GONE);
                    holder.iamgeView2_Doctor.setVisibility(View.GONE);
                    holder.iamgeView3_Doctor.setVisibility(View.GONE);
                }
            }else {
                holder.LinearLayout_Doctor_2.setVisibility(View.GONE);
            }
        }

        // Listeners are attached to both halves on every row, and each one checks USEROLE again.
        // Patient listeners act only on role 0 and doctor listeners only on exactly 1, so a
        // doctor-half row with any other nonzero role ignores taps.
        holder.iamgeView1_Patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(item.getUSEROLE()) == 0) {
                    Log.e("--hhaha----", "onClick: ");
                    // The patient thumbnails come from SMALLIMAGES, but the tap reports the entry
                    // at the same index in IMAGES, without the server prefix. If getIMAGES()
                    // returns null here, split throws NullPointerException.
                    List<String> strings = Arrays.asList(item.getIMAGES().split(";"));
                    // A string whose first segment is not empty always splits into at least one
                    // entry. An IMAGES made only of ';' characters splits into none, and get(0)
                    // then throws IndexOutOfBoundsException.
                    mCallback.click(strings.get(0));
                }

            }
        });

        holder.iamgeView2_Patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(item.getUSEROLE()) == 0) {
                    Log.e("--hhaha----", "onClick: ");
                    List<String> strings = Arrays.asList(item.getIMAGES().split(";"));
                    // The size guard keeps a one-entry IMAGES from throwing; the tap is then
                    // ignored.
                    if (strings.size()>1) {
                        mCallback.click(strings.get(1));
                    }
                }

            }
        });

        holder.iamgeView3_Patient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(item.getUSEROLE()) == 0) {
                    Log.e("--hhaha----", "onClick: ");
                    List<String> strings = Arrays.asList(item.getIMAGES().split(";"));
                    if (strings.size()>2) {
                        mCallback.click(strings.get(2));
                    }
                }

            }
        });


        holder.iamgeView1_Doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(item.getUSEROLE()) == 1) {
                    Log.e("--hhaha----", "onClick: ");
                    List<String> strings = Arrays.asList(item.getIMAGES().split(";"));
                    // The lookup is the same as on the patient side, but here IMAGES is also the
                    // list shown, so the reported path matches the picture that was tapped.
                    mCallback.click(strings.get(0));
                }

            }
        });

        holder.iamgeView2_Doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(item.getUSEROLE()) == 1) {
                    Log.e("--hhaha----", "onClick: ");
                    List<String> strings = Arrays.asList(item.getIMAGES().split(";"));
                    if (strings.size()>1) {
                        mCallback.click(strings.get(1));
                    }
                }

            }
        });

        holder.iamgeView3_Doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(item.getUSEROLE()) == 1) {
                    Log.e("--hhaha----", "onClick: ");
                    List<String> strings = Arrays.asList(item.getIMAGES().split(";"));
                    if (strings.size()>2) {
                        mCallback.click(strings.get(2));
                    }
                }

            }
        });


        return convertView;
    }

    /**
     * Options for attached pictures, with a corner radius of 0 so bitmaps stay unrounded. RGB_565
     * uses 2 bytes per pixel instead of the 4 of ARGB_8888 and has no alpha channel.
     * resetViewBeforeLoading(false) leaves the previous bitmap in the view while the new one
     * loads.
     */
    private DisplayImageOptions options(){
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .resetViewBeforeLoading(false)
                .displayer(new RoundedBitmapDisplayer(0))  //可以圆角
                .build();  //设置参数
        return options;
    }

    /**
     * Same settings as options() except a corner radius of 360, used for the avatars. Each call
     * builds a new options object and overwrites the options field.
     */
    public DisplayImageOptions options2(){
        //配置图片加载及显示选项（还有一些其他配置可以自行研究）
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .decodingOptions(new BitmapFactory.Options())
                .resetViewBeforeLoading(false)
                .displayer(new RoundedBitmapDisplayer(360))  //可以圆角
                .build();  //设置参数
        return options;
    }


    /**
     * Groups one row's views, with one set for each half; the _2 layouts are what the code hides
     * when a half has no picture list.
     */
    static class Viewhodler {
        LinearLayout LinearLayout_Patient;
        LinearLayout LinearLayout_Patient_2;
        ImageView imageview_Patient;
        TextView textview_time_Patient;
        TextView textview_title_Patient;
        TextView textview_contect_Patient;

        ImageView iamgeView1_Patient;
        ImageView iamgeView2_Patient;
        ImageView iamgeView3_Patient;


        LinearLayout LinearLayout_Doctor;
        LinearLayout LinearLayout_Doctor_2;
        ImageView imageview_Doctor;
        TextView time_Doctor;
        TextView textview_title_Doctor;
        TextView textview_contect_Doctor;

        ImageView iamgeView1_Doctor;
        ImageView iamgeView2_Doctor;
        ImageView iamgeView3_Doctor;
    }
    /**
     * Supplied through the constructor; click receives a relative image path taken from IMAGES,
     * without the server address prefix.
     */
    public interface Callback{
        void click(String image);
    }
}
