/*
 * Connects Register1Activity's fields to the views of its inflated layout. It also routes clicks
 * on the back arrow, the code-request text and the confirm button to the activity's single
 * onClick. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target, and unbind clears those same eight fields.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class Register1Activity$$ViewBinder<T extends com.zalrerix.dituo.ui.Register1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a renamed or
    // deleted layout view breaks at bind time rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The listener goes on the view just found and cast. DebouncingOnClickListener passes only the
    // first of a quick burst of clicks on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward the clicked view, so onClick can tell the sources apart by
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view = finder.findRequiredView(source, R.id.edt_username, "field 'edtUsername'");
    target.edtUsername = finder.castView(view, R.id.edt_username, "field 'edtUsername'");
    view = finder.findRequiredView(source, R.id.edt_yanzhengma, "field 'edtYanzhengma'");
    target.edtYanzhengma = finder.castView(view, R.id.edt_yanzhengma, "field 'edtYanzhengma'");
    view = finder.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'onClick'");
    target.tvYanzhengma = finder.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, which is why the activity's countdown callbacks check
    // tvYanzhengma and edtUsername before touching them.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.edtUsername = null;
    target.edtYanzhengma = null;
    target.tvYanzhengma = null;
    target.tvInfo = null;
    target.btnOk = null;
  }
}
