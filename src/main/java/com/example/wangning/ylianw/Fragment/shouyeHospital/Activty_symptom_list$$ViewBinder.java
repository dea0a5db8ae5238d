/*
 * Generated ButterKnife binder for the symptom list screen: it finds six required views in the
 * source, casting the two list views to ListView and keeping the other four as plain View, and
 * assigns each to the target field of the same name; unbind sets all six to null.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class Activty_symptom_list$$ViewBinder<T extends Activty_symptom_list> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.symptom_buwei, "field 'symptom_buwei'"), R.id.symptom_buwei, "field 'symptom_buwei'");
        //noinspection ConstantConditions
        target.symptom_buwei = (ListView) view;
        // The view with id symptom_is is bound to the field symptom_buwe_s, the list the activity
        // fills with symptoms for the picked row.
        view = finder.castView((View) finder.findRequiredView(source, R.id.symptom_is, "field 'symptom_buwe_s'"), R.id.symptom_is, "field 'symptom_buwe_s'");
        //noinspection ConstantConditions
        target.symptom_buwe_s = (ListView) view;
        // These four are looked up without a cast, since the target declares them as View.
        view = finder.findRequiredView(source, R.id.man_nan, "field 'man_nan'");
        //noinspection ConstantConditions
        target.man_nan = view;
        view = finder.findRequiredView(source, R.id.wman_nan, "field 'wman_nan'");
        //noinspection ConstantConditions
        target.wman_nan = view;
        view = finder.findRequiredView(source, R.id.wman_nan_lien, "field 'wman_nan_lien'");
        //noinspection ConstantConditions
        target.wman_nan_lien = view;
        view = finder.findRequiredView(source, R.id.man_nan_lien, "field 'man_nan_lien'");
        //noinspection ConstantConditions
        target.man_nan_lien = view;
    }

    @Override public void unbind(T target) {
        target.symptom_buwei = null;
        target.symptom_buwe_s = null;
        target.man_nan = null;
        target.wman_nan = null;
        target.wman_nan_lien = null;
        target.man_nan_lien = null;
    }
}
