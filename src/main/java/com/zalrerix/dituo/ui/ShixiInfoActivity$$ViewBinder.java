/*
 * Binds the internship detail screen's title bar and its text and image views into the activity's
 * fields. Both title icons get a debouncing listener that passes the tapped view to the activity's
 * onClick(View), which tells them apart by id. Each lookup is required, so the layout must hold
 * all ten ids before bind runs; unbind nulls the same ten fields.
 */
package com.zalrerix.dituo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class ShixiInfoActivity$$ViewBinder<T extends ShixiInfoActivity> implements ButterKnife.ViewBinder<T> {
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
    // The right icon shares the left icon's handler; the view passed as p0 is what selects the
    // menu branch over the back branch.
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onClick'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining seven views are bound as fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.tv_work_request, "field 'tv_work_request'");
    target.tv_work_request = finder.castView(view, R.id.tv_work_request, "field 'tv_work_request'");
    view = finder.findRequiredView(source, R.id.tv_company_introduce, "field 'tv_company_introduce'");
    target.tv_company_introduce = finder.castView(view, R.id.tv_company_introduce, "field 'tv_company_introduce'");
    view = finder.findRequiredView(source, R.id.tv_connect_us, "field 'tv_connect_us'");
    target.tv_connect_us = finder.castView(view, R.id.tv_connect_us, "field 'tv_connect_us'");
    view = finder.findRequiredView(source, R.id.tv_zhaopin_jobs, "field 'tv_zhaopin_jobs'");
    target.tv_zhaopin_jobs = finder.castView(view, R.id.tv_zhaopin_jobs, "field 'tv_zhaopin_jobs'");
    view = finder.findRequiredView(source, R.id.imv_pic, "field 'imv_pic'");
    target.imv_pic = finder.castView(view, R.id.imv_pic, "field 'imv_pic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Listeners set in bind stay on their views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tv_work_request = null;
    target.tv_company_introduce = null;
    target.tv_connect_us = null;
    target.tv_zhaopin_jobs = null;
    target.imv_pic = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
