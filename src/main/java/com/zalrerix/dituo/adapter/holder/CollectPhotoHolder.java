/*
 * Caches the picture and flag image views of one photo item, so binding code can set them on every
 * reuse of the row without searching its layout again.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class CollectPhotoHolder extends BaseViewHolder{

    public ImageView imv_pic;
    public ImageView imv_flag;

    public CollectPhotoHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // Lookups run on itemRootView, not itemView; an id missing from that layout leaves the
        // field null.
        imv_pic = itemRootView.findViewById(R.id.imv_pic);
        imv_flag = itemRootView.findViewById(R.id.imv_flag);
    }
}
