/*
 * Caches every view a list item might use: four picture slots, two further picture slots, title,
 * content, status and date text, and three containers. All are looked up once in the constructor
 * whether or not the layout shows them, so binding code can then pick which to fill on each reuse
 * without further searches.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class JieYiKuHolder  extends BaseViewHolder {

    public ImageView iv_picture1;
    public ImageView iv_picture2;
    public ImageView iv_picture3;
    public ImageView iv_picture4;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_statue;
    public TextView tv_date;
    /**
     * view_1 is an ImageView, while view_2 and view_4 are ViewGroups; the layout's views must
     * match these types.
     */
    public ImageView view_1;
    public ViewGroup view_2;
    public ViewGroup view_4;

    public ImageView iv_picture_2_1;
    public ImageView iv_picture_2_2;

    public JieYiKuHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // Each id must exist in itemRootView or its field stays null, and code that touches that
        // field then fails.
        iv_picture1 = itemRootView.findViewById(R.id.iv_picture1);
        iv_picture2 = itemRootView.findViewById(R.id.iv_picture2);
        iv_picture3 = itemRootView.findViewById(R.id.iv_picture3);
        iv_picture4 = itemRootView.findViewById(R.id.iv_picture4);
        tv_title = itemRootView.findViewById(R.id.tv_title);
        tv_content = itemRootView.findViewById(R.id.tv_content);
        tv_statue = itemRootView.findViewById(R.id.tv_statue);
        tv_date = itemRootView.findViewById(R.id.tv_date);


        view_1 = itemRootView.findViewById(R.id.view_1);
        view_2 = itemRootView.findViewById(R.id.view_2);
        view_4 = itemRootView.findViewById(R.id.view_4);

        // These two image slots are found separately from iv_picture1 to iv_picture4 and have
        // their own ids.
        iv_picture_2_1 = itemRootView.findViewById(R.id.iv_picture_2_1);
        iv_picture_2_2 = itemRootView.findViewById(R.id.iv_picture_2_2);
    }
}
