/*
 * Binds MainActivity's title text, ViewPager, TabLayout and the two title-bar icons to its fields
 * by id, attaching no click listeners. Each lookup is required, so a missing id makes bind fail.
 * unbind nulls the same five fields.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;

public class MainActivity$$ViewBinder<T extends com.zalrerix.dituo.ui.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout_title id fills the field named toolbar, which holds a TextView used as the page
    // title.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.layout_title, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
  }
}
