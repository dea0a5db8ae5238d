/*
 * Implements ButterKnife's ViewBinder for IntelligentguideActivity. bind finds five views by id in
 * source and stores each one, cast to its type, in the activity field of the same name. unbind
 * sets those same fields back to null.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class IntelligentguideActivity$$ViewBinder<T extends IntelligentguideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error; castView reports a view of the wrong type the same way.
    view = finder.findRequiredView(source, R.id.man_guge, "field 'man_guge'");
    target.man_guge = (RelativeLayout) finder.castView(view, R.id.man_guge, "field 'man_guge'");
    view = finder.findRequiredView(source, R.id.change_icon, "field 'change'");
    target.change = (RelativeLayout) finder.castView(view, R.id.change_icon, "field 'change'");
    view = finder.findRequiredView(source, R.id.nv_sex, "field 'nv_sex'");
    target.nv_sex = (TextView) finder.castView(view, R.id.nv_sex, "field 'nv_sex'");
    view = finder.findRequiredView(source, R.id.nan_sex, "field 'nan_sex'");
    target.nan_sex = (TextView) finder.castView(view, R.id.nan_sex, "field 'nan_sex'");
    view = finder.findRequiredView(source, R.id.LinearLayout1_back, "field 'LinearLayout1_back'");
    target.LinearLayout1_back = (LinearLayout) finder.castView(view, R.id.LinearLayout1_back, "field 'LinearLayout1_back'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, the activity must not touch these five fields until bind is called again.
    target.man_guge = null;
    target.change = null;
    target.nv_sex = null;
    target.nan_sex = null;
    target.LinearLayout1_back = null;
  }
}
