/*
 * Shows a caller-supplied list of ImageViews in a ViewPager with one dot per ADInfo. infoIndex
 * maps pager positions to info indexes, so both the lit dot and the click callback name the real
 * picture. In cycle mode the pager starts at page 1, and when scrolling goes idle on the first or
 * last page it jumps without animation to the matching real page. setData and onCreateView may run
 * in either order, and whichever runs second calls showData. The wheel is a handler Runnable that
 * reposts itself every time ms until setWheel(false) or onDestroy removes it.
 */
package com.example.wangning.ylianw.myview.lunbo;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: a fragment showing the pictures in a ViewPager with a row of dots. In cycle mode the
 * views list carries a copy of the last picture before the first and of the first after the last,
 * so paging past either end lands on the copy and then jumps to the real picture. With the wheel
 * on, it turns to the next picture every setTime() milliseconds.
 */
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {
    private List<ImageView> imageViews = new ArrayList<>();
    private List<ADInfo> infos = new ArrayList<>();
    private ImageCycleViewListener mImageCycleViewListener;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private int indicatorGravity = Gravity.BOTTOM | Gravity.RIGHT;
    private boolean isCycle, isWheel;
    private int time = 5000;
    /**
     * The pager position of the shown page, counting the end copies in cycle mode; onPageSelected
     * keeps it current.
     */
    private int currentPosition;
    private CycleViewPagerHandler handler;

    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (isWheel && viewPager != null && imageViews.size() > 1) {
                // Advances one page, wrapping to page 0 after the last.
                viewPager.setCurrentItem((currentPosition + 1) % imageViews.size());
            }
            // Reposted even when it cannot advance, so the timer keeps running and resumes turning
            // once there are pages or isWheel is set again.
            handler.postDelayed(this, time);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        root.addView(indicatorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, indicatorGravity));
        // setData may have run before the view existed; its views are shown now.
        if (!imageViews.isEmpty()) showData();
        return root;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setData(List<ImageView> views, List<ADInfo> list, ImageCycleViewListener listener) {
        imageViews = views;
        infos = list;
        mImageCycleViewListener = listener;
        if (viewPager != null) showData();
    }

    /** 设置是否轮播 */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // The handler is created on the first setWheel call. Removing the callback first keeps a
        // repeated call from starting a second timer.
        if (handler == null) handler = new CycleViewPagerHandler(getActivity());
        handler.removeCallbacks(wheelRunnable);
        // The first turn comes one full interval after the wheel is switched on.
        if (wheel) handler.postDelayed(wheelRunnable, time);
    }

    /** 设置轮播时间 (ms) */
    public void setTime(int time) {
        // Each wheel post reads this value, so a new time applies from the next scheduled turn.
        this.time = time;
    }

    /** 设置圆点指示图标组居中显示 */
    public void setIndicatorCenter() {
        indicatorGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if (indicatorLayout != null) {
            ((FrameLayout.LayoutParams) indicatorLayout.getLayoutParams()).gravity = indicatorGravity;
            indicatorLayout.requestLayout();
        }
    }

    /** Index into infos of a pager position, the end copies of cycle mode included. */
    private int infoIndex(int position) {
        int n = infos.size();
        // In cycle mode, page p shows info p - 1 wrapped into 0..n-1: with n = 3, page 0 gives 2
        // and page 4 gives 0. The double modulo keeps the result non-negative, since Java's % of
        // -1 is -1. Callers check that infos is not empty first.
        return isCycle ? ((position - 1) % n + n) % n : position;
    }

    private void showData() {
        indicatorLayout.removeAllViews();
        // The dot diameter is 8 dp; margins put half a dot on each side (a full dot between
        // neighbours) and a full dot above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < infos.size(); i++) {
            View dot = new View(indicatorLayout.getContext());
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            dot.setBackground(oval);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicatorLayout.addView(dot, lp);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = imageViews.get(position);
                // The view may still be attached to an earlier parent, and a view cannot have two
                // parents, so it is detached first.
                if (imageView.getParent() != null) ((ViewGroup) imageView.getParent()).removeView(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mImageCycleViewListener != null && !infos.isEmpty()) {
                            // Reports the info of the currently selected page, mapped through
                            // infoIndex, together with the raw pager position.
                            mImageCycleViewListener.onImageClick(infos.get(infoIndex(currentPosition)), currentPosition, v);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Starts on page 1, the first real picture, in cycle mode with more than one page;
        // otherwise it starts on page 0.
        currentPosition = isCycle && imageViews.size() > 1 ? 1 : 0;
        // Passing false places the first page without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        showIndicator();
    }

    private void showIndicator() {
        // With no infos there are no dots, and infoIndex's modulo by zero would throw, so it
        // returns early.
        if (infos.isEmpty()) return;
        int selected = infoIndex(currentPosition);
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((GradientDrawable) indicatorLayout.getChildAt(i).getBackground())
                    .setColor(i == selected ? Color.WHITE : Color.parseColor("#80ffffff"));
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        showIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 滑到两端的复制图片后跳回对应的真实图片
        if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && imageViews.size() > 2) {
            if (currentPosition == 0) {
                viewPager.setCurrentItem(imageViews.size() - 2, false);
            } else if (currentPosition == imageViews.size() - 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting wheel once the fragment is destroyed.
        if (handler != null) handler.removeCallbacks(wheelRunnable);
    }

    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position, View imageView);
    }
}
