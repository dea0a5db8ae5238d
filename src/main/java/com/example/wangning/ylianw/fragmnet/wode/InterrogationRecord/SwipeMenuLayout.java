/*
 * Measures the menu children at the content's height and lays them just past the content's edge,
 * so scrolling the view by up to mMenuWidth pulls them into sight. Touch handling takes over
 * horizontal drags, clamps the scroll offset and settles it with a short animation. The static
 * sOpened is shared by every instance and records the row left open, which a new touch on another
 * row closes when isIos is set.
 */
package com.example.wangning.ylianw.fragmnet.wode.InterrogationRecord;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单: a list row whose first child is the content and whose other children are menu buttons
 * (e.g. 删除) hidden beside it. Swiping the row reveals the buttons; past half their width it
 * stays open, otherwise it closes again. In iOS mode only one row is open at a time.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static SwipeMenuLayout sOpened;
    private boolean isIos = true;
    private boolean isLeftSwipe = true;
    /**
     * Sum of the visible menu widths, recomputed on each measure; it is the largest scroll offset
     * in either direction.
     */
    private int mMenuWidth;
    private float mDownX, mLastX;
    /**
     * Distance in pixels a finger must move horizontally before the drag is taken from the child
     * views.
     */
    private final int mTouchSlop;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        isLeftSwipe = leftSwipe;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        // Reset because onMeasure can run several times; without it the widths would add up across
        // passes.
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            // Menus take their own width (UNSPECIFIED) but exactly the content's height. Example:
            // buttons 60 and 80 px wide give mMenuWidth 140.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            mMenuWidth += menu.getMeasuredWidth();
        }
        // Only the content sets the view's width; the menus lie outside it and show only when
        // scrolled.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) return;
        int width = r - l;
        getChildAt(0).layout(0, 0, width, getChildAt(0).getMeasuredHeight());
        // A left swipe starts the menus at x = width, right of the content; a right swipe starts
        // them at -mMenuWidth so they end at 0.
        int x = isLeftSwipe ? width : -mMenuWidth;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) continue;
            menu.layout(x, 0, x + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            x += menu.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // A touch on any other row first closes the row that was left open.
                if (isIos && sOpened != null && sOpened != this) sOpened.smoothScrollTo(0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    // Past the slop the gesture is taken here, and the parent list is told not to
                    // intercept it for the rest of the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset follows the finger by the change since the last event, clamped to
                // 0..mMenuWidth for a left swipe or -mMenuWidth..0 for a right swipe. Example:
                // scrollX 50, finger from 300 to 260 gives 90.
                int min = isLeftSwipe ? 0 : -mMenuWidth, max = isLeftSwipe ? mMenuWidth : 0;
                int scroll = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(min, Math.min(max, scroll)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens only when more than half the menu shows: with mMenuWidth 140, an offset of
                // 71 opens fully and 70 closes.
                boolean open = Math.abs(getScrollX()) > mMenuWidth / 2;
                smoothScrollTo(open ? (isLeftSwipe ? mMenuWidth : -mMenuWidth) : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the shared reference so a later touch on another row does not try to close this
        // detached one.
        if (sOpened == this) sOpened = null;
        super.onDetachedFromWindow();
    }

    private void smoothScrollTo(int x) {
        // sOpened is updated before the animation runs, so it reflects the target state rather
        // than the current offset.
        if (x != 0) {
            sOpened = this;
        } else if (sOpened == this) {
            sOpened = null;
        }
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }
}
