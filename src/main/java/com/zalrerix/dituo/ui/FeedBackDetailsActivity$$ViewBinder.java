/*
 * Binds FeedBackDetailsActivity's views. bind finds each required id in source, casts it into the
 * matching target field, and wires both title-bar images to target.onClick through a debouncing
 * listener. unbind clears all seven fields.
 */
package com.zalrerix.dituo.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FeedBackDetailsActivity$$ViewBinder<T extends FeedBackDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onClick'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button, the date view and the two text fields must all exist in the inflated
    // layout, or findRequiredView fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.btn_edit_save, "field 'btn_edit_save'");
    target.btn_edit_save = finder.castView(view, R.id.btn_edit_save, "field 'btn_edit_save'");
    // castView casts to each field's declared type, so edtex_feedBackDate must be a TextView or a
    // subclass of it, and the other two ids must be EditText.
    view = finder.findRequiredView(source, R.id.edtex_feedBackDate, "field 'edt_date'");
    target.edt_date = finder.castView(view, R.id.edtex_feedBackDate, "field 'edt_date'");
    view = finder.findRequiredView(source, R.id.et_feedBackTitle, "field 'edt_title'");
    target.edt_title = finder.castView(view, R.id.et_feedBackTitle, "field 'edt_title'");
    view = finder.findRequiredView(source, R.id.et_feedBackContent, "field 'edt_content'");
    target.edt_content = finder.castView(view, R.id.et_feedBackContent, "field 'edt_content'");
  }

  /**
   * Once the fields are nulled, any later use of them throws a NullPointerException rather than
   * touching a detached view.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.btn_edit_save = null;
    target.edt_date = null;
    target.edt_title = null;
    target.edt_content = null;
  }
}
