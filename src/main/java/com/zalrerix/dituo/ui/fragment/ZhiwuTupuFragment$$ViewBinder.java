/*
 * Binds the fragment's three injected fields: bind looks up each view by id in the source, casts
 * it to the field's type and stores it, and unbind clears the same three fields so the fragment
 * holds no views after its layout is gone.
 */
package com.zalrerix.dituo.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.widght.DituoRecyclerView;

public class ZhiwuTupuFragment$$ViewBinder<T extends ZhiwuTupuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is absent from the inflated
    // layout, so the layout must contain all three ids.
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
