/*
 * Builds one single-line TextView per notice string inside the ViewFlipper and, when there are two
 * or more, flips through them on a timer with a slide-up animation pair. startWithList replaces
 * every child on each call, so it can be called again with a new list. The click listener is read
 * at tap time, so it may be set before or after the list.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 公告跑马灯: shows one notice line at a time and flips upward to the next every few seconds.
 * A tap on a line reports its position and TextView to the OnItemClickListener.
 */
public class MarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each line stays 3000 ms; with the 500 ms slide below, a line rests for about 2.5 s.
        setFlipInterval(3000);
        // The incoming line moves from one own-height below into place while the outgoing line
        // moves one height up, so the two travel upward together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** 根据公告列表启动轮播 */
    public void startWithList(List<String> notices) {
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Captured per iteration so each click reports its own index; for example, the third
            // notice reports 2.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position, (TextView) v);
                }
            });
            addView(textView);
        }
        // With zero or one line there is nothing to flip to, and stopFlipping also halts a timer
        // started by an earlier list of two or more.
        if (notices.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
