/*
 * Lists feedback entries as chat-style rows: the user's own suggestion fills the left block, and
 * when the entry carries a reply, the reply also fills the right block. getView inflates the row
 * layout only for a new view, keeps its child views in a Viewhodler stored as the view's tag, and
 * then uses the entry's REPLYFLAG to choose which blocks to fill. Both avatars go through the
 * shared ImageLoader with the rounded options from Optionscircular, and configureBean.stringIP is
 * the URL prefix.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.MyopinionBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class Opinionadpter extends BaseAdapter {


    /**
     * Every adapter method reads this list, and it is stored by reference, so the rows show the
     * caller's list as it is.
     */
    List<MyopinionBean.DataBean>list;


    private LayoutInflater mInflater;

    public Opinionadpter(List<MyopinionBean.DataBean> list, Context mContext) {
        this.list=list;
        this.mInflater = LayoutInflater.from(mContext);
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
        // The row index doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewhodler viewHolder = null;
        // A null convertView means there is no recycled row to reuse, so the layout is inflated
        // and its child views are looked up once; a recycled row gets its holder back from the tag
        // instead.
        if (convertView == null) {
            // 获取组件布局
            convertView =mInflater.inflate(R.layout.inquirerecord_item2, null);
            viewHolder = new Viewhodler();


            viewHolder.LL_right = (LinearLayout) convertView.findViewById(R.id.LL_right);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.imageview);
            viewHolder.text = (TextView) convertView.findViewById(R.id.textview);
            viewHolder.LinearLayout2 = (LinearLayout) convertView.findViewById(R.id.LinearLayout2);
            // LinearLayout2 is hidden once, when the row is inflated, and nothing here shows it
            // again, so recycled rows keep it hidden.
            viewHolder.LinearLayout2.setVisibility(View.GONE);

            viewHolder.lefeTItle= (TextView) convertView.findViewById(R.id.textview_title);

            viewHolder.leftcontenttextview= (TextView) convertView.findViewById(R.id.textview_contect);


            viewHolder.LL_left = (LinearLayout) convertView.findViewById(R.id.LL_left);
            viewHolder.imageview_lfte = (ImageView) convertView.findViewById(R.id.imageview_lfte);
            viewHolder.textview_left_time = (TextView) convertView.findViewById(R.id.textview_left);
            viewHolder.textview_title_left = (TextView) convertView.findViewById(R.id.textview_title_left);
            viewHolder.textview_contect_left = (TextView) convertView.findViewById(R.id.textview_contect_left);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Viewhodler) convertView.getTag();
        }


        // REPLYFLAG is a numeric string that must parse as an integer: 0 means the entry has no
        // reply, and any other number means it has one.
        if (Integer.parseInt(list.get(position).getREPLYFLAG())==0){

            // The reply block must be hidden explicitly because a recycled row may last have shown
            // an entry that had a reply.
            viewHolder.LL_right.setVisibility(View.GONE);


            ImageLoader.getInstance().displayImage(configureBean.stringIP + list.get(position).getUSER_PIC(), viewHolder.imageview_lfte, Optionscircular());

            // SUGGESTDATE must contain at least one 'T', since strings[1] is read; splitting on it
            // and joining the parts with a space turns 'dateTtime' into 'date time'.
            String[]strings=list.get(position).getSUGGESTDATE().split("T");
            viewHolder.textview_left_time.setText(strings[0]+" "+strings[1]);

            viewHolder.textview_title_left.setText(list.get(position).getTITLE());

            viewHolder.textview_contect_left.setText(list.get(position).getSUGGESTCONTENT());

        }else {

            // A reply row shows both blocks, so the right block is made visible again in case the
            // recycled view last held an entry with no reply.
            viewHolder.LL_right.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().displayImage(configureBean.stringIP + list.get(position).getUSER_PIC(), viewHolder.imageview_lfte, Optionscircular());

            String[]strings=list.get(position).getSUGGESTDATE().split("T");
            viewHolder.textview_left_time.setText(strings[0]+" "+strings[1]);

            viewHolder.textview_title_left.setText(list.get(position).getTITLE());

            viewHolder.textview_contect_left.setText(list.get(position).getSUGGESTCONTENT());

            // The reply side uses REPLY_PIC, REPLYDATE and REPLYCONTENT but reuses the entry's
            // TITLE, so both blocks show the same title.
            ImageLoader.getInstance().displayImage(configureBean.stringIP + list.get(position).getREPLY_PIC(), viewHolder.icon, Optionscircular());

            // REPLYDATE needs a 'T' for the same reason as SUGGESTDATE above.
            String[]strings1=list.get(position).getREPLYDATE().split("T");
            viewHolder.text.setText(strings1[0]+" "+strings1[1]);

            viewHolder.lefeTItle.setText(list.get(position).getTITLE());

            viewHolder.leftcontenttextview.setText(list.get(position).getREPLYCONTENT());
        }
        return convertView;
    }
    /**
     * Caches the child views of one inflated row so that rebinding skips findViewById. The fields
     * lefeTItle and leftcontenttextview are bound to views in the reply (right) block.
     */
    static class Viewhodler{

        LinearLayout LL_left,LL_right;
        ImageView imageview_lfte,icon;
        TextView textview_contect_left,textview_title_left,textview_left_time,text,leftcontenttextview,lefeTItle,rightcontenttextview,rightTItle;
        LinearLayout LinearLayout2;

    }
    /**
     * Builds a new options object on each call with memory and disk caching, EXIF orientation
     * applied, RGB_565 bitmaps at 2 bytes per pixel instead of 4, and a 300-pixel corner radius,
     * which rounds a square image up to 600 pixels wide into a full circle.
     */
    public DisplayImageOptions Optionscircular(){
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(300))
                .build();
        return options;
    }

}
