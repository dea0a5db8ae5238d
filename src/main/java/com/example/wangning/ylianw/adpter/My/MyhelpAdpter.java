/*
 * Lists help topics, one row per SHBean. Each row shows the first question's icon and name, and
 * one helpeView per question in the bean's list2. A row whose Mmint is not 1 shows only its first
 * two questions. Tapping the left area toggles Mmint, rotates the arrow layout and calls
 * notifyDataSetChanged, so getView rebuilds the row with the new visibility. Tapping a question
 * passes its URL and PROBLEM to the Callback, so setCallback must be called before any question is
 * tapped, since mcallback starts out null.
 */
package com.example.wangning.ylianw.adpter.My;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.bean.my.MyhelpBean;
import com.example.wangning.ylianw.fragmnet.wode.ShoucahngBean.SHBean;
import com.example.wangning.ylianw.myview.helpeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyhelpAdpter extends BaseAdapter {

    private List<SHBean> list;
    private Context context;
    private Animation rotate1;
    private Callback mcallback;
    private int STint;
    private View IamgView;

    public MyhelpAdpter(List<SHBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        Log.e("--listcount---", "getCount: " + list.size());
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Loads a fresh rotation animation with a linear interpolator on each bind and stores it
        // in the shared field; every row's click listener reads that field when clicked.
        rotate1 = AnimationUtils.loadAnimation(context, R.anim.myhealth1);
        LinearInterpolator lin = new LinearInterpolator();
        rotate1.setInterpolator(lin);
        final ViewHoder viewHoder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.myhelplistview, viewGroup, false);
            viewHoder = new ViewHoder();
            viewHoder.linearLayout = (LinearLayout) view.findViewById(R.id.right_linearlayout);
            viewHoder.linearLayout_left = (LinearLayout) view.findViewById(R.id.left_linearlayout);
            viewHoder.linearLayout_LL = (LinearLayout) view.findViewById(R.id.ll_LinearLayout);
            viewHoder.name_textview = (TextView) view.findViewById(R.id.name_textview);
            viewHoder.imageView = (ImageView) view.findViewById(R.id.iamgeView1);
            view.setTag(viewHoder);
        } else {
            viewHoder = (ViewHoder) view.getTag();
        }
        // A recycled row keeps the children added for its earlier position, so they are removed
        // before the question views are rebuilt.
        viewHoder.linearLayout.removeAllViews();

        final List<MyhelpBean> list2 = list.get(i).getList2();
        // The icon and name come from the first question, so list2 must be non-empty or get(0)
        // throws.
        ImageLoader.getInstance().displayImage(configureBean.stringIP + list.get(i).getList2().get(0).getINFO(), viewHoder.imageView, Optionscircular());
        viewHoder.name_textview.setText(list.get(i).getList2().get(0).getNAME());
        for (int X = 0; X < list2.size(); X++) {
            helpeView helpView = new helpeView(context);
            TextView textview = (TextView) helpView.findViewById(R.id.textview);
            textview.setText(list2.get(X).getPROBLEM());
            helpView.setVisibility(View.GONE);
            // Copies the loop index into a final local so each listener reads its own question.
            final int finalI = X;
            helpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String answer = list2.get(finalI).getURL();
                    String problem = list2.get(finalI).getPROBLEM();
                    mcallback.mCallbcak(answer,problem);
                }
            });
            viewHoder.linearLayout.addView(helpView);
        }
        for (int o = 0; o < viewHoder.linearLayout.getChildCount(); o++) {
            helpeView tv = (helpeView) viewHoder.linearLayout.getChildAt(o);
            tv.setVisibility(View.GONE);
            if (o == 0 || o == 1) {
                tv.setVisibility(View.VISIBLE);
            }

        }
        // Mmint 1 means expanded and shows every question; any other value shows only indexes 0
        // and 1. For example, five questions collapsed show the first two and hide three.
        if (list.get(i).getMmint() == 1) {
            for (int X = 0; X < viewHoder.linearLayout.getChildCount(); X++) {
                helpeView view2 = (helpeView) viewHoder.linearLayout.getChildAt(X);
                view2.setVisibility(View.VISIBLE);
            }

        } else {
            for (int X = 0; X < viewHoder.linearLayout.getChildCount(); X++) {
                helpeView tv = (helpeView) viewHoder.linearLayout.getChildAt(X);
                tv.setVisibility(View.GONE);
                if (X == 0 || X == 1) {
                    tv.setVisibility(View.VISIBLE);
                }
            }
        }

        viewHoder.linearLayout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded flag lives in the SHBean, so it survives view recycling. Going from
                // 0 to 1 flips the animation's fillAfter, while going from 1 to 0 keeps it
                // unchanged. Any other Mmint value ignores the tap.
                if (list.get(i).getMmint() == 0) {
                    list.get(i).setMmint(1);
                    boolean fillAfter = rotate1.getFillAfter();
                    rotate1.setFillAfter(!fillAfter);
                    viewHoder.linearLayout_LL.startAnimation(rotate1);
                    notifyDataSetChanged();

                } else if (list.get(i).getMmint() == 1) {
                    list.get(i).setMmint(0);
                    boolean fillAfter = rotate1.getFillAfter();
                    rotate1.setFillAfter(fillAfter);
                    viewHoder.linearLayout_LL.startAnimation(rotate1);
                    notifyDataSetChanged();

                }
            }
        });

        return view;
    }

    /**
     * Rounds images with a 300 px corner radius, caching them in memory and on disk and decoding
     * them as RGB_565.
     */
    public DisplayImageOptions Optionscircular() {
        DisplayImageOptions options;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(300))
                .build();
        return options;
    }
    public interface Callback{
        void mCallbcak(String answer, String problem);
    }
    public void setCallback(Callback mCallBack){
        mcallback = mCallBack;
    }

    static class ViewHoder {
        private LinearLayout linearLayout;
        private LinearLayout linearLayout_left;
        private LinearLayout linearLayout_LL;
        private TextView name_textview;
        private ImageView imageView;

    }


}
