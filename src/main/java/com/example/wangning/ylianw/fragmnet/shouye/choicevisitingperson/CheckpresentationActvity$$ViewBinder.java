/*
 * Wires CheckpresentationActvity to its layout. bind looks up each required id in source and
 * stores the view in the activity field of the same annotation, casting where the field is a
 * TextView or CustomListView. It attaches debounced click listeners to the two tab labels and to
 * the RelativeLayout id, and each listener forwards to onViewClicked. unbind reverses only the
 * field assignments.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.CustomListView;

public class CheckpresentationActvity$$ViewBinder<T extends com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson.CheckpresentationActvity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, with the quoted description in
    // the message, so every id named here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.testpresentation_textxview, "field 'testpresentationTextxview' and method 'onViewClicked'");
    target.testpresentationTextxview = finder.castView(view, R.id.testpresentation_textxview, "field 'testpresentationTextxview'");
    // The debouncing listener drops a click that lands before the previous click's re-enable has
    // run, then passes the clicked view to the activity's onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkpresentation_textxview, "field 'checkpresentationTextxview' and method 'onViewClicked'");
    target.checkpresentationTextxview = finder.castView(view, R.id.checkpresentation_textxview, "field 'checkpresentationTextxview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shouye_doctor_yiyuanyisheng_listview, "field 'shouyeDoctorYiyuanyishengListview'");
    target.shouyeDoctorYiyuanyishengListview = finder.castView(view, R.id.shouye_doctor_yiyuanyisheng_listview, "field 'shouyeDoctorYiyuanyishengListview'");
    view = finder.findRequiredView(source, R.id.shouye_doctor_yiyuanyisheng_listview2, "field 'shouyeDoctorYiyuanyishengListview2'");
    target.shouyeDoctorYiyuanyishengListview2 = finder.castView(view, R.id.shouye_doctor_yiyuanyisheng_listview2, "field 'shouyeDoctorYiyuanyishengListview2'");
    // These two fields are plain View types, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.testprsentationView, "field 'testprsentationView'");
    target.testprsentationView = view;
    view = finder.findRequiredView(source, R.id.checkpresentation_view, "field 'checkpresentationView'");
    target.checkpresentationView = view;
    // This id gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.RelativeLayout, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls fields; the click listeners set in bind stay attached to their views.
    target.testpresentationTextxview = null;
    target.checkpresentationTextxview = null;
    target.shouyeDoctorYiyuanyishengListview = null;
    target.shouyeDoctorYiyuanyishengListview2 = null;
    target.testprsentationView = null;
    target.checkpresentationView = null;
  }
}
