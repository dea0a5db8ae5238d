/*
 * Looks up FragmentReport's seven bound views by id through ButterKnife's Finder, casts each one
 * to its field's type and stores it on the target. It also gives both tab containers a click
 * listener that calls the target's onViewClicked. findRequiredView raises an error naming the
 * field when an id is missing, so the layout must contain all seven ids. unbind nulls the same
 * seven fields, and FragmentReport's callbacks check reportChas for null for this reason.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Healthives;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.wangning.ylianw.R;

public class FragmentReport$$ViewBinder<T extends FragmentReport> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_sie, "field 'textSie'");
        target.textSie = finder.castView(view, R.id.text_sie, "field 'textSie'");
        view = finder.findRequiredView(source, R.id.up_sanjiao, "field 'upSanjiao'");
        target.upSanjiao = finder.castView(view, R.id.up_sanjiao, "field 'upSanjiao'");
        view = finder.findRequiredView(source, R.id.text_siea, "field 'textSiea'");
        target.textSiea = finder.castView(view, R.id.text_siea, "field 'textSiea'");
        view = finder.findRequiredView(source, R.id.up_sanjiaoa, "field 'upSanjiaoa'");
        target.upSanjiaoa = finder.castView(view, R.id.up_sanjiaoa, "field 'upSanjiaoa'");
        view = finder.findRequiredView(source, R.id.report_chas, "field 'reportChas'");
        target.reportChas = finder.castView(view, R.id.report_chas, "field 'reportChas'");
        view = finder.findRequiredView(source, R.id.cherk_view, "field 'cherkView' and method 'onViewClicked'");
        target.cherkView = finder.castView(view, R.id.cherk_view, "field 'cherkView'");
        // ButterKnife's debouncing listener ignores a rapid repeat click, then passes the clicked
        // view on, so the target's switch on its id picks the tab.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cherk_view1, "field 'cherkView1' and method 'onViewClicked'");
        target.cherkView1 = finder.castView(view, R.id.cherk_view1, "field 'cherkView1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field bind set, so the fragment holds no views after its view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.textSie = null;
        target.upSanjiao = null;
        target.textSiea = null;
        target.upSanjiaoa = null;
        target.reportChas = null;
        target.cherkView = null;
        target.cherkView1 = null;
    }
}
