/*
 * Connects FPCollectActivity's view fields to the views of its layout and sends clicks on four of
 * them to the activity's one onClick handler. bind finds each id in source with findRequiredView,
 * casts the view to the field's type and stores it on target. ButterKnife's finder fails when an
 * id is missing and names the view through the description string. unbind nulls the same seventeen
 * fields, so the activity drops its references to those views. bind needs the layout to be set
 * first, because every lookup is required.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FPCollectActivity$$ViewBinder<T extends FPCollectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. Each click listener is attached right after the
   * matching cast, so it lands on the view just found. The description strings only feed error
   * messages, naming the field and, where there is one, the method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_destribe, "field 'edtDestribe'");
    target.edtDestribe = finder.castView(view, R.id.edt_destribe, "field 'edtDestribe'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener lets one click through. Through a flag shared by all such
    // listeners, it then ignores further clicks until the main thread has run the re-enable it
    // posts. So a fast double tap on submit reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view; onClick tells the four targets apart by its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imv_selectPic, "field 'imv_selectPic' and method 'onClick'");
    target.imv_selectPic = finder.castView(view, R.id.imv_selectPic, "field 'imv_selectPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'");
    target.recyclerViewPhoto = finder.castView(view, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view = finder.findRequiredView(source, R.id.edt_title, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.edt_title, "field 'edtTitle'");
    view = finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'");
    target.spinner1 = finder.castView(view, R.id.spinner_1, "field 'spinner1'");
    view = finder.findRequiredView(source, R.id.spinner_2, "field 'spinner2'");
    target.spinner2 = finder.castView(view, R.id.spinner_2, "field 'spinner2'");
    view = finder.findRequiredView(source, R.id.spinner_3, "field 'spinner3'");
    target.spinner3 = finder.castView(view, R.id.spinner_3, "field 'spinner3'");
    view = finder.findRequiredView(source, R.id.edt_position, "field 'edtPosition'");
    target.edtPosition = finder.castView(view, R.id.edt_position, "field 'edtPosition'");
    view = finder.findRequiredView(source, R.id.edt_title_quyu, "field 'edtTitleQuyu'");
    target.edtTitleQuyu = finder.castView(view, R.id.edt_title_quyu, "field 'edtTitleQuyu'");
    view = finder.findRequiredView(source, R.id.spinner_quyu_1, "field 'spinner_quyu1'");
    target.spinner_quyu1 = finder.castView(view, R.id.spinner_quyu_1, "field 'spinner_quyu1'");
    view = finder.findRequiredView(source, R.id.spinner_quyu_2, "field 'spinner_quyu2'");
    target.spinner_quyu2 = finder.castView(view, R.id.spinner_quyu_2, "field 'spinner_quyu2'");
    view = finder.findRequiredView(source, R.id.spinner_quyu_3, "field 'spinner_quyu3'");
    target.spinner_quyu3 = finder.castView(view, R.id.spinner_quyu_3, "field 'spinner_quyu3'");
  }

  /**
   * Nulls exactly the fields bind set. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.edtDestribe = null;
    target.btnSubmit = null;
    target.btnSave = null;
    target.imv_selectPic = null;
    target.recyclerViewPhoto = null;
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.edtTitle = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.edtPosition = null;
    target.edtTitleQuyu = null;
    target.spinner_quyu1 = null;
    target.spinner_quyu2 = null;
    target.spinner_quyu3 = null;
  }
}
