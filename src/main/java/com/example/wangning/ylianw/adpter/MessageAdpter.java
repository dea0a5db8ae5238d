package com.example.wangning.ylianw.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.shouye.MessageBean;
import com.example.wangning.ylianw.coom.Myadpyer;

/**
 * List adapter for notification messages, binding title, remark, time and read state per row.
 */
public class MessageAdpter extends Myadpyer<MessageBean.DataBean> {
    private View Tiem;

    /**
     * Holds the row's child views so recycled rows skip repeated findViewById lookups.
     */
    static class Viewhodler {
        TextView textView1, textView2, Tiem;
        RelativeLayout ll_continuer;
        TextView tv;
        TextView state_textview;
    }

    public MessageAdpter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Viewhodler viewhodler;
        if (convertView == null) {
            // Inflated without a parent, so the row's root layout params from the XML are not
            // applied.
            convertView = getInflater().inflate(R.layout.xiaoxi_item, null);
            viewhodler = new Viewhodler();
            viewhodler.textView1 = (TextView) convertView.findViewById(R.id.qianyuechenggong);
            viewhodler.textView2 = (TextView) convertView.findViewById(R.id.text);
            viewhodler.Tiem = (TextView) convertView.findViewById(R.id.shijain);
            viewhodler.ll_continuer = (RelativeLayout) convertView.findViewById(R.id.ll_continuer);
            viewhodler.tv = (TextView) convertView.findViewById(R.id.tv);
            viewhodler.state_textview = (TextView) convertView.findViewById(R.id.state_textview);
            convertView.setTag(viewhodler);
        } else {
            viewhodler = (Viewhodler) convertView.getTag();
        }
        MessageBean.DataBean data = getItem(position);
        viewhodler.textView1.setText(data.getPUSH_TITLE());
        viewhodler.textView2.setText(data.getPUSHR_EMARK());
        // The "" prefix makes a null date the string "null", so this check never sees an empty
        // string and a null date still reaches the split.
        if (!TextUtils.isEmpty("" + data.getPUSH_DATE())) {
            // Splits a value like "2017-05-03T10:20:00" into date and time; a value without "T"
            // leaves only one element and the next line throws.
            String[] Cjtextview = ("" + data.getPUSH_DATE()).split("T");
            viewhodler.Tiem.setText(Cjtextview[0] + " " + Cjtextview[1]);
        }
        // ISREAD must be a numeric string; null or non-numeric text throws. 1 means read, anything
        // else is shown unread.
        if (Integer.parseInt(getItem(position).getISREAD()) == 1) {
            viewhodler.ll_continuer.setBackgroundResource(R.drawable.wode_tongzhixiaoxi_hui);
            // Read rows grey the tv text; unread rows use blue. Both branches set the color so
            // recycled rows never keep the other state.
            viewhodler.tv.setTextColor(Color.argb(255, 179, 179, 179));
            viewhodler.state_textview.setText("已读");
        } else {
            viewhodler.ll_continuer.setBackgroundResource(R.drawable.wode_tongzhixiaoxi);
            viewhodler.state_textview.setText("未读");
            viewhodler.tv.setTextColor(Color.argb(255, 84, 145, 255));
        }
        return convertView;
    }
}
