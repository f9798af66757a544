/*
 * Generated binding code that finds the title icons, the three tab labels and the view pager in
 * the activity's layout and assigns them to the activity's fields. Clicks on the left title icon
 * and on each tab label go to the activity's onClick(View), and unbind nulls the seven fields.
 */
package com.zalrerix.dituo.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FPKejiActivity$$ViewBinder<T extends FPKejiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The clicked view is passed through as p0, so the single onClick can switch on its id. Each
    // listener is debounced and ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_liuyu, "field 'tvLiuyu' and method 'onClick'");
    target.tvLiuyu = finder.castView(view, R.id.tv_liuyu, "field 'tvLiuyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shengfen, "field 'tvShengfen' and method 'onClick'");
    target.tvShengfen = finder.castView(view, R.id.tv_shengfen, "field 'tvShengfen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yewu, "field 'tvYewu' and method 'onClick'");
    target.tvYewu = finder.castView(view, R.id.tv_yewu, "field 'tvYewu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager has no click handler. As with every view above, a missing id makes
    // findRequiredView throw with the quoted field description.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * The listeners attached in bind stay on the views; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvLiuyu = null;
    target.tvShengfen = null;
    target.tvYewu = null;
    target.viewPager = null;
  }
}
