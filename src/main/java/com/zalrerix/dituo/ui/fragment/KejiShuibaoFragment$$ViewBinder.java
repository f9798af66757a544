/*
 * Binds the fragment's recycler view and its two buttons from the given source by resource id, and
 * on unbind clears those same three fields. Each lookup uses findRequiredView, so ButterKnife
 * fails with the quoted field description if the layout lacks that id.
 */
package com.zalrerix.dituo.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;

public class KejiShuibaoFragment$$ViewBinder<T extends KejiShuibaoFragment> implements ButterKnife.ViewBinder<T> { @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) { View view; view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'"); 
    view = finder.findRequiredView(source, R.id.button_certainlly, "field 'button_certainlly'");
    target.button_certainlly = finder.castView(view, R.id.button_certainlly, "field 'button_certainlly'"); 
    view = finder.findRequiredView(source, R.id.button_cancel, "field 'button_cancel'");
    target.button_cancel = finder.castView(view, R.id.button_cancel, "field 'button_cancel'"); 
 }

  @Override public void unbind(T target) { target.recyclerView = null;

    target.button_certainlly = null;

    target.button_cancel = null;

  } }
