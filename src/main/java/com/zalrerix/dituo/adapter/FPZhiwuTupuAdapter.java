/*
 * Builds the rows of a list of FPListBean.EdataBean items, each showing a title, a description and
 * a thumbnail. getItemView inflates a row with a fixed 150 dp height, getHolder wraps it in an
 * FPZhiwuTupuHolder, and onBind writes one bean's fields into the holder.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPZhiwuTupuHolder;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.List;

public class FPZhiwuTupuAdapter extends BaseMyAdapter<FPListBean.EdataBean,FPZhiwuTupuHolder> {


    private Activity context;

    public FPZhiwuTupuAdapter(Activity context, List dataSource) {
        super(context, dataSource);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // Inflated without a root, so the layout's own root size attributes are dropped and
        // replaced by the params below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fb_zhiwutupu_recyclerview,null);
        // Full width and 150 dp in pixels for the height, so a long description cannot make one
        // row taller than the others.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(150));
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public void onBind(int pos, FPListBean.EdataBean bean, View itemView, FPZhiwuTupuHolder holder) {
        holder.tv_title.setText(bean.getTitle());
        holder.tv_description.setText(bean.getDescription());
        // Loads the thumb URL into imv_pic with the same flag set as the other 150 dp lists.
        ImageLoaderPresenter.getInstance(context).load(bean.getThumb(), false,holder.imv_pic,false,true,false,0,0,false,false);
    }

    @Override
    public FPZhiwuTupuHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new FPZhiwuTupuHolder(itemView, itemRootView, onItemClickListener);
    }
}
