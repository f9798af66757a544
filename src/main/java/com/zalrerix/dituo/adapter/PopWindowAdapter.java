/*
 * Shows named options for a bottom popup window and colors the selected option differently from
 * the rest. The highlight comes from each item's own selected flag, so callers change the flags
 * and refresh to move it.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.PopWindowHolder;
import com.zalrerix.dituo.bean.PopwindowBean;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

import java.util.List;

public class PopWindowAdapter extends BaseMyAdapter<PopwindowBean, PopWindowHolder> {
    private Activity context;

    public PopWindowAdapter(Activity c, List list) {
        super(c, list);
        this.context = c;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // Inflated without a parent, so full width and content height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_popwind, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onBind(int position, PopwindowBean title, View itemView, PopWindowHolder holder) {
        holder.tv_title.setText(title.getName());
        boolean isSlected = title.isSelected();
        // Both branches set a color, because a recycled holder would otherwise keep the previous
        // item's highlight.
        if (isSlected) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.bottomtable_selectedtxtcolor));
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.tablayout_txtcolor));
        }
    }

    @Override
    public PopWindowHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        return new PopWindowHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }
}
