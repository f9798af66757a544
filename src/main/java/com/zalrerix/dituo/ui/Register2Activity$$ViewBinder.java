/*
 * Connects Register2Activity's fields to the views of its layout, including both username views,
 * both password fields and the checkbox. Clicks on the back arrow and the confirm button are
 * routed to onClick(View). bind looks each view up by id, casts it to the field's type and stores
 * it, and unbind clears the same ten fields.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class Register2Activity$$ViewBinder<T extends com.zalrerix.dituo.ui.Register2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both field and method because this view also gets a click listener
    // below. The text appears in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    // edt_username is required here even though the activity hides it at runtime, so the layout
    // must still contain it.
    view = finder.findRequiredView(source, R.id.edt_username, "field 'edtUsername'");
    target.edtUsername = finder.castView(view, R.id.edt_username, "field 'edtUsername'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_username_result, "field 'tvUsernameResult'");
    target.tvUsernameResult = finder.castView(view, R.id.tv_username_result, "field 'tvUsernameResult'");
    view = finder.findRequiredView(source, R.id.edt_password1, "field 'edtPassword1'");
    target.edtPassword1 = finder.castView(view, R.id.edt_password1, "field 'edtPassword1'");
    view = finder.findRequiredView(source, R.id.edt_password2, "field 'edtPassword2'");
    target.edtPassword2 = finder.castView(view, R.id.edt_password2, "field 'edtPassword2'");
    view = finder.findRequiredView(source, R.id.checkbox_save, "field 'checkboxSave'");
    target.checkboxSave = finder.castView(view, R.id.checkbox_save, "field 'checkboxSave'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // DebouncingOnClickListener forwards only the first of a quick burst of clicks, which keeps a
    // double tap on confirm from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field bound above is cleared here, releasing the views.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.edtUsername = null;
    target.tvUsername = null;
    target.tvUsernameResult = null;
    target.edtPassword1 = null;
    target.edtPassword2 = null;
    target.checkboxSave = null;
    target.btnOk = null;
  }
}
