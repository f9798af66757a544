// Item click listener for the app's lists; a named subtype of the lrmutils adapter listener.
package com.zalrerix.dituo.widght;

import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

/**
 * Passed to BaseMyAdapter.setOnRecyclerViewItemClickListener; onItemClick(int position) gets the
 * data position of the tapped item.
 */
public interface OnDituoRecyclerViewItemClickListener extends OnRecyclerViewItemClickListener {
}
