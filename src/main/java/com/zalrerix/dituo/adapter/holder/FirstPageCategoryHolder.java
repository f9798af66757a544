/*
 * Caches the picture, name and root views of one category item once, when the holder is built, so
 * binding code can fill them on every reuse of the row.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class FirstPageCategoryHolder extends BaseViewHolder{

    public ImageView imv_pic;
    public TextView tv_name;
    public View view_root;

    public FirstPageCategoryHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        imv_pic = itemRootView.findViewById(R.id.imv_pic);
        tv_name = itemRootView.findViewById(R.id.tv_name);
        // view_root is kept as a plain View, so any view type in the layout works.
        view_root = itemRootView.findViewById(R.id.view_root);
    }
}
