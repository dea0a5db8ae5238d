/*
 * Binds CheckActivity's @Bind fields to views of its layout and clears them again.
 * ButterKnife.bind(this) in CheckActivity finds this class by the target's class name plus
 * $$ViewBinder, and calls bind with the activity as both target and source. Each field is looked
 * up with findRequiredView using the same id as its annotation, then cast to the field's type.
 * unbind nulls the same 17 fields.
 */
package com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson;

import android.view.View;

import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class CheckActivity$$ViewBinder<T extends com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson.CheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout, so every id here must exist in activity_check. The quoted string is used only in
    // that error's message.
    view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'RelativeLayout'");
    target.RelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'RelativeLayout'");
    view = finder.findRequiredView(source, R.id.hospital_name, "field 'hospitalName'");
    target.hospitalName = finder.castView(view, R.id.hospital_name, "field 'hospitalName'");
    view = finder.findRequiredView(source, R.id.yiyuan_LinearLayout, "field 'yiyuanLinearLayout'");
    target.yiyuanLinearLayout = finder.castView(view, R.id.yiyuan_LinearLayout, "field 'yiyuanLinearLayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.keshi, "field 'keshi'");
    target.keshi = finder.castView(view, R.id.keshi, "field 'keshi'");
    view = finder.findRequiredView(source, R.id.bianhao, "field 'bianhao'");
    target.bianhao = finder.castView(view, R.id.bianhao, "field 'bianhao'");
    view = finder.findRequiredView(source, R.id.shouye_background, "field 'shouyeBackground'");
    target.shouyeBackground = finder.castView(view, R.id.shouye_background, "field 'shouyeBackground'");
    view = finder.findRequiredView(source, R.id.View, "field 'View'");
    // View and View2 are declared as plain View, so the found view is stored without castView.
    target.View = view;
    view = finder.findRequiredView(source, R.id.xiangmumingcheng_LinearLayout, "field 'xiangmumingchengLinearLayout'");
    target.xiangmumingchengLinearLayout = finder.castView(view, R.id.xiangmumingcheng_LinearLayout, "field 'xiangmumingchengLinearLayout'");
    view = finder.findRequiredView(source, R.id.View2, "field 'View2'");
    target.View2 = view;
    view = finder.findRequiredView(source, R.id.tiem, "field 'tiem'");
    target.tiem = finder.castView(view, R.id.tiem, "field 'tiem'");
    view = finder.findRequiredView(source, R.id.doctor_name, "field 'doctorName'");
    target.doctorName = finder.castView(view, R.id.doctor_name, "field 'doctorName'");
    view = finder.findRequiredView(source, R.id.tishi_LinearLayout, "field 'tishiLinearLayout'");
    target.tishiLinearLayout = finder.castView(view, R.id.tishi_LinearLayout, "field 'tishiLinearLayout'");
    view = finder.findRequiredView(source, R.id.back_d, "field 'back'");
    // The field back takes the id back_d, while the other fields' names follow their ids.
    target.back = finder.castView(view, R.id.back_d, "field 'back'");
    view = finder.findRequiredView(source, R.id.RL_continuer, "field 'RL_continuer'");
    target.RL_continuer = finder.castView(view, R.id.RL_continuer, "field 'RL_continuer'");
  }

  @Override
  public void unbind(T target) {
    // Clears each reference set in bind, in the same order, so the activity stops holding its
    // views; any later use of these fields would then hit null.
    target.RelativeLayout = null;
    target.hospitalName = null;
    target.yiyuanLinearLayout = null;
    target.name = null;
    target.age = null;
    target.sex = null;
    target.keshi = null;
    target.bianhao = null;
    target.shouyeBackground = null;
    target.View = null;
    target.xiangmumingchengLinearLayout = null;
    target.View2 = null;
    target.tiem = null;
    target.doctorName = null;
    target.tishiLinearLayout = null;
    target.back = null;
    target.RL_continuer = null;
  }
}
