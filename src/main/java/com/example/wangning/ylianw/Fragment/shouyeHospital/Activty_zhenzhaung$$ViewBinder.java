/*
 * Copies three required views from the source into the matching fields of an Activty_zhenzhaung
 * target, and clears those fields again on unbind. Each lookup passes a field description that the
 * finder uses in its error when a view is missing or has the wrong type.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class Activty_zhenzhaung$$ViewBinder<T extends Activty_zhenzhaung> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_wrong, "field 'icon_wrong'");
    target.icon_wrong = finder.castView(view, R.id.icon_wrong, "field 'icon_wrong'");
    view = finder.findRequiredView(source, R.id.icon_right, "field 'icon_right'");
    target.icon_right = finder.castView(view, R.id.icon_right, "field 'icon_right'");
    view = finder.findRequiredView(source, R.id.text_zhenzhuan, "field 'text_zhenzhuan'");
    target.text_zhenzhuan = finder.castView(view, R.id.text_zhenzhuan, "field 'text_zhenzhuan'");
  }

  /**
   * Setting the fields to null means the target no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.icon_wrong = null;
    target.icon_right = null;
    target.text_zhenzhuan = null;
  }
}
