/*
 * Binds the password-recovery screen's ten views to FindPwdActivity fields and wires click
 * handling for three of them. bind looks each id up in source through the finder, casts the view
 * to the field's type and stores it on the target. The title back icon, the code-request text and
 * the confirm button get a listener that forwards to target.onClick, which tells them apart by
 * view id. unbind clears the same ten fields, which is why the activity checks tvYanzhengma and
 * edtUsername for null before updating the countdown.
 */
package com.zalrerix.dituo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, which fails with the quoted description when the
    // layout lacks the id, so every one of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // DebouncingOnClickListener filters out a click that arrives right after another, so a quick
    // double tap on the back icon, code button or confirm button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_password1, "field 'edtPassword1'");
    target.edtPassword1 = finder.castView(view, R.id.edt_password1, "field 'edtPassword1'");
    view = finder.findRequiredView(source, R.id.edt_password2, "field 'edtPassword2'");
    target.edtPassword2 = finder.castView(view, R.id.edt_password2, "field 'edtPassword2'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Listeners set in bind stay attached; only the field references are dropped here.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.edtUsername = null;
    target.edtYanzhengma = null;
    target.tvYanzhengma = null;
    target.edtPassword1 = null;
    target.edtPassword2 = null;
    target.tvInfo = null;
    target.btnOk = null;
  }
}
