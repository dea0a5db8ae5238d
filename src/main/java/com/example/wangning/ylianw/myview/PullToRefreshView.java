/*
 * Turns a vertical LinearLayout into a pull-to-refresh container: a hidden header tip is the first
 * child, and a hidden footer tip is added after the inflated children. onInterceptTouchEvent takes
 * over a gesture only when travel from the down point passes the touch slop, the content cannot
 * scroll that way, and a listener for that direction is set. onTouchEvent then updates the tip
 * text and, on release past the refresh distance, sets mRefreshing and calls the listener.
 * mRefreshing blocks new pulls until a complete method clears it.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 上下拉刷新: a vertical page whose content can be pulled down (header refresh) when it is at its
 * top, or pulled up (footer refresh) when it is at its bottom. Pulled far enough and released, it
 * shows "正在刷新..." / "正在加载..." and calls the listener; the caller ends it with
 * onHeaderRefreshComplete() / onFooterRefreshComplete().
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * Says which tip, if any, the current gesture drives; it is reset to PULL_NONE on each down
     * and after each release.
     */
    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = 2;
    private final TextView mHeaderView, mFooterView;
    private final int mTouchSlop, mRefreshDistance;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private CharSequence mLastUpdated;
    private float mDownY;
    private int mPullState = PULL_NONE;
    private boolean mRefreshing;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull needed to trigger a refresh: 60 dp converted to pixels.
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = tipView(context);
        mFooterView = tipView(context);
        // The header is added in the constructor so it precedes the children inflated from XML.
        addView(mHeaderView);
    }

    private static TextView tipView(Context context) {
        TextView tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextColor(Color.parseColor("#999999"));
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        tip.setPadding(0, padding, 0, padding);
        tip.setVisibility(GONE);
        return tip;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer is added after inflation so it ends up last, below the inflated content.
        addView(mFooterView);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    /** 设置上次更新时间, shown under the header's pull hint */
    public void setLastUpdated(CharSequence lastUpdated) {
        mLastUpdated = lastUpdated;
    }

    /**
     * Stores the new time, which the next pull's header hint shows, then hides the header.
     */
    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        setLastUpdated(lastUpdated);
        onHeaderRefreshComplete();
    }

    public void onHeaderRefreshComplete() {
        // Clears the one refresh flag shared by header and footer, so either complete method lets
        // any new pull begin.
        mRefreshing = false;
        mHeaderView.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        mRefreshing = false;
        mFooterView.setVisibility(GONE);
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            // The tip views are skipped and only visible children count; one child able to scroll
            // in the direction is enough to leave the gesture to it.
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView && child.getVisibility() == VISIBLE
                    && child.canScrollVertically(direction)) return true;
        }
        return false;
    }

    /** Decides from the finger's travel whether this is a header or a footer pull. */
    private int pullState(float dy) {
        // No pull starts while a refresh is still running.
        if (mRefreshing) return PULL_NONE;
        // Direction -1 asks whether the content can still scroll up; only when it cannot does a
        // downward travel beyond the slop count. For example, with slop 8 px and dy 12 px at the
        // top, the result is PULL_DOWN.
        if (dy > mTouchSlop && mOnHeaderRefreshListener != null && !contentCanScroll(-1)) return PULL_DOWN;
        if (dy < -mTouchSlop && mOnFooterRefreshListener != null && !contentCanScroll(1)) return PULL_UP;
        return PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mPullState = PULL_NONE;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mPullState = pullState(e.getY() - mDownY);
        }
        // Returning true takes the rest of the gesture from the child, so onTouchEvent below
        // receives the moves.
        return mPullState != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // dy is measured from the down point recorded by onInterceptTouchEvent or by the
        // ACTION_DOWN case below, which itself does not use dy.
        float dy = e.getY() - mDownY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mPullState = PULL_NONE;
                // Consuming the down keeps the following events coming here when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the intercept has not already fixed the direction, it is decided here from
                // the same travel.
                if (mPullState == PULL_NONE) mPullState = pullState(dy);
                if (mPullState == PULL_DOWN) {
                    // The hint switches once the pull passes mRefreshDistance: at density 2 that
                    // is 120 px, so a 130 px pull reads 松开后刷新.
                    String hint = dy > mRefreshDistance ? "松开后刷新" : "下拉刷新";
                    mHeaderView.setText(mLastUpdated == null ? hint : hint + "\n上次更新: " + mLastUpdated);
                    mHeaderView.setVisibility(VISIBLE);
                } else if (mPullState == PULL_UP) {
                    mFooterView.setText(-dy > mRefreshDistance ? "松开后加载" : "上拉加载更多");
                    mFooterView.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release compares the final travel, so pulling past the distance and back
                // before lifting does not refresh.
                if (mPullState == PULL_DOWN && dy > mRefreshDistance) {
                    mRefreshing = true;
                    mHeaderView.setText("正在刷新...");
                    mOnHeaderRefreshListener.onHeaderRefresh(this);
                } else if (mPullState == PULL_UP && -dy > mRefreshDistance) {
                    mRefreshing = true;
                    mFooterView.setText("正在加载...");
                    mOnFooterRefreshListener.onFooterRefresh(this);
                } else if (!mRefreshing) {
                    mHeaderView.setVisibility(GONE);
                    mFooterView.setVisibility(GONE);
                }
                mPullState = PULL_NONE;
                return true;
        }
        // Any other action falls through to LinearLayout's default handling.
        return super.onTouchEvent(e);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
