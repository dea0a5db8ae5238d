/*
 * Binds hospital beans to recycled rows held in a ViewHodler, setting the name, an optional level
 * badge and a photo. Every holder field is reset on each bind, so a recycled row never keeps the
 * previous hospital's badge or picture. Photos are relative paths prefixed with
 * configureBean.stringIP and loaded through Universal Image Loader's shared instance, which must
 * be initialised before the list is shown.
 */
package com.example.wangning.ylianw.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.FristPageHospital;
import com.example.wangning.ylianw.bean.configureBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Hospital list of the home page: photo, name and level of each hospital.
 */
public class ShouyeAdpter extends BaseAdapter {
    private List<FristPageHospital.DataBean> list;
    private Context context;

    public ShouyeAdpter(List<FristPageHospital.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shoye_yiyuan_adpter1, parent, false);
            hodler = new ViewHodler();
            hodler.imageView = (ImageView) convertView.findViewById(R.id.shouye_yuyueguahao_imageview);
            hodler.name = (TextView) convertView.findViewById(R.id.shouye_yuyueguahao_doctorname);
            hodler.level = (TextView) convertView.findViewById(R.id.shouye_yiyuan_dengji_textview);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        FristPageHospital.DataBean bean = list.get(position);
        hodler.name.setText(bean.getHOSPNM());
        if (!TextUtils.isEmpty(bean.getLEVELNM())) {
            // Two spaces on each side pad the text inside the badge background; for example, a
            // level named 三甲 is shown as "  三甲  ".
            hodler.level.setText("  " + bean.getLEVELNM() + "  ");
            hodler.level.setBackgroundResource(R.drawable.framily_doctor_sign_button);
        } else {
            // An empty level clears both the text and the background (resource 0 removes it), so a
            // recycled row loses the old badge.
            hodler.level.setText("");
            hodler.level.setBackgroundResource(0);
        }
        // The default picture is set first, so a hospital without a photo, or one whose image is
        // still loading, shows it instead of a recycled image.
        hodler.imageView.setImageResource(R.mipmap.yiyuan);
        if (!TextUtils.isEmpty(bean.getPHOTO())) {
            // PHOTO is appended directly to configureBean.stringIP with nothing inserted, so the
            // two must join into a full address.
            ImageLoader.getInstance().displayImage(configureBean.stringIP + bean.getPHOTO(), hodler.imageView);
        }
        return convertView;
    }

    static class ViewHodler {
        ImageView imageView;
        TextView name;
        TextView level;
    }
}
