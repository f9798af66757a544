/*
 * Holds the views of one first-page list row for the recycler adapter.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class FirstPageListHolder extends BaseViewHolder {

    public TextView tv_test;

    public FirstPageListHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // Looked up in itemRootView, not itemView, once when the holder is made, so each bind can
        // reuse it.
        tv_test = itemRootView.findViewById(R.id.tv_test);
    }
}
