/*
 * Turns a tap on the item view into a listener call with the data position the adapter last bound
 * into this holder.
 */
package com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final OnRecyclerViewItemClickListener listener;
    /** The data position last given to onBind. */
    int boundPosition = RecyclerView.NO_POSITION;

    public BaseViewHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No call is made before the first bind, while the position is still NO_POSITION,
                // or when no listener was given.
                if (BaseViewHolder.this.listener != null && boundPosition != RecyclerView.NO_POSITION) {
                    BaseViewHolder.this.listener.onItemClick(boundPosition);
                }
            }
        });
    }
}
