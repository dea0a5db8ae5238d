/*
 * Shows a list of doctors from Keshifragment3 data: name, EMPTYPENM, department, hospital and a
 * photo with slightly rounded corners. Unlike DepartmentsAdpter it reuses recycled row views. A
 * holder is kept in each view's tag, so findViewById runs only when a view is first inflated.
 * Since a view can come back showing an earlier doctor, each bind rewrites the four texts and
 * either reloads or clears the photo.
 */
package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.shouye.Keshifragment3;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class DepartmentsAdpter2 extends BaseAdapter {
    private Context context;
    private ArrayList<Keshifragment3.DataBean> list;
    /**
     * Rebuilt on each bind; enables memory and disk caching, RGB_565 decoding and a corner radius
     * of 20 for photos.
     */
    private DisplayImageOptions options;
    public DepartmentsAdpter2(Context context, ArrayList<Keshifragment3.DataBean> list) {
        this.context = context;
        this.list = list;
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
        // Returns 0 for every row, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // With no recycled view, inflate the layout, look up its views once and store the holder
        // as the tag. Otherwise the tag already holds the holder from that first pass.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yishengxiangqing_item, parent, false);
            hodler = new ViewHodler();
            hodler.NAME = (TextView) convertView.findViewById(R.id.familydoctor_sign_name);
            hodler.EMPTYPENM = (TextView) convertView.findViewById(R.id.familydoctor_sign_zhuzhiyishi);
            hodler.PHOTO = (ImageView) convertView.findViewById(R.id.ImageView);
            hodler.DEPTNM = (TextView) convertView.findViewById(R.id.familydoctor_sign_keshi);
            hodler.HOSPNM = (TextView) convertView.findViewById(R.id.familydoctor_sign_yiyuanname);
            hodler.dianjitextview = (TextView) convertView.findViewById(R.id.shouye_keshixiangqingyuyueguahao);

            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // Indexes the list directly, so position must be below list.size(), which getCount
        // reports.
        Keshifragment3.DataBean dataBean = list.get(position);
        hodler.NAME.setText(dataBean.getNAME());
        hodler.EMPTYPENM.setText(dataBean.getEMPTYPENM());
        hodler.DEPTNM.setText(dataBean.getDEPTNM());
        hodler.HOSPNM.setText(dataBean.getHOSPNM());
        Log.e("-----", "getView: "+dataBean.getNAME());
        //进行ImageLoader参数设置
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
        // A null or empty path starts no load; the row's pending load is cancelled and its image
        // cleared so a reused view does not keep the previous doctor's photo.
        if (dataBean.getPHOTO()!=null && !"".equals(dataBean.getPHOTO())){
            // A PHOTO path of "p/1.jpg" is loaded from stringIP immediately followed by "p/1.jpg".
            ImageLoader.getInstance().displayImage(configureBean.stringIP + dataBean.getPHOTO()
                    , hodler.PHOTO, options);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(hodler.PHOTO);
            hodler.PHOTO.setImageDrawable(null);
        }
       return convertView;
    }

    /**
     * Caches one row view's children; it is stored as the view's tag so recycled views skip the
     * lookups.
     */
    static class ViewHodler {
        private TextView NAME;
        private TextView EMPTYPENM;
        private TextView DEPTNM;
        private TextView HOSPNM;
        private ImageView PHOTO;
        public TextView dianjitextview;
    }
}
