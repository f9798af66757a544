/*
 * Caches the background layout, picture, title and description views of one list item once, when
 * the holder is built, for binding code to fill on each reuse of the row.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class FPZhiwuTupuHolder extends BaseViewHolder{

    /**
     * Declared as RelativeLayout, so the llayout_bg view must be one or the lookup fails.
     */
    public RelativeLayout llayout_bg;
    public ImageView imv_pic;
    public TextView tv_title;
    public TextView tv_description;

    public FPZhiwuTupuHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        llayout_bg = itemRootView.findViewById(R.id.llayout_bg);
        // imv_pic is found under the imv_bg id.
        imv_pic = itemRootView.findViewById(R.id.imv_bg);
        tv_title = itemRootView.findViewById(R.id.tv_title);
        tv_description = itemRootView.findViewById(R.id.tv_description);
    }
}
