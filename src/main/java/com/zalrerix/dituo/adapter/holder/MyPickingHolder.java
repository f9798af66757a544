/*
 * Caches every view a picking entry might use: four picture slots, two further picture slots,
 * title, place, status and date text, a check box, an edit label and three containers. All are
 * looked up once in the constructor so binding code can choose which to show or fill on each reuse
 * without searching the layout again.
 */
package com.zalrerix.dituo.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

public class MyPickingHolder  extends BaseViewHolder{

    public ImageView iv_picture1;
    public ImageView iv_picture2;
    public ImageView iv_picture3;
    public ImageView iv_picture4;
    public TextView tv_title;
    public TextView tv_place;
    public TextView tv_statue;
    public TextView tv_date;
    /**
     * Found under the checkbox_plus id, not checkBox, and the layout view must be a CheckBox.
     */
    public CheckBox checkBox;
    public TextView tv_edit;

    /**
     * view_1 is an ImageView, while view_2 and view_4 are ViewGroups, so the layout's view types
     * must match.
     */
    public ImageView view_1;
    public ViewGroup view_2;
    public ViewGroup view_4;

    public ImageView iv_picture_2_1;
    public ImageView iv_picture_2_2;

    public MyPickingHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);
        // A missing id in itemRootView leaves its field null.
        iv_picture1 = itemRootView.findViewById(R.id.iv_picture1);
        iv_picture2 = itemRootView.findViewById(R.id.iv_picture2);
        iv_picture3 = itemRootView.findViewById(R.id.iv_picture3);
        iv_picture4 = itemRootView.findViewById(R.id.iv_picture4);
        tv_title = itemRootView.findViewById(R.id.tv_title);
        tv_place = itemRootView.findViewById(R.id.tv_place);
        tv_statue = itemRootView.findViewById(R.id.tv_statue);
        tv_date = itemRootView.findViewById(R.id.tv_date);
        checkBox = itemRootView.findViewById(R.id.checkbox_plus);
        tv_edit = itemRootView.findViewById(R.id.tv_edit);


        view_1 = itemRootView.findViewById(R.id.view_1);
        view_2 = itemRootView.findViewById(R.id.view_2);
        view_4 = itemRootView.findViewById(R.id.view_4);

        // These two slots have their own ids, separate from iv_picture1 to iv_picture4.
        iv_picture_2_1 = itemRootView.findViewById(R.id.iv_picture_2_1);
        iv_picture_2_2 = itemRootView.findViewById(R.id.iv_picture_2_2);


    }
}
