/*
 * Binds the title views, four tab labels and the pager of an FPShujuziyuanActivity, and sends
 * clicks on the back icon and each tab label to the activity's single onClick. unbind clears all
 * eight fields. The pager is bound only as a field and gets no listener here.
 */
package com.zalrerix.dituo.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class FPShujuziyuanActivity$$ViewBinder<T extends com.zalrerix.dituo.ui.FPShujuziyuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View titleView = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(titleView, R.id.layout_title, "field 'layoutTitle'");
    View titleLeftView = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onClick'");
    target.layoutTitleLeft = finder.castView(titleLeftView, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The activity's init also sets a click listener on this view. A view keeps one listener, so
    // whichever of the two is set last handles the tap; both end the screen the same way.
    titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View titleRightView = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'");
    target.layoutTitleRight = finder.castView(titleRightView, R.id.layout_title_right, "field 'layoutTitleRight'");
    View tab1View = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(tab1View, R.id.tv_1, "field 'tv1'");
    // Each tab label forwards to the same onClick, which maps the view id to a pager position from
    // 0 to 3.
    tab1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tab2View = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(tab2View, R.id.tv_2, "field 'tv2'");
    tab2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tab3View = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(tab3View, R.id.tv_3, "field 'tv3'");
    tab3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tab4View = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = finder.castView(tab4View, R.id.tv_4, "field 'tv4'");
    tab4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredView throws if view_pager is absent from the layout, so the layout must contain
    // it.
    View pagerView = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(pagerView, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be collected; listeners stay on the views themselves.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.viewPager = null;
  }
}
