/*
 * Binds SelfEditActivity's title bar views and its edit field by id, under ButterKnife's
 * ViewBinder contract. Clicks on the left and right title views go to the activity's onClick.
 * unbind nulls the four fields that bind set.
 */
package com.zalrerix.dituo.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.utils.EdittextUtil;

public class SelfEditActivity$$ViewBinder<T extends com.zalrerix.dituo.ui.SelfEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike on the search screen, the right title view here is clickable too. In the activity's
    // onClick it is the one that returns the edited text.
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onClick'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editTextUtil gets no listener; its text is read only when the right view is clicked.
    view = finder.findRequiredView(source, R.id.editTextUtil, "field 'editTextUtil'");
    target.editTextUtil = finder.castView(view, R.id.editTextUtil, "field 'editTextUtil'");
  }

  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.editTextUtil = null;
  }
}
