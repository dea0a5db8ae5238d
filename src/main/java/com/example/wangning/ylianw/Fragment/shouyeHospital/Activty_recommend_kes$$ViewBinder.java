/*
 * Generated ButterKnife binder that finds the two required views of the recommended-departments
 * screen in the source and assigns them, cast to TextView and ListView, to the target's fields of
 * the same name.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class Activty_recommend_kes$$ViewBinder<T extends Activty_recommend_kes> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.recommend_text, "field 'recommend_text'"), R.id.recommend_text, "field 'recommend_text'");
        //noinspection ConstantConditions
        target.recommend_text = (TextView) view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.keshi_list, "field 'keshi_list'"), R.id.keshi_list, "field 'keshi_list'");
        //noinspection ConstantConditions
        target.keshi_list = (ListView) view;
    }

    /**
     * Nulls both fields so the target no longer holds the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.recommend_text = null;
        target.keshi_list = null;
    }
}
