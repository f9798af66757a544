/*
 * Caches the single title view of one popup list item, so binding code can set its text on each
 * reuse.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class PopWindowHolder extends BaseViewHolder{

    public TextView tv_title;

    public PopWindowHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // A layout without tv_title leaves this field null.
        tv_title = itemRootView.findViewById(R.id.tv_title);
    }
}
