/*
 * Lists doctors drawn from the data of the first bean in the supplied list. Each row shows name,
 * title, hospital and department, a sex icon with a placeholder avatar, and then a photo loaded by
 * URL. Views are cached in a ViewHolder1 stored as the row tag. Tapping "contract" opens
 * SelectServcePackageActivity with the doctor's DR plus the pcid and uerid given to the
 * constructor. Tapping the abstract hands the row position to the host's callback.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.familydoctor.moble.SelecterDoctorBean;
import com.example.wangning.ylianw.fragmnet.familydoctor.renew.SelectServcePackageActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method reads list.get(0), so an empty list throws IndexOutOfBoundsException as soon as the
 * view asks for the count.
 */
public class SelecterDoctorAdpter extends BaseAdapter {
    private Context context;
    private List<SelecterDoctorBean> list = new ArrayList<>();
    private mCallBack mCallBack;
    /**
     * pcid and uerid are stored only to be forwarded as Intent extras when a contract is tapped.
     */
    private String pcid;
    private String uerid;

    public SelecterDoctorAdpter(Context context, List<SelecterDoctorBean> list, mCallBack mCallBack, String pcid, String uerid) {
        this.list = list;
        this.context = context;
        this.mCallBack = mCallBack;
        this.pcid = pcid;
        this.uerid = uerid;
    }

    @Override
    public int getCount() {
        // The row count is the size of the first bean's data list; any other beans in list are
        // ignored.
        return list.get(0).getData().size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(0).getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the data is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder1 viewHolder1;
        // A fresh row is inflated only when there is no view to recycle; otherwise the holder
        // saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.familydoctor_selecterdoctoor_listview_itme, parent, false);
            viewHolder1 = new ViewHolder1();
            viewHolder1.iv_Doctor_Phone = convertView.findViewById(R.id.iv_Doctor_Phone);
            viewHolder1.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder1.im_SEX = convertView.findViewById(R.id.im_SEX);
            viewHolder1.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder1.TV_Title = convertView.findViewById(R.id.TV_Title);
            viewHolder1.tv_hospital_name = convertView.findViewById(R.id.tv_hospital_name);
            viewHolder1.tv_Department = convertView.findViewById(R.id.tv_Department);
            viewHolder1.tv_Doctor_abstract = convertView.findViewById(R.id.tv_Doctor_abstract);
            viewHolder1.tv_Contract = convertView.findViewById(R.id.tv_Contract);
            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        final List<SelecterDoctorBean.DataBean> data = list.get(0).getData();
        final SelecterDoctorBean.DataBean dataBean = data.get(position);
        viewHolder1.tv_name.setText(dataBean.getNAME());
        if (dataBean.getSEX() != null) {
            // "F", "女" or "2" select the female icon and avatar; "M", "男" or "1" select the male
            // ones. Any other non-null value changes neither image, so a recycled row keeps its
            // previous images.
            if (dataBean.getSEX().equals("F") || dataBean.getSEX().equals("女") || dataBean.getSEX().equals("2")) {
                viewHolder1.im_SEX.setBackgroundResource(R.mipmap.familydoctorwoman);
                viewHolder1.iv_Doctor_Phone.setImageResource(R.mipmap.doctorfnull);
            } else if (dataBean.getSEX().equals("M") || dataBean.getSEX().equals("男") || dataBean.getSEX().equals("1")) {
                viewHolder1.im_SEX.setBackgroundResource(R.mipmap.familydoctorman);
                viewHolder1.iv_Doctor_Phone.setImageResource(R.mipmap.doctorwnull);
            }
        }else {
            viewHolder1.im_SEX.setBackgroundResource(R.mipmap.familydoctorman);
            viewHolder1.iv_Doctor_Phone.setImageResource(R.mipmap.doctorwnull);
        }
        viewHolder1.TV_Title.setText(dataBean.getTITLECN());
        viewHolder1.tv_hospital_name.setText(dataBean.getHOSPCN());
        viewHolder1.tv_Department.setText(dataBean.getDEPTCN());
        // The placeholder set above stays in place until the photo finishes loading.
        viewHolder1.iv_Doctor_Phone.setTag(dataBean.getPHOTO());

        // The tag was just set to PHOTO, so this holds whenever PHOTO is non-null; the URL is
        // configureBean.getStringIP() followed by the PHOTO path.
        if (viewHolder1.iv_Doctor_Phone.getTag() != null && viewHolder1.iv_Doctor_Phone.getTag().equals(dataBean.getPHOTO())) {
            /**
             * 加载图片
             * 参数1：图片url地址
             * 参数2：显示图片的控件
             * 参数3: 显示图片设置
             */
            ImageLoader.getInstance().displayImage(configureBean.getStringIP()  + dataBean.getPHOTO(), viewHolder1.iv_Doctor_Phone, Optionsnull());
        }
        viewHolder1.tv_Contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the doctor's DR and the stored uerid and pcid to the
                // package-selection screen.
                Intent intent = new Intent(context, SelectServcePackageActivity.class);
                intent.putExtra("DR", dataBean.getDR());
                intent.putExtra("uerid", uerid);
                intent.putExtra("pcid", pcid);
                context.startActivity(intent);
            }
        });
        viewHolder1.tv_Doctor_abstract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the host must look up the doctor in its own copy
                // of the data.
                mCallBack.callback(position);

            }
        });


        return convertView;
    }

    /**
     * Options cache both in memory and on disk, apply EXIF orientation, decode as RGB_565 (2 bytes
     * per pixel), and draw with a corner radius of 360.
     */
    private DisplayImageOptions Optionsnull() {
        DisplayImageOptions option = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(360))
                .build();
        return option;
    }


    /**
     * Holds the row's views, stored as the convertView tag so findViewById runs only when a row is
     * first inflated.
     */
    static class ViewHolder1 {
        ImageView iv_Doctor_Phone, im_SEX;
        TextView tv_name, TV_Title, tv_hospital_name, tv_Department, tv_Doctor_abstract, tv_Contract;
    }

    /**
     * Called with the row position when a doctor's abstract text is tapped.
     */
    public interface mCallBack {
        void callback(int position);
    }
}
