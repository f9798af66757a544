/*
 * Caches the tag logo, delete icon, title, date, content and tag views of one collection entry.
 * All are found once in the item layout when the holder is built, so binding code can fill them
 * and attach handlers each time the row is reused.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class MyCollectionHolder  extends BaseViewHolder{

    public ImageView iv_taglogo;
  public ImageView iv_del;
    public TextView tv_title;
    public TextView tv_date;
    public TextView tv_content;
    public TextView tv_tag;

    public MyCollectionHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // Every id must exist in itemRootView, or its field is left null.
        iv_taglogo = itemRootView.findViewById(R.id.iv_taglogo);
        // iv_del is only looked up here; no click handling is attached to it in this holder.
        iv_del = itemRootView.findViewById(R.id.iv_del);
        tv_title = itemRootView.findViewById(R.id.tv_title);
        tv_date = itemRootView.findViewById(R.id.tv_date);
        tv_content = itemRootView.findViewById(R.id.tv_content);
        tv_tag = itemRootView.findViewById(R.id.tv_tag);

    }
}
