package com.zalrerix.dituo.widght;

import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

/**
 * Passed to BaseMyAdapter.setOnRecyclerViewItemClickListener; onItemClick(int position) gets the
 * data position of the tapped item.
 */
public interface OnDituoRecyclerViewItemClickListener extends OnRecyclerViewItemClickListener {
}
