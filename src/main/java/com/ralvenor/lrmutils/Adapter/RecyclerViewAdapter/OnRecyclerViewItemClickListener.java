package com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter;

public interface OnRecyclerViewItemClickListener {

    /** position is the index in the adapter's data list. */
    void onItemClick(int position);
}
