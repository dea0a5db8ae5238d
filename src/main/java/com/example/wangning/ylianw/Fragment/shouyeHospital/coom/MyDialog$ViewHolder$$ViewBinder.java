/*
 * Binds the five view fields of MyDialog.ViewHolder to views found by id in the inflated dialog
 * layout, and clears them again. bind looks up each id with findRequiredView, which fails when the
 * layout lacks that id, and casts the TextView fields through castView; velLine is kept as a plain
 * View without a cast. unbind sets all five fields back to null so the holder no longer references
 * the views.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class MyDialog$ViewHolder$$ViewBinder<T extends MyDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = (TextView)finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = (View)finder.findRequiredView(source, R.id.dialog_content, "field 'dialogContent'");
    target.dialogContent = (TextView)finder.castView(view, R.id.dialog_content, "field 'dialogContent'");
    view = (View)finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = (TextView)finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view = (View)finder.findRequiredView(source, R.id.vel_line, "field 'velLine'");
    target.velLine = view;
    view = (View)finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = (TextView)finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
  }

  @Override public void unbind(T target) {
    target.dialogTitle = null;
    target.dialogContent = null;
    target.cancelBtn = null;
    target.velLine = null;
    target.confirmBtn = null;
  }
}
