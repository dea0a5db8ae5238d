/*
 * Connects DoctororderFragment's eight view fields to the inflated layout and wires its two filter
 * containers to onViewClicked. bind looks up each id in source, casts the view to the field's type
 * and stores it on target. unbind sets the same eight fields back to null, and the fragment's
 * order callback relies on that to spot a torn-down view.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.CustomListView;

public class DoctororderFragment$$ViewBinder<T extends com.example.wangning.ylianw.fragmnet.shouye.Healthives.DoctororderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every
    // view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.LL_continuer_left, "field 'LLContinuerLeft' and method 'onViewClicked'");
    target.LLContinuerLeft = finder.castView(view, R.id.LL_continuer_left, "field 'LLContinuerLeft'");
    // The debouncing listener drops clicks that come right after another one, so a fast double tap
    // opens one popup; both containers forward to the same onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.LL_continuer_right, "field 'LLContinuerRight' and method 'onViewClicked'");
    target.LLContinuerRight = finder.castView(view, R.id.LL_continuer_right, "field 'LLContinuerRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LLContinuer and the list get no listener here; the fragment sets the list's item-click
    // handling itself.
    view = finder.findRequiredView(source, R.id.LL_continuer, "field 'LLContinuer'");
    target.LLContinuer = finder.castView(view, R.id.LL_continuer, "field 'LLContinuer'");
    view = finder.findRequiredView(source, R.id.mLIistview, "field 'mLIistview'");
    target.mLIistview = finder.castView(view, R.id.mLIistview, "field 'mLIistview'");
  }

  @Override
  public void unbind(T target) {
    target.tvLeft = null;
    target.ivLeft = null;
    target.LLContinuerLeft = null;
    target.tvRight = null;
    target.ivRight = null;
    target.LLContinuerRight = null;
    target.LLContinuer = null;
    target.mLIistview = null;
  }
}
