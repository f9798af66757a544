package com.zalrerix.dituo.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.widght.DituoRecyclerView;

/**
 * Looks up each view by id and casts it. A missing id makes findRequiredView throw, so all three
 * fields are set once bind returns.
 */
public class KejiXinxiFragment$$ViewBinder<T extends KejiXinxiFragment> implements ButterKnife.ViewBinder<T> { @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) { View view; view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (DituoRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'"); 
    view = (View) finder.findRequiredView(source, R.id.button_certainlly, "field 'button_certainlly'");
    target.button_certainlly = (Button) finder.castView(view, R.id.button_certainlly, "field 'button_certainlly'"); 
    view = (View) finder.findRequiredView(source, R.id.button_cancel, "field 'button_cancel'");
    target.button_cancel = (Button) finder.castView(view, R.id.button_cancel, "field 'button_cancel'"); 
 }

  /**
   * Drops the view references. Anything touching these fields after unbind sees null.
   */
  @Override public void unbind(T target) { target.recyclerView = null;

    target.button_certainlly = null;

    target.button_cancel = null;

  } }
