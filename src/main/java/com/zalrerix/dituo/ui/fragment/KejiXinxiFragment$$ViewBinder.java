/*
 * Binds the recycler view and the two buttons of the fragment by resource id from the given
 * source, and unbind sets those three fields back to null. Each lookup goes through
 * findRequiredView, so a missing id makes ButterKnife fail with the quoted field description.
 */
package com.zalrerix.dituo.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;

public class KejiXinxiFragment$$ViewBinder<T extends KejiXinxiFragment> implements ButterKnife.ViewBinder<T> { @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) { View view; view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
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
