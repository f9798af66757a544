/*
 * Caches the thumbnail, title and content views of one details list item once, when the holder is
 * built, for the binding code to fill on every reuse of the row.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class FPDetailsHolder extends BaseViewHolder{

    public ImageView imv_pic;
    public TextView tv_title;
    public TextView tv_content;

    public FPDetailsHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);

        // The field is named imv_pic but is found under the iv_thumb id, so renaming that id in
        // the layout breaks it.
        imv_pic = itemRootView.findViewById(R.id.iv_thumb);
        tv_title = itemRootView.findViewById(R.id.tv_title);
        tv_content = itemRootView.findViewById(R.id.tv_content);
    }
}
