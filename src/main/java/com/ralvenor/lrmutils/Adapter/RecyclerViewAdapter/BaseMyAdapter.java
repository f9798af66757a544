/*
 * Base RecyclerView adapter over the caller's list. Subclasses supply the item view, the holder
 * and the binding. The adapter records each holder's bound position and sends every item tap
 * through one shared dispatcher. That dispatcher calls whichever listener is set when the tap
 * happens. Holders get the dispatcher, not the listener, so the listener can be set or replaced
 * after the holders exist.
 */
package com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseMyAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** The caller's list itself, not a copy. */
    private final List<T> list;
    private OnRecyclerViewItemClickListener listener;

    /** Given to every holder; forwards to the listener set now, so it may be set after the holders exist. */
    private final OnRecyclerViewItemClickListener dispatcher = new OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public BaseMyAdapter(Context context, List list) {
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** The item view, not attached to parent. */
    public abstract View getItemView(ViewGroup parent);

    public abstract void onBind(int position, T bean, View itemView, VH holder);

    public abstract VH getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener listener);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getItemView(parent);
        return getHolder(view, view, dispatcher);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Set before onBind, so the holder's click handler reports the index of the item it shows
        // now, even after the holder is recycled.
        holder.boundPosition = position;
        onBind(position, list.get(position), holder.itemView, holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }
}
