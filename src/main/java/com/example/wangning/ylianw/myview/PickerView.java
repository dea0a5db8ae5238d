/*
 * Draws the strings as a wheel: each string's y is the centre, plus its distance from the selected
 * index times one row height, plus the current drag offset. Its size and alpha fall off linearly
 * with that distance. Touch moves add to the drag offset and shift the selected index whenever the
 * offset passes half a row, so the offset stays within half a row of zero except at the list's
 * ends. setData resets both the index and the offset.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: a vertical wheel of strings. The selected one is drawn large in the middle, its
 * neighbours smaller and fainter above and below; dragging moves the wheel, and when the finger
 * lifts the wheel settles on the nearest string and reports it to the onSelectListener.
 */
public class PickerView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    /** how far the wheel is dragged off the selected string, in pixels */
    private float mMoveLen;
    private float mLastY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private onSelectListener mSelectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public interface onSelectListener {
        void onSelect(String text);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDataList = datas;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    private float itemHeight() {
        // Row height is a fifth of the view height once laid out; before layout it falls back to
        // 40 dp, the same row size onMeasure asks for.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : 40 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 5 rows of 40 dp (200 dp) unless the parent's height spec limits it; the width
        // is the default size from the suggested minimum.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ITEMS * 40 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), centerY = getHeight() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            float y = centerY + (i - mCurrentSelected) * h + mMoveLen;
            // scale is 1 at the centre and falls to 0 at 2.5 rows away; with h = 100, a string 100
            // px off-centre gets 1 - 100/250 = 0.6.
            float scale = 1 - Math.min(1f, Math.abs(y - centerY) / (h * VISIBLE_ITEMS / 2f));
            if (scale <= 0) continue;
            // Text size runs from 0.3 of a row at the edge to 0.55 at the centre; scale 0.6 gives
            // 0.45h.
            mPaint.setTextSize(h * (0.3f + 0.25f * scale));
            mPaint.setColor(Color.argb((int) (255 * scale), 0x33, 0x33, 0x33));
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
            // vertically on y.
            canvas.drawText(mDataList.get(i), getWidth() / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                float h = itemHeight();
                // A downward drag past half a row selects the previous string and takes one row
                // off the offset, so the new selection sits at most half a row off. At index 0 the
                // loop stops and the offset keeps growing, so the wheel can be overdragged until
                // release.
                while (mMoveLen > h / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= h;
                }
                while (mMoveLen < -h / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release does not animate: the offset jumps to zero and the wheel lands on the
                // string that was nearest.
                mMoveLen = 0;
                invalidate();
                // Guarded so an empty list never reaches get(0).
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        return true;
    }
}
