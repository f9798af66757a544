/*
 * Binds CaoGaoXiangFragment's views by id. The two buttons are looked up as required views, cast
 * into the target's fields and routed to its one onClick method, and the recycler view is stored
 * the same way. unbind nulls the three fields so the fragment stops holding the views.
 */
package com.zalrerix.dituo.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class CaoGaoXiangFragment$$ViewBinder<T extends com.zalrerix.dituo.ui.fragment.CaoGaoXiangFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_certainlly, "field 'button_certainlly' and method 'onClick'");
    target.button_certainlly = finder.castView(view, R.id.button_certainlly, "field 'button_certainlly'");
    // DebouncingOnClickListener drops further clicks until the main thread's next message, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'button_cancel' and method 'onClick'");
    target.button_cancel = finder.castView(view, R.id.button_cancel, "field 'button_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.button_certainlly = null;
    target.button_cancel = null;
    target.recyclerView = null;
  }
}
