package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * One line of text that scrolls up to the next line. The caller drives it from a Handler: next()
 * arms the scroll-up animations, then setText() brings the new line in from below while the old one
 * leaves at the top.
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Animation mInUp, mOutUp;

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        mInUp = createAnim(1f, 0f);
        mOutUp = createAnim(0f, -1f);
    }

    private Animation createAnim(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    /** 向上滚动: the next setText scrolls the new line up into place. */
    public void next() {
        if (getInAnimation() != mInUp) setInAnimation(mInUp);
        if (getOutAnimation() != mOutUp) setOutAnimation(mOutUp);
    }
}
