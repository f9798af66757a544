/*
 * Connects the read-only photo collection screen's widgets to the fields of its activity. bind
 * looks up each required view by resource id in the source, casts it to the field's type and
 * stores it on the target. The left title icon also gets a debounced click listener that forwards
 * to the target's onClick. unbind nulls every field that bind set, so the target keeps no view
 * references afterwards. Butter Knife's findRequiredView throws when an id is missing from the
 * inflated layout, so bind can only run after the layout is set.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;

public class FPCollectActivityOnlyRead$$ViewBinder<T extends com.zalrerix.dituo.ui.FPCollectActivityOnlyRead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_destribe, "field 'edtDestribe'");
    target.edtDestribe = finder.castView(view, R.id.edt_destribe, "field 'edtDestribe'");
    view = finder.findRequiredView(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'");
    target.recyclerViewPhoto = finder.castView(view, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both the field and the onClick method, so a failure message points at
    // both uses of this view.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view = finder.findRequiredView(source, R.id.edt_title, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.edt_title, "field 'edtTitle'");
    view = finder.findRequiredView(source, R.id.edt_position, "field 'edtPosition'");
    target.edtPosition = finder.castView(view, R.id.edt_position, "field 'edtPosition'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same seven fields that bind filled, in the same order.
    target.edtDestribe = null;
    target.recyclerViewPhoto = null;
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.edtTitle = null;
    target.edtPosition = null;
  }
}
