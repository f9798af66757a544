/*
 * Wires MineFragment's views from a layout source: bind finds each required view by id and stores
 * four of them in the fragment's fields. Each of the eight views, including the four stored ones,
 * gets a click listener that forwards to the single target.onClick, where the view id decides what
 * happens. The description string passed to findRequiredView names the field or method, so a
 * missing view fails with a message that points at it. unbind clears only the four stored fields
 * and leaves the listeners on the views.
 */
package com.zalrerix.dituo.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalrerix.dituo.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it and call onClick on it later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_user, "field 'lin_user'");
    target.lin_user = finder.castView(view, R.id.lin_user, "field 'lin_user'");
    view = finder.findRequiredView(source, R.id.iv_usericon, "field 'imv_avatar' and method 'onClick'");
    target.imv_avatar = finder.castView(view, R.id.iv_usericon, "field 'imv_avatar'");
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap does not start
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber' and method 'onClick'");
    target.tv_phonenumber = finder.castView(view, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five rows from here on have no field in the fragment; they are only looked up so that a
    // listener can be attached, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relativeLayout_self, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_feedBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_cleaning, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_picking, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four stored fields are cleared; code that runs after this, such as the avatar
   * callback, has to expect imv_avatar to be null.
   */
  @Override public void unbind(T target) {
    target.lin_user = null;
    target.imv_avatar = null;
    target.tv_name = null;
    target.tv_phonenumber = null;
  }
}
