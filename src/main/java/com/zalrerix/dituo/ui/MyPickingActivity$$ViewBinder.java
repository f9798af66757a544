/*
 * Connects MyPickingActivity's annotated fields to the views in its content layout and routes taps
 * on the back icon, menu icon and both tab labels to the activity's onClick. bind looks up each
 * view by id in the source and stores it on the target, so it must run after the content view is
 * set. unbind clears those same six fields.
 */
package com.zalrerix.dituo.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class MyPickingActivity$$ViewBinder<T extends MyPickingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the source. A
    // layout missing any of these ids therefore fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // All four clickable views share one onClick on the target, which tells them apart by view id.
    // The debouncing wrapper drops a second tap that lands before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layout_title_right' and method 'onClick'");
    target.layout_title_right = finder.castView(view, R.id.layout_title_right, "field 'layout_title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onClick'");
    target.tvPicture = finder.castView(view, R.id.tv_picture, "field 'tvPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_caogaoxiang, "field 'tvCaoGaoXiang' and method 'onClick'");
    target.tvCaoGaoXiang = finder.castView(view, R.id.tv_caogaoxiang, "field 'tvCaoGaoXiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_pick, "field 'viewpager_pick'");
    target.viewpager_pick = finder.castView(view, R.id.viewpager_pick, "field 'viewpager_pick'");
  }

  @Override public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layout_title_right = null;
    target.tvPicture = null;
    target.tvCaoGaoXiang = null;
    target.viewpager_pick = null;
  }
}
