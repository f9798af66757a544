/*
 * Caches the picture, title, content, source and time views of one list item once, when the holder
 * is built, so binding code can set all five on every reuse without searching the layout again.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class FPYaowenHolder   extends BaseViewHolder{

    public ImageView imv_pic;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_from;
    public TextView tv_time;

    public FPYaowenHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // Each lookup needs its id in the item layout; a missing one leaves the field null.
        imv_pic = itemRootView.findViewById(R.id.imv_pic);
        tv_title = itemRootView.findViewById(R.id.tv_title);
        tv_content = itemRootView.findViewById(R.id.tv_content);
        tv_from = itemRootView.findViewById(R.id.tv_from);
        tv_time = itemRootView.findViewById(R.id.tv_time);
    }
}
