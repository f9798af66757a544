/*
 * Generated binding code that looks up the activity's title bar, list and root views in the
 * inflated layout and stores them in the activity's fields. It also wires the left title icon to
 * the activity's no-argument onClick, and unbind clears the same five fields.
 */
package com.zalrerix.dituo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FPJiejuefanganActivity_new$$ViewBinder<T extends FPJiejuefanganActivity_new> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // findRequiredView throws with the quoted description when an id is missing, so all five views
    // must exist in the layout. The debounced listener ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_root, "field 'rootView'");
    target.rootView = view;
  }

  /**
   * Only the field references are cleared; the click listener attached in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.recyclerView = null;
    target.rootView = null;
  }
}
