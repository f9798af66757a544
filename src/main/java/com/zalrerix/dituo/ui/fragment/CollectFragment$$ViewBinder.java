/*
 * Connects CollectFragment's @Bind fields and its @OnClick method to views found in a layout
 * source through ButterKnife's Finder. bind looks up each id, casts the view into the matching
 * field, and gives the two buttons and the picture view a DebouncingOnClickListener that forwards
 * to target.onClick. unbind sets to null each of the six fields that bind assigns, so the fragment
 * keeps no view references after unbinding.
 */
package com.zalrerix.dituo.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class CollectFragment$$ViewBinder<T extends com.zalrerix.dituo.ui.fragment.CollectFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source. The quoted text names the field
    // for that error message.
    view = finder.findRequiredView(source, R.id.edt_position, "field 'edtPosition'");
    target.edtPosition = finder.castView(view, R.id.edt_position, "field 'edtPosition'");
    view = finder.findRequiredView(source, R.id.edt_destribe, "field 'edtDestribe'");
    target.edtDestribe = finder.castView(view, R.id.edt_destribe, "field 'edtDestribe'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_selectPic, "field 'imv_selectPic' and method 'onClick'");
    target.imv_selectPic = finder.castView(view, R.id.imv_selectPic, "field 'imv_selectPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'");
    target.recyclerViewPhoto = finder.castView(view, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'");
  }

  /**
   * Only the fields are cleared. The click listeners that bind set stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.edtPosition = null;
    target.edtDestribe = null;
    target.btnSubmit = null;
    target.btnSave = null;
    target.imv_selectPic = null;
    target.recyclerViewPhoto = null;
  }
}
