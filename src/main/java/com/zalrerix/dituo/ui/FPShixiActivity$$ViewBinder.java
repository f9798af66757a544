/*
 * Binds the views of an FPShixiActivity to its fields by resource id, and sends clicks on the back
 * icon and the search button to the activity's single onClick, which tells them apart by view id.
 * unbind clears the same five fields. bind has to run after the activity's layout is set, because
 * findRequiredView throws when an id is missing from the view tree.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FPShixiActivity$$ViewBinder<T extends com.zalrerix.dituo.ui.FPShixiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View titleView = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(titleView, R.id.layout_title, "field 'layoutTitle'");
    View titleLeftView = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(titleLeftView, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap on the back icon doesn't call onClick twice.
    titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View titleRightView = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(titleRightView, R.id.layout_title_right, "field 'layoutTitleRight'");
    View searchView = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(searchView, R.id.tv_search, "field 'tv_search'");
    // Both bound click listeners forward to the same onClick, so a new clickable view needs a case
    // there as well as a binding here.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View recyclerView = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(recyclerView, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be collected after teardown; the click listeners set
    // in bind are left on the views.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tv_search = null;
    target.recyclerView = null;
  }
}
