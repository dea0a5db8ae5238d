/*
 * Shows Health.DataBean.ListBean items as rows with a title, a creation time and a rounded image
 * loaded through Universal Image Loader. The adapter starts with an empty list, and the owner
 * swaps in data with setList, which triggers a redraw; rows are recycled through a ViewHolder1
 * kept in the view tag.
 */
package com.example.wangning.ylianw.adpter;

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
import com.example.wangning.ylianw.bean.health.Health;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class MyhealthAdpter extends BaseAdapter {
    private List<Health.DataBean.ListBean> healthList = null;
    private Context context;
    private DisplayImageOptions options;

    public MyhealthAdpter(Context context) {
        this.context = context;
        healthList = new ArrayList<>();
    }

    /**
     * Keeps the given list by reference and asks attached views to redraw; passing null would make
     * getCount throw, since it calls size without a check.
     */
    public void setList(List<Health.DataBean.ListBean> list) {
        this.healthList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Log.e("---getCount---", "getCount: "+healthList.size() );
        return healthList.size();

    }

    @Override
    public Object getItem(int position) {
        return healthList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1 = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.healthlistview_show, parent, false);
            viewHolder1 = new ViewHolder1();
            viewHolder1.textView1 = (TextView) convertView.findViewById(R.id.health_title);
            viewHolder1.textView2 = (TextView) convertView.findViewById(R.id.health_title_context);
            viewHolder1.imageView = (ImageView) convertView.findViewById(R.id.health_portrait);
            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        Health.DataBean.ListBean listBean = healthList.get(position);
        viewHolder1.textView1.setText(listBean.getTITLE());
        // INDATE must contain a "T" separator: a value shaped like "dateTtime" becomes "date
        // time", while a value without "T" yields a one-element array and index 1 throws
        // ArrayIndexOutOfBoundsException.
        String[] Cjtextview = listBean.getINDATE().split("T");
        viewHolder1.textView2.setText(Cjtextview[0] + " " + Cjtextview[1]);
        Log.e("---listBean---", "getView: "+listBean.getTITLE() );
        // Options are rebuilt for each row, with a corner radius of 20 and both memory and disk
        // caching on.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
        // The image address is configureBean.stringIP followed by IMAGEURL; a null IMAGEURL is
        // appended as the text "null".
        ImageLoader.getInstance().displayImage(configureBean.stringIP + listBean.getIMAGEURL(), viewHolder1.imageView, options);
        return convertView;
    }

    static class ViewHolder1 {
        TextView textView1, textView2;
        ImageView imageView;
    }
}
