/*
 * Binds ActivtyPomr's pager and tab layout by view id when ButterKnife.bind runs, and sets both
 * fields back to null on unbind. findRequiredView fails with the given field description if the
 * layout lacks either id.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class ActivtyPomr$$ViewBinder<T extends ActivtyPomr> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.tabLayout = null;
    }
}
