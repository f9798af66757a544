/*
 * Connects the work-news screen's widgets to the fields of its activity. bind looks up each
 * required view by id, casts it and stores it on the target. Four views get debounced click
 * listeners: the left title icon and the liuyu, shengfen and yewu labels. All four forward to the
 * one target.onClick, which tells them apart by view id. unbind clears every field that bind set,
 * so the activity holds no views after unbinding.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;

public class FPGongzuoActivity$$ViewBinder<T extends com.zalrerix.dituo.ui.FPGongzuoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // This view is both stored in a field and wired to onClick, which the description string
    // reports if the id is missing.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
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
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // This filter label, like the next two, also forwards clicks to onClick.
    view = finder.findRequiredView(source, R.id.tv_liuyu, "field 'tvLiuyu' and method 'onClick'");
    target.tvLiuyu = finder.castView(view, R.id.tv_liuyu, "field 'tvLiuyu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shengfen, "field 'tvShengfen' and method 'onClick'");
    target.tvShengfen = finder.castView(view, R.id.tv_shengfen, "field 'tvShengfen'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_yewu, "field 'tvYewu' and method 'onClick'");
    target.tvYewu = finder.castView(view, R.id.tv_yewu, "field 'tvYewu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same seven fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.recyclerView = null;
    target.tvLiuyu = null;
    target.tvShengfen = null;
    target.tvYewu = null;
  }
}
