/*
 * Binds the feedback form's title bar, save button and three input views into EditActivity's
 * fields by resource id. Taps on the two title icons and on the save button all go to the
 * activity's one onClick. Each lookup fails with the quoted field description if the view is
 * missing or has the wrong type. unbind nulls exactly the fields that bind set.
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

public class EditActivity$$ViewBinder<T extends EditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The local is reused, so each listener goes on the view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onClick'");
        target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The save button gets the same debouncing listener, which drops rapid repeat taps before
        // they reach onClick.
        view = finder.findRequiredView(source, R.id.btn_edit_save, "field 'btn_edit_save' and method 'onClick'");
        target.btn_edit_save = finder.castView(view, R.id.btn_edit_save, "field 'btn_edit_save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // The three form views are bound without listeners. Their resource ids differ from the
        // field names, so a renamed layout id must be matched here.
        view = finder.findRequiredView(source, R.id.edtex_feedBackDate, "field 'edt_date'");
        target.edt_date = finder.castView(view, R.id.edtex_feedBackDate, "field 'edt_date'");
        view = finder.findRequiredView(source, R.id.et_feedBackTitle, "field 'edt_title'");
        target.edt_title = finder.castView(view, R.id.et_feedBackTitle, "field 'edt_title'");
        view = finder.findRequiredView(source, R.id.et_feedBackContent, "field 'edt_content'");
        target.edt_content = finder.castView(view, R.id.et_feedBackContent, "field 'edt_content'");
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the listeners stay on the views.
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.layoutTitleRight = null;
        target.btn_edit_save = null;

        target.edt_date = null;
        target.edt_title = null;
        target.edt_content = null;
    }
}
