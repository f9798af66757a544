/*
 * Caches the picture, title and a root container of one list item, found once in the item layout
 * so binding code can reuse them on every bind.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class FPJiejueFanganHolder extends BaseViewHolder{

    public ImageView imv_pic;
    public TextView tv_title;
    public ViewGroup item_root;

    public FPJiejueFanganHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        imv_pic = itemRootView.findViewById(R.id.imv_pic);
        tv_title = itemRootView.findViewById(R.id.tv_title);
        // item_root is held as a ViewGroup, so the layout's item_root view must be a ViewGroup or
        // this cast fails.
        item_root = itemRootView.findViewById(R.id.item_root);
    }
}
