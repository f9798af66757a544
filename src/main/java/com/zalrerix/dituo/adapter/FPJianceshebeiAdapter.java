/*
 * Shows FPListBean.EdataBean entries as full-width rows whose height follows their content, each
 * with a title, a description and a thumbnail loaded through ImageLoaderPresenter.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPJianceshebeiHolder;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

import java.util.List;

public class FPJianceshebeiAdapter extends BaseMyAdapter<FPListBean.EdataBean, FPJianceshebeiHolder> {


    private Activity context;

    public FPJianceshebeiAdapter(Activity context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_fbjianceshebei_recyclerview, null);
        // Width matches the parent and height wraps the content, so a long description makes a
        // taller row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;

    }

    @Override
    public void onBind(int position, final FPListBean.EdataBean item, View itemView, FPJianceshebeiHolder holder) {
        // All three views are set on every bind, so a reused holder shows only the current item.
        holder.tv_title.setText(item.getTitle());
        holder.tv_description.setText(item.getDescription());
        ImageLoaderPresenter.getInstance(context).load(item.getThumb(),  holder.imv_pic);
    }


    @Override
    public FPJianceshebeiHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        // The holder gets the click listener that the base adapter passes in; this adapter adds no
        // click handling of its own.
        return new FPJianceshebeiHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }
}
