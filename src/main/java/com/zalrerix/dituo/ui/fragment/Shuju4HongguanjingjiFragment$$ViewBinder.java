/*
 * Assigns the five views that Shuju4HongguanjingjiFragment uses from its detail layout: the
 * thumbnail, the title, the content, the title bar container and a linear layout. Each lookup
 * fails with its description if the view is missing. unbind sets all five fields to null, and no
 * listeners are attached.
 */
package com.zalrerix.dituo.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;

public class Shuju4HongguanjingjiFragment$$ViewBinder<T extends Shuju4HongguanjingjiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb'");
    target.ivThumb = finder.castView(view, R.id.iv_thumb, "field 'ivThumb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The title bar container is bound only so that the fragment can hide it in initEvent.
    view = finder.findRequiredView(source, R.id.view_root_title, "field 'viewTitle'");
    target.viewTitle = finder.castView(view, R.id.view_root_title, "field 'viewTitle'");
    view = finder.findRequiredView(source, R.id.ll_LinearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_LinearLayout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.ivThumb = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.viewTitle = null;
    target.linearLayout = null;
  }
}
