/*
 * Binds the detail screen's views into the activity's fields by resource id, and wires both
 * title-bar icons to the activity's onClick. unbind clears those fields again. bind looks each
 * view up in source, casts it to the field's declared type and stores it on target. The quoted
 * description only words the failure when a view is missing or has the wrong type. unbind mirrors
 * bind field for field, so the activity holds no view references afterwards.
 */
package com.zalrerix.dituo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

/**
 * T is bounded by the activity, so bind and unbind can write its package-private fields directly.
 */
public class DetailsZhiWuActivity$$ViewBinder<T extends DetailsZhiWuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call attaches to the
        // view looked up just before it.
        View view;
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // The debouncing listener drops rapid repeat taps. Each accepted tap goes to the
        // activity's single onClick, which tells the two icons apart by view id.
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
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
        target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_clicktimes, "field 'tvClicktimes'");
        target.tvClicktimes = finder.castView(view, R.id.tv_clicktimes, "field 'tvClicktimes'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_picname, "field 'tvPicname'");
        target.tvPicname = finder.castView(view, R.id.tv_picname, "field 'tvPicname'");

        // The image container and the directory section are bound like the text views. The
        // activity later fills the first and hides the second.
        view = finder.findRequiredView(source, R.id.lin_images, "field 'lin_images'");
        target.lin_images = finder.castView(view, R.id.lin_images, "field 'lin_images'");
        view = finder.findRequiredView(source, R.id.ll_LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.ll_LinearLayout, "field 'mLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are cleared here; the listeners set in bind stay on the
        // views.
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.layoutTitleRight = null;
        target.tvTitle = null;
        target.tvFrom = null;
        target.tvDate = null;
        target.tvClicktimes = null;
        target.tvContent = null;
        target.tvPicname = null;
        target.lin_images=null;
        target.mLinearLayout=null;
    }
}
