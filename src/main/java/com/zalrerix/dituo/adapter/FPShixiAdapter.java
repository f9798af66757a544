/*
 * Builds the rows of the recruitment list from FPShixiBean.EdataBean items. getItemView inflates a
 * full-width row whose height follows its content, getHolder wraps it in an FPShixiHolder, and
 * onBind writes one bean's company, position and thumbnail into it.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPShixiHolder;
import com.zalrerix.dituo.bean.FPShixiBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * @Description 首页招聘列表
 */
public class FPShixiAdapter extends BaseMyAdapter<FPShixiBean.EdataBean,FPShixiHolder> {


    private Activity context;

    public FPShixiAdapter(Activity context, List dataSource) {
        super(context, dataSource);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // With a null root the layout's root size attributes are not applied, which is why
        // explicit layout params follow.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fpshixi_recyclerview,null);
        // Wrap-content height lets each row grow with its text, unlike the fixed 150 dp rows of
        // other list adapters.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public void onBind(int pos, FPShixiBean.EdataBean bean, View itemView, FPShixiHolder holder) {
        // tv_title carries the company name and tv_content the position, so the view names do not
        // match the fields they show.
        holder.tv_title.setText(bean.getCom_name());
        holder.tv_content.setText(bean.getZhiwei());
        // Uses the two-argument load, which takes only the URL and the target view.
        ImageLoaderPresenter.getInstance(context).load(bean.getThumb() , holder.imv_pic);
    }

    @Override
    public FPShixiHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new FPShixiHolder(itemView, itemRootView, onItemClickListener);
    }
}
