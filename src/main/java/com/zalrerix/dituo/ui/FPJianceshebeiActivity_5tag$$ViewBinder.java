/*
 * Wires FPJianceshebeiActivity_5tag's title bar, five tab labels and ViewPager to the views found
 * in its layout source. The left title image and all five tab labels forward taps through a
 * DebouncingOnClickListener to onClick(View), which tells them apart by id. unbind sets all nine
 * fields back to null.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FPJianceshebeiActivity_5tag$$ViewBinder<T extends FPJianceshebeiActivity_5tag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails when its id is absent from source, and its text names the
    // field, and method where there is one, for that failure.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        // p0 is the tapped view itself, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    // The same field-plus-click pattern repeats for tv_1 through tv_5, and the activity maps these
    // ids to pages 0 through 4.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // viewPager gets no click listener; its page changes come from the tab labels or from swipes.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Clears every field set in bind, but the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.viewPager = null;
  }
}
