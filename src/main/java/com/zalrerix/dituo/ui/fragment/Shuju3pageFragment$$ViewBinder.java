/*
 * Assigns Shuju3pageFragment's recycler view and its two buttons by id, and fails with the given
 * description if any of them is missing. unbind sets all three fields back to null. No click
 * listeners are attached, so the buttons get no handler here.
 */
package com.zalrerix.dituo.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.widght.DituoRecyclerView;

public class Shuju3pageFragment$$ViewBinder<T extends Shuju3pageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.button_certainlly, "field 'button_certainlly'");
    target.button_certainlly = finder.castView(view, R.id.button_certainlly, "field 'button_certainlly'");
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'button_cancel'");
    target.button_cancel = finder.castView(view, R.id.button_cancel, "field 'button_cancel'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.button_certainlly = null;
    target.button_cancel = null;
  }
}
