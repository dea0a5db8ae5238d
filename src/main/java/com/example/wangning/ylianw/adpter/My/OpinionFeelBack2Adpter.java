/*
 * Shows each OpinionFeelBackBean as one row of the opinion layout, with its getString1 text. It
 * uses the inflater and the typed getItem from the Myadpyer base class, and caches the single
 * TextView in a Viewhodler tag so recycled rows skip the lookup.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.my.OpinionFeelBackBean;
import com.example.wangning.ylianw.coom.Myadpyer;

public class OpinionFeelBack2Adpter extends Myadpyer<OpinionFeelBackBean> {
    public OpinionFeelBack2Adpter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Viewhodler viewhodler;
        if (view == null) {
            view = getInflater().inflate(R.layout.opinion, viewGroup, false);
            viewhodler = new Viewhodler();
            viewhodler.textView = (TextView) view.findViewById(R.id.textview_title);
            view.setTag(viewhodler);
        } else {
            viewhodler = (Viewhodler) view.getTag();
        }
        OpinionFeelBackBean item = getItem(i);
        viewhodler.textView.setText(item.getString1());
        return view;
    }

    static class Viewhodler {
        TextView textView;
    }
}
