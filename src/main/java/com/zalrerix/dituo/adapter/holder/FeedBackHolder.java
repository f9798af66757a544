/*
 * Caches the delete icon, name, content and date views of one feedback entry, found once in the
 * item layout so binding code can fill them and attach handlers on each reuse.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class FeedBackHolder extends BaseViewHolder{

    public ImageView iv_del;
    public TextView tv_name;
    public TextView tv_content;
    public TextView tv_date;

    public FeedBackHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // iv_del is only looked up here; no click handling is set on it in this holder.
        iv_del = itemRootView.findViewById(R.id.iv_del);
        tv_name = itemRootView.findViewById(R.id.tv_name);
        tv_content = itemRootView.findViewById(R.id.tv_content);
        tv_date = itemRootView.findViewById(R.id.tv_date);

    }
}
