/*
 * Binds OpinionfeedbackActivity's @Bind fields and its click handler to the views in the inflated
 * layout. bind looks up each view by id, casts it to the field's type and assigns it to the
 * target. The four clickable views (back, textview2, RelativeLayout and the submit row) each get a
 * listener that forwards to onViewClicked. unbind sets all eleven fields back to null.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.wangning.ylianw.R;

/**
 * T lets the same binder serve OpinionfeedbackActivity and any subclass of it.
 */
public class OpinionfeedbackActivity$$ViewBinder<T extends OpinionfeedbackActivity>
implements ButterKnife.ViewBinder<T> {
public OpinionfeedbackActivity$$ViewBinder() {
}

public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and castView fails on a
        // wrong type; the quoted text names the field and method so the error points at the
        // failing binding.
        View view = (View)finder.findRequiredView(source, R.id.textview_back, "field \'textviewBack\' and method \'onViewClicked\'");
        target.textviewBack = (RelativeLayout)finder.castView(view, R.id.textview_back, "field \'textviewBack\'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap on a row calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        view = (View)finder.findRequiredView(source, R.id.textview2, "field \'textview2\' and method \'onViewClicked\'");
        target.textview2 = (TextView)finder.castView(view, R.id.textview2, "field \'textview2\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        view = (View)finder.findRequiredView(source, R.id.RelativeLayout, "field \'RelativeLayout\' and method \'onViewClicked\'");
        target.RelativeLayout = (RelativeLayout)finder.castView(view, R.id.RelativeLayout, "field \'RelativeLayout\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        // Plain View fields need no cast, so the looked-up view is assigned directly.
        view = (View)finder.findRequiredView(source, R.id.view, "field \'view\'");
        target.view = view;
        view = (View)finder.findRequiredView(source, R.id.LinearLayout, "field \'LinearLayout\'");
        target.LinearLayout = (LinearLayout)finder.castView(view, R.id.LinearLayout, "field \'LinearLayout\'");
        view = (View)finder.findRequiredView(source, R.id.view2, "field \'view2\'");
        target.view2 = view;
        view = (View)finder.findRequiredView(source, R.id.RelativeLayout2, "field \'RelativeLayout2\'");
        target.RelativeLayout2 = (RelativeLayout)finder.castView(view, R.id.RelativeLayout2, "field \'RelativeLayout2\'");
        view = (View)finder.findRequiredView(source, R.id.view3, "field \'view3\'");
        target.view3 = view;
        // Submit row: its click reaches onViewClicked, which validates the two EditTexts before
        // sending.
        view = (View)finder.findRequiredView(source, R.id.familydoctor_jiatingdizhi_queding, "field \'familydoctorJiatingdizhiQueding\' and method \'onViewClicked\'");
        target.familydoctorJiatingdizhiQueding = (RelativeLayout)finder.castView(view, R.id.familydoctor_jiatingdizhi_queding, "field \'familydoctorJiatingdizhiQueding\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        // The two EditTexts have no listener; onViewClicked reads their text when it validates and
        // submits.
        view = (View)finder.findRequiredView(source, R.id.EditText_titile, "field \'EditTextTitile\'");
        target.EditTextTitile = (EditText)finder.castView(view, R.id.EditText_titile, "field \'EditTextTitile\'");
        view = (View)finder.findRequiredView(source, R.id.EditText_content, "field \'EditTextContent\'");
        target.EditTextContent = (EditText)finder.castView(view, R.id.EditText_content, "field \'EditTextContent\'");
        }

/**
 * Clearing the references keeps the activity from holding views after it is unbound.
 */
public void unbind(T target) {
        target.textviewBack = null;
        target.textview2 = null;
        target.RelativeLayout = null;
        target.view = null;
        target.LinearLayout = null;
        target.view2 = null;
        target.RelativeLayout2 = null;
        target.view3 = null;
        target.familydoctorJiatingdizhiQueding = null;
        target.EditTextTitile = null;
        target.EditTextContent = null;
        }
        }
