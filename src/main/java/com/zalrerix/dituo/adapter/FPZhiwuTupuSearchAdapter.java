/*
 * Shows search results as ZhiwuSearchBean.EdataBean rows, reusing the row layout and the
 * FPZhiwuTupuHolder of the non-search list. getItemView inflates a full-width row, getHolder wraps
 * it, and onBind writes title, description and thumbnail from one bean.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPZhiwuTupuHolder;
import com.zalrerix.dituo.bean.ZhiwuSearchBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

import java.util.List;

public class FPZhiwuTupuSearchAdapter extends BaseMyAdapter<ZhiwuSearchBean.EdataBean,FPZhiwuTupuHolder> {


    private Activity context;

    public FPZhiwuTupuSearchAdapter(Activity context, List dataSource) {
        super(context, dataSource);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // Same layout as the non-search list; the null root drops its root size attributes, so the
        // params are set next.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fb_zhiwutupu_recyclerview,null);
        // Unlike the non-search list, which fixes rows at 150 dp, the height here wraps the
        // content, so result rows can differ in height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public void onBind(int pos, ZhiwuSearchBean.EdataBean bean, View itemView, FPZhiwuTupuHolder holder) {
        holder.tv_title.setText(bean.getTitle());
        holder.tv_description.setText(bean.getDescription());
        // The image call matches the non-search list, so thumbnails are loaded the same way in
        // both.
        ImageLoaderPresenter.getInstance(context).load(bean.getThumb(), false,holder.imv_pic,false,true,false,0,0,false,false);
    }

    @Override
    public FPZhiwuTupuHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new FPZhiwuTupuHolder(itemView, itemRootView, onItemClickListener);
    }
}
