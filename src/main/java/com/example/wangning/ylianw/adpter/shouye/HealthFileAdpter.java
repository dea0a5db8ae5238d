/*
 * Fills each list row with one health-record entry: hospital, doctor name, department, date and a
 * doctor photo. Rows are recycled through a holder stored as the view's tag, so child views are
 * looked up only when a row is first inflated. The photo first shows a placeholder picked from
 * DRSEX, then is fetched from the configureBean server address plus PHOTO through the shared
 * ImageLoader.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.HealthRecrdBean;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.coom.Myadpyer;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * getItem, getInflater and options360 are not defined here and come from the generic Myadpyer
 * base.
 */
public class HealthFileAdpter extends Myadpyer<HealthRecrdBean.DataBean> {
    public HealthFileAdpter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        HealthRecrdBean.DataBean bean = getItem(position);
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // child views are cached in a new holder; otherwise the holder saved by setTag is reused.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.jiangkangdangan_listview_item, parent, false);
            hodler = new ViewHodler();
                hodler.mName_tv = (TextView) convertView.findViewById(R.id.mName_tv);
                hodler.mDepartment_tv = (TextView) convertView.findViewById(R.id.mDepartment_tv);
                hodler.ImageView= (ImageView) convertView.findViewById(R.id.ImageView);
                hodler.mTime_tv = (TextView) convertView.findViewById(R.id.mTime_tv);
                hodler.image1= (ImageView) convertView.findViewById(R.id.image1);
                hodler.text1 = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(hodler);
        }else{
            hodler= (ViewHodler) convertView.getTag();

        }

        if (bean != null) {
            if (bean.getDRSEX().equals("F")) {
                hodler.ImageView.setImageResource(R.mipmap.doctorwnull);
            } else {
                hodler.ImageView.setImageResource(R.mipmap.doctorfnull);
            }
        }
        hodler.text1.setText(bean.getHOSPNM());
        hodler.mName_tv.setText(bean.getDRNAME());
        hodler.mDepartment_tv.setText(bean.getDEPTNM());
        hodler.ImageView.setTag(bean.getPHOTO());
        // Shows the sex-based placeholder until the photo loads.
        hodler.ImageView.setImageResource("F".equals(bean.getDRSEX()) ? R.mipmap.doctorwnull : R.mipmap.doctorfnull);
        // The tag was just set to PHOTO, so this passes only when PHOTO is not null; the URL is
        // then the configureBean server address plus PHOTO, and a row without a photo keeps its
        // placeholder.
        if (hodler.ImageView.getTag()!=null&&hodler.ImageView.getTag().equals(bean.getPHOTO())) {
            ImageLoader.getInstance().displayImage(configureBean.getStringIP() + bean.getPHOTO(), hodler.ImageView, options360());
        }
        hodler.mTime_tv.setText(bean.getINDATE());
        // Hides the image1 view on the last row only and shows it on every other row.
        if (getCount() - 1 == position) {
            hodler.image1.setVisibility(View.INVISIBLE);

        } else {
            hodler.image1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches one row's child views so findViewById runs only when a row is inflated.
     */
    static class ViewHodler {
        private TextView mName_tv;
        private TextView mDepartment_tv;
        private ImageView ImageView;
        private TextView mTime_tv;
        private ImageView image1;
        private TextView text1;
    }
}
