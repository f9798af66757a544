/*
 * Connects SelfInformationActivity's fields to the views in its content layout and routes clicks
 * to its onClick method. bind looks up each id in the source through the Finder, casts the view to
 * the field's type and assigns it to the target. For the title's left image, the avatar image, the
 * logout button and the six profile rows, it also attaches a click listener that forwards the
 * clicked view to target.onClick(View). unbind nulls the same 17 fields that bind fills, so the
 * two methods must stay in step whenever a bound field is added or removed.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class SelfInformationActivity$$ViewBinder<T extends com.zalrerix.dituo.ui.SelfInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one, so bind fails at the first id that is absent from the source
   * hierarchy. The quoted description names the field, and the method where one is wired, so the
   * failure says which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. A fast double tap on the back arrow therefore calls onClick once rather than
    // updating and finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title's right image gets a field but no listener, so clicks on it reach nothing here.
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    // The avatar image is both stored and made clickable. Tapping it leads to onClick's avatar
    // case, which opens the avatar picker.
    view = finder.findRequiredView(source, R.id.iv_userpic, "field 'iv_userpic' and method 'onClick'");
    target.iv_userpic = finder.castView(view, R.id.iv_userpic, "field 'iv_userpic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_self, "field 'btnSelf' and method 'onClick'");
    target.btnSelf = finder.castView(view, R.id.btn_self, "field 'btnSelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six profile rows all share one handler, target.onClick. The activity tells them apart by
    // switching on view.getId(), so each id bound here needs a matching case there to have any
    // effect.
    view = finder.findRequiredView(source, R.id.relativeLayout_userName, "field 'LayoutUserName' and method 'onClick'");
    target.LayoutUserName = finder.castView(view, R.id.relativeLayout_userName, "field 'LayoutUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_relName, "field 'LayoutUserRelName' and method 'onClick'");
    target.LayoutUserRelName = finder.castView(view, R.id.relativeLayout_relName, "field 'LayoutUserRelName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_phoneNumber, "field 'LayoutPhoneNumber' and method 'onClick'");
    target.LayoutPhoneNumber = finder.castView(view, R.id.relativeLayout_phoneNumber, "field 'LayoutPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_emilAdress, "field 'LayoutEmilAdress' and method 'onClick'");
    target.LayoutEmilAdress = finder.castView(view, R.id.relativeLayout_emilAdress, "field 'LayoutEmilAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_adress, "field 'LayoutAdress' and method 'onClick'");
    target.LayoutAdress = finder.castView(view, R.id.relativeLayout_adress, "field 'LayoutAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_company, "field 'LayoutCompany' and method 'onClick'");
    target.LayoutCompany = finder.castView(view, R.id.relativeLayout_company, "field 'LayoutCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six text views that show profile values are bound as plain fields with no listeners. The
    // activity writes into them from preferences and from edit results.
    view = finder.findRequiredView(source, R.id.textView_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.textView_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.textView_relName, "field 'tvRelName'");
    target.tvRelName = finder.castView(view, R.id.textView_relName, "field 'tvRelName'");
    view = finder.findRequiredView(source, R.id.textView_phoneNumber, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.textView_phoneNumber, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.textView_emilAdress, "field 'tvEmilAdress'");
    target.tvEmilAdress = finder.castView(view, R.id.textView_emilAdress, "field 'tvEmilAdress'");
    view = finder.findRequiredView(source, R.id.textView_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.textView_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.textView_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.textView_company, "field 'tvCompany'");
  }

  /**
   * Releasing the references lets the activity drop its views after unbinding. The listeners set
   * in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.iv_userpic = null;
    target.btnSelf = null;
    target.LayoutUserName = null;
    target.LayoutUserRelName = null;
    target.LayoutPhoneNumber = null;
    target.LayoutEmilAdress = null;
    target.LayoutAdress = null;
    target.LayoutCompany = null;
    target.tvUserName = null;
    target.tvRelName = null;
    target.tvPhoneNumber = null;
    target.tvEmilAdress = null;
    target.tvAdress = null;
    target.tvCompany = null;
  }
}
