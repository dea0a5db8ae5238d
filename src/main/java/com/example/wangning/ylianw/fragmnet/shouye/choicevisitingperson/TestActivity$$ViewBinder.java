/*
 * Connects TestActivity's annotated fields to the views of its inflated layout and later lets them
 * go. bind runs one lookup-then-cast pair per field, using finder to search source, which is the
 * activity itself when it calls ButterKnife.bind(this). unbind sets the same eighteen fields back
 * to null. The quoted description strings name the fields in the error raised when a lookup or
 * cast fails, so each must match the field it describes.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.CustomListView;

public class TestActivity$$ViewBinder<T extends com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson.TestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws if the id is absent from the layout, and
   * castView throws if the found view is not of the field's declared type. Either way the activity
   * fails while binding rather than on first use of the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'RelativeLayout'");
    target.RelativeLayout = (RelativeLayout) finder.castView(view, R.id.RelativeLayout, "field 'RelativeLayout'");
    view = finder.findRequiredView(source, R.id.hospital_name, "field 'hospitalName'");
    target.hospitalName = (TextView) finder.castView(view, R.id.hospital_name, "field 'hospitalName'");
    view = finder.findRequiredView(source, R.id.yiyuan_LinearLayout, "field 'yiyuanLinearLayout'");
    target.yiyuanLinearLayout = (LinearLayout) finder.castView(view, R.id.yiyuan_LinearLayout, "field 'yiyuanLinearLayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = (TextView) finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = (TextView) finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.keshi, "field 'keshi'");
    target.keshi = (TextView) finder.castView(view, R.id.keshi, "field 'keshi'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.bianhao, "field 'bianhao'");
    target.bianhao = (TextView) finder.castView(view, R.id.bianhao, "field 'bianhao'");
    view = finder.findRequiredView(source, R.id.shouye_background, "field 'shouyeBackground'");
    target.shouyeBackground = (LinearLayout) finder.castView(view, R.id.shouye_background, "field 'shouyeBackground'");
    // View, View2 and View22 are declared as plain View, so the found view is assigned directly
    // and no cast is needed.
    view = finder.findRequiredView(source, R.id.View, "field 'View'");
    target.View = view;
    view = finder.findRequiredView(source, R.id.xiangmumingcheng_LinearLayout, "field 'xiangmumingchengLinearLayout'");
    target.xiangmumingchengLinearLayout = (RelativeLayout) finder.castView(view, R.id.xiangmumingcheng_LinearLayout, "field 'xiangmumingchengLinearLayout'");
    view = finder.findRequiredView(source, R.id.View2, "field 'View2'");
    target.View2 = view;
    // The cast is to the app's CustomListView, so the layout must declare that class, or a
    // subclass of it, under this id.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (CustomListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.View22, "field 'View22'");
    target.View22 = view;
    view = finder.findRequiredView(source, R.id.tishi_LinearLayout, "field 'tishiLinearLayout'");
    target.tishiLinearLayout = (LinearLayout) finder.castView(view, R.id.tishi_LinearLayout, "field 'tishiLinearLayout'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.dector_name, "field 'doctername'");
    target.doctername = (TextView) finder.castView(view, R.id.dector_name, "field 'doctername'");
  }

  /**
   * Clears each field that bind set, so the target no longer holds references into the view
   * hierarchy; after this call each of these fields reads null.
   */
  @Override public void unbind(T target) {
    target.RelativeLayout = null;
    target.hospitalName = null;
    target.yiyuanLinearLayout = null;
    target.name = null;
    target.age = null;
    target.sex = null;
    target.keshi = null;
    target.type = null;
    target.bianhao = null;
    target.shouyeBackground = null;
    target.View = null;
    target.xiangmumingchengLinearLayout = null;
    target.View2 = null;
    target.listView = null;
    target.View22 = null;
    target.tishiLinearLayout = null;
    target.time = null;
    target.doctername = null;
  }
}
