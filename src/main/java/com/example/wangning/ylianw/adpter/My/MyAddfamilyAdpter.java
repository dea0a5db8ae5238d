/*
 * Binds a list of family-member beans to row tiles, where each row shows a name, a relationship
 * label and an age, and the last position is always drawn as a "+" tile for adding a member.
 * getView inflates the row layout only for a new view and caches its children and default text
 * styling in a ViewHoder. Two callbacks reach the host. Callback receives the ID of a member whose
 * cancel icon was tapped, just before the adapter removes that entry from the shared list and
 * refreshes. Callback1 receives the "+" tile's view when it is tapped.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.my.APP_Y_PHONE_USER_FRIEND_GETBean;
import com.example.wangning.ylianw.myview.JZADScoreTextView;

import java.util.List;

public class MyAddfamilyAdpter extends BaseAdapter implements View.OnClickListener{
    private Context context;
    private List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean>list;
    /**
     * When true, rows other than the self entry show the cancel icon and can be removed; when
     * false the icon stays hidden.
     */
    private boolean aBoolean;
    private int index;
    private Callback mCallback;
    private Callback1 mCallback1;
    private String id,id1;
    /**
     * Called with the bean ID of a member just before that member is removed from the list.
     */
    public interface Callback{
        public void click(String id);
    }
    /**
     * Called with the clicked view when the trailing "+" tile is tapped.
     */
    public interface Callback1{
        public void click1(View view);
    }
    public MyAddfamilyAdpter(Context context, List<APP_Y_PHONE_USER_FRIEND_GETBean.DataBean> list,
                             boolean aBoolean, MyAddfamilyAdpter.Callback callback,Callback1 callback1
    ) {
        this.context = context;
        // The caller's list is kept by reference, so removals made in getView also change the
        // caller's list.
        this.list = list;
        this.aBoolean=aBoolean;
        this.mCallback=callback;
        this.mCallback1=callback1;
    }
    @Override
    public void onClick(View v) {
    }

    /**
     * @return 有几个item
     */
    @Override
    public int getCount() {
        // The last entry is drawn as the "+" tile, so the count includes it; an empty list gives
        // zero rows and no "+" tile.
        return list.size();
    }

    /**
     * @param position 位置
     * @return item
     */
    @Override
    public Object getItem(final int  position) {
        return position;
    }

    /**
     * @param position 位置
     * @return id
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * @param position    位置
     * @param convertView 缓存view
     * @param parent      父布局
     * @return view
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyAddfamilyAdpter.ViewHoder viewHoder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wode_tianjiajiatingchenyaun_aa, parent, false);
            viewHoder = new MyAddfamilyAdpter.ViewHoder();
            viewHoder.textView = (TextView) convertView.findViewById(R.id.tv_content);
            viewHoder.relativeLayout=(RelativeLayout)convertView.findViewById(R.id.RelativeLayout2);
            viewHoder.jzasScoreTextView=(JZADScoreTextView)convertView.findViewById(R.id.jiatingguanxi_textview);
            viewHoder.agetextview=(TextView)convertView.findViewById(R.id.textview_age);
            viewHoder.imageView=(ImageView) convertView.findViewById(R.id.iv_cancel);
            viewHoder.zongrelativelaout=(RelativeLayout)convertView.findViewById(R.id.zongrelativelaout);
            // Default colors, size and clickability are captured once at inflation so that rows
            // reused after showing the "+" tile can be restored.
            viewHoder.defaultTextColors=viewHoder.textView.getTextColors();
            viewHoder.defaultTextSize=viewHoder.textView.getTextSize();
            viewHoder.defaultClickable=viewHoder.relativeLayout.isClickable();
            convertView.setTag(viewHoder);
        } else {
            //复用 上ListView不显示出来的
            viewHoder = (MyAddfamilyAdpter.ViewHoder) convertView.getTag();
        }
        // Member details are bound only when PNAME is set.
        final APP_Y_PHONE_USER_FRIEND_GETBean.DataBean healthgridView = list.get(position);
        if (healthgridView.getPNAME()!=null){
            viewHoder.zongrelativelaout.setVisibility(View.VISIBLE);
            viewHoder.relativeLayout.setBackgroundResource(R.mipmap.wode_tianjiachengyaun_name);
            Log.e("----postion---0", "getView: "+position );
            viewHoder.textView.setText(healthgridView.getPNAME());
            // Codes 00 through 07 map to fixed labels (self, spouse, child, sibling, parent,
            // relative, friend, other); any other code sets no label.
            if(healthgridView.getRELATIONSHIP()!=null){
                if(healthgridView.getRELATIONSHIP().equals("00")){
                    viewHoder.jzasScoreTextView.setText("本人");
                }else if (healthgridView.getRELATIONSHIP().equals("01")){
                    viewHoder.jzasScoreTextView.setText("配偶");
                }else if (healthgridView.getRELATIONSHIP().equals("02")){
                    viewHoder.jzasScoreTextView.setText("子女");
                }else if (healthgridView.getRELATIONSHIP().equals("03")){
                    viewHoder.jzasScoreTextView.setText("兄弟姐妹");
                }else if (healthgridView.getRELATIONSHIP().equals("04")){
                    viewHoder.jzasScoreTextView.setText("父母");
                }else if (healthgridView.getRELATIONSHIP().equals("05")){
                    viewHoder.jzasScoreTextView.setText("亲戚");
                }else if (healthgridView.getRELATIONSHIP().equals("06")){
                    viewHoder.jzasScoreTextView.setText("朋友");
                }else if (healthgridView.getRELATIONSHIP().equals("07")){
                    viewHoder.jzasScoreTextView.setText("其他");
                }
            }
            viewHoder.agetextview.setText(healthgridView.getPAGE()+"岁");
            if(healthgridView.getRELATIONSHIP()!=null){
                // parseInt turns "00" into 0, so the self entry never gets a cancel icon; a
                // non-numeric code throws NumberFormatException here.
                if(Integer.parseInt(healthgridView.getRELATIONSHIP())==0){
                    viewHoder.imageView.setVisibility(View.GONE);
                }else {
                    if (aBoolean){
                        viewHoder.imageView.setVisibility(View.VISIBLE);
                        viewHoder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the one captured at bind time; removing it and
                                // calling notifyDataSetChanged rebinds all rows, so the remaining
                                // rows get listeners with their new positions.
                                mCallback.click(list.get(position).getID());
                                list.remove(position);
                                notifyDataSetChanged();
                            }
                        });
                    }else {
                        viewHoder.imageView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The last position is always the "+" tile and overrides any member text bound above; for
        // example, with three entries, position 2 shows "+" and tapping it calls Callback1.
        if (position==list.size()-1){
            viewHoder.textView.setText("+");
            viewHoder.textView.setTextColor(Color.argb(255,230,230,230));
            // setTextSize(float) uses scaled pixels, while the restore below uses COMPLEX_UNIT_PX
            // because getTextSize reports raw pixels.
            viewHoder.textView.setTextSize(20);
            viewHoder.imageView.setVisibility(View.GONE);
            viewHoder.agetextview.setText("");
            viewHoder.relativeLayout.setBackgroundResource(R.mipmap.wode_tianjiachengyaun);

            viewHoder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                        mCallback1.click1(v);
                }
            });
        } else {
            // Restoring the defaults and removing the click listener undoes the "+" styling when a
            // recycled "+" view is reused for a member row.
            viewHoder.textView.setTextColor(viewHoder.defaultTextColors);
            viewHoder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHoder.defaultTextSize);
            viewHoder.relativeLayout.setOnClickListener(null);
            viewHoder.relativeLayout.setClickable(viewHoder.defaultClickable);
        }
        return convertView;
    }
    /**
     * Holds one inflated row's child views and default styling, stored as that row's tag.
     */
    static class ViewHoder {
        private TextView textView;
        private TextView agetextview;
        private RelativeLayout relativeLayout;
        private ImageView imageView;
        private JZADScoreTextView jzasScoreTextView;
        private RelativeLayout zongrelativelaout;
        private ColorStateList defaultTextColors;
        private float defaultTextSize;
        private boolean defaultClickable;
    }
}
