/*
 * Draws a switch whose look follows a spring value from 0 (off) to 1 (on): the track colour blends
 * from grey to green and the knob slides by the same fraction. Each button makes its own spring
 * system, and every spring update redraws the view, so redraws happen only while the spring moves.
 * toggleOn changes at once, while the drawing catches up as the spring settles.
 */
package com.example.wangning.ylianw.myview.viewios;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS-style switch: a rounded track that turns green and a white knob that springs from left
 * (off) to right (on). A tap toggles it and tells the OnToggleChanged listener; setToggleOn() and
 * setToggleOff() set it without telling.
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = Color.parseColor("#4ebb7f");
    private static final int OFF_COLOR = Color.parseColor("#dadbda");
    private final Spring spring;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private boolean toggleOn;
    private OnToggleChanged listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Each button owns one spring on its own system, so each switch animates independently.
        spring = new BaseSpringSystem().createSpring();
        spring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                invalidate();
            }

            @Override
            public void onSpringActivate(Spring spring) {
            }

            @Override
            public void onSpringAtRest(Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        listener = onToggleChanged;
    }

    private void toggle() {
        toggleOn = !toggleOn;
        // An end value of 1 or 0 starts the spring toward the new side. The listener gets the new
        // state immediately, before the knob has moved.
        spring.setEndValue(toggleOn ? 1 : 0);
        if (listener != null) listener.onToggle(toggleOn);
    }

    public void setToggleOn() {
        toggleOn = true;
        // Like a tap but silent; if the spring already rests at 1, setEndValue returns early and
        // nothing moves.
        spring.setEndValue(1);
    }

    public void setToggleOff() {
        toggleOn = false;
        spring.setEndValue(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50×30 dp unless the parent's specs limit it.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clamped to 0..1 because this damped spring can overshoot its end value before settling,
        // which would push the knob past the track.
        float progress = (float) Math.max(0, Math.min(1, spring.getCurrentValue()));
        // The track width is capped at 5/3 of the height, so a wider view does not stretch it; a
        // height of 60 allows a width of at most 100.
        float height = getHeight(), width = Math.min(getWidth(), height * 5 / 3), radius = height / 2;
        rect.set(0, 0, width, height);
        paint.setColor(ColorUtils.blendARGB(OFF_COLOR, ON_COLOR, progress));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob centre travels from radius to width - radius, that is, by width - height: width
        // 100, height 60 and progress 0.5 put it at 30 + 20 = 50. Its radius is 2 dp smaller,
        // leaving a rim of track.
        canvas.drawCircle(radius + (width - height) * progress, radius, radius - 2 * density, paint);
    }
}
