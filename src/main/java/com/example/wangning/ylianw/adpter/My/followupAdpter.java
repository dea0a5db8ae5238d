/*
 * Lists FollowupRecordBEan items in the wode_suifengjilu_item row layout, placing each bean's four
 * strings into four text views in order. getView inflates a row only when no recycled view is
 * offered. It keeps the row's views in a ViewHodler tag and then sets all four texts for the
 * current item.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.my.FollowupRecordBEan;

import java.util.List;

public class followupAdpter extends BaseAdapter {
    private Context context;
    /**
     * Stored by reference, and getCount and getView read it directly, so after the caller changes
     * it, notifyDataSetChanged is needed before the list shows the change.
     */
    private List<FollowupRecordBEan> list;

    public followupAdpter(Context context, List<FollowupRecordBEan> list) {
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
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler=null;
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.wode_suifengjilu_item,parent,false);
            viewHodler=new ViewHodler();
            // The two image views are kept in fields named textView7 and textView8; nothing here
            // sets their content, so they show whatever the layout defines.
            viewHodler.textView7=(ImageView) convertView.findViewById(R.id.ImageView);
            viewHodler.textView8=(ImageView) convertView.findViewById(R.id.ImageView2);


            viewHodler.textView1=(TextView) convertView.findViewById(R.id.familydoctor_sign_name);
            viewHodler.textView2=(TextView) convertView.findViewById(R.id.familydoctor_sign_zhuzhiyishi);
            viewHodler.textView3=(TextView) convertView.findViewById(R.id.familydoctor_sign_yiyuanname);
            viewHodler.textView4=(TextView) convertView.findViewById(R.id.familydoctor_sign_keshi);
            convertView.setTag(viewHodler);
        }else {
            viewHodler=(ViewHodler) convertView.getTag();
        }
        FollowupRecordBEan keshixiangqing=list.get(position);
        // All four texts are set on every call, so a recycled row never keeps the previous item's
        // strings, and a null string leaves its view empty.
        viewHodler.textView1.setText(keshixiangqing.getString1());
        viewHodler.textView2.setText(keshixiangqing.getString2());
        viewHodler.textView3.setText(keshixiangqing.getString3());
        viewHodler.textView4.setText(keshixiangqing.getString4());
        return convertView;
    }
    static class ViewHodler{
        private TextView textView1,textView2,textView3,textView4,textView5,textView6;
        private ImageView textView7,textView8;
    }
}
