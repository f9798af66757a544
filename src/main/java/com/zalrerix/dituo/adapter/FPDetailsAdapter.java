/*
 * Binds FPDetailsBean.EdataBean items into FPDetailsHolder rows, setting the title and content
 * text and loading the thumbnail through ImageLoaderPresenter.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerix.dituo.adapter.holder.FPDetailsHolder;
import com.zalrerix.dituo.bean.FPDetailsBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

import java.util.List;

public class FPDetailsAdapter extends BaseMyAdapter<FPDetailsBean.EdataBean, FPDetailsHolder> {


    private Activity context;

    public FPDetailsAdapter(Activity context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // Returns no view; this adapter inflates no layout of its own.
        return null;
    }

    @Override
    public void onBind(int position, final FPDetailsBean.EdataBean bean, View itemView, FPDetailsHolder holder) {
        // Each bind sets all three fields, so a reused holder shows only the current item's title,
        // picture and content.
        holder.tv_title.setText(bean.getTitle());
        ImageLoaderPresenter.getInstance(context).load(bean.getThumb(), holder.imv_pic);
        holder.tv_content.setText(bean.getContent());
    }


    @Override
    public FPDetailsHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        return new FPDetailsHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }
}
