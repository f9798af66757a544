/*
 * Caches the picture, title and description views of one list item when the holder is built, so
 * binding code can set them each time the row is reused.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class FPJianceshebeiHolder extends BaseViewHolder{

    public ImageView imv_pic;
    public TextView tv_title;
    public TextView tv_description;

    public FPJianceshebeiHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // Each lookup runs on itemRootView; a missing id leaves its field null and any later use
        // of it fails.
        imv_pic = itemRootView.findViewById(R.id.imv_pic);
        tv_title = itemRootView.findViewById(R.id.tv_title);
        tv_description = itemRootView.findViewById(R.id.tv_description);
    }
}
