/*
 * Wires FPZhiwuActivity's title bar, the five category labels and the pager from the layout into
 * its fields. The two title icons and all five labels get a debouncing listener that hands the
 * click to the activity's single onClick, which tells them apart by view id; the pager gets none.
 * unbind nulls all nine fields.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FPZhiwuActivity$$ViewBinder<T extends FPZhiwuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The back arrow is found once here for both its field and its click. The activity's init then
    // sets its own listener on it, which replaces this one.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onClick'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five label ids bound from here on must match the case labels in onClick, or a tap
    // reaches onClick and falls through its switch doing nothing.
    view = finder.findRequiredView(source, R.id.tv_qiaomu, "field 'tvQiaomu' and method 'onClick'");
    target.tvQiaomu = finder.castView(view, R.id.tv_qiaomu, "field 'tvQiaomu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanmu, "field 'tvGuanmu' and method 'onClick'");
    target.tvGuanmu = finder.castView(view, R.id.tv_guanmu, "field 'tvGuanmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_caoben, "field 'tvCaoben' and method 'onClick'");
    target.tvCaoben = finder.castView(view, R.id.tv_caoben, "field 'tvCaoben'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tengben, "field 'tvTengben' and method 'onClick'");
    target.tvTengben = finder.castView(view, R.id.tv_tengben, "field 'tvTengben'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuisheng, "field 'tvShuisheng' and method 'onClick'");
    target.tvShuisheng = finder.castView(view, R.id.tv_shuisheng, "field 'tvShuisheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound without a listener; the activity watches its page changes through
    // addOnPageChangeListener.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Clears the nine references bind set, in the same order, so the activity holds no views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvQiaomu = null;
    target.tvGuanmu = null;
    target.tvCaoben = null;
    target.tvTengben = null;
    target.tvShuisheng = null;
    target.viewPager = null;
  }
}
