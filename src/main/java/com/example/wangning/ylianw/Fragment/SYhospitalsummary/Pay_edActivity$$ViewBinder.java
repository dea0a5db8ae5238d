/*
 * Binds Pay_edActivity's two annotated views. bind finds none_view and list_payed in the source
 * and casts them into noneView and list_payed, and fails if either id is absent. unbind sets both
 * fields back to null.
 */
package com.example.wangning.ylianw.Fragment.SYhospitalsummary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class Pay_edActivity$$ViewBinder<T extends Pay_edActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_view, "field 'noneView'");
    target.noneView = finder.castView(view, R.id.none_view, "field 'noneView'");
    view = finder.findRequiredView(source, R.id.list_payed, "field 'list_payed'");
    target.list_payed = finder.castView(view, R.id.list_payed, "field 'list_payed'");
  }

  @Override public void unbind(T target) {
    target.noneView = null;
    target.list_payed = null;
  }
}
