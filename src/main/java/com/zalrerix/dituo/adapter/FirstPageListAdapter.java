/*
 * Fills rows of the home page container list from plain strings. getItemView inflates a full-width
 * row whose height follows its content, getHolder wraps it in a FirstPageListHolder, and onBind
 * puts the string into its one text view.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FirstPageListHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * @Description 首页容器中的RecyclerView
 */
public class FirstPageListAdapter extends BaseMyAdapter<String,FirstPageListHolder> {


    private Activity context;

    public FirstPageListAdapter(Activity context, List dataSource) {
        super(context, dataSource);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_firstpage_recyclerview,null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Needed because the view is inflated with a null root, which drops the layout's root
        // width and height, so without this the row would not be given full width.
        view.setLayoutParams(layoutParams); //这句代码很重要~!~
        return view;
    }


    @Override
    public void onBind(int pos, String name, View itemView, FirstPageListHolder holder) {
        // The whole list item is the string shown, so there is no bean to read.
        holder.tv_test.setText(name);
    }

    @Override
    public FirstPageListHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new FirstPageListHolder(itemView, itemRootView, onItemClickListener);
    }
}
