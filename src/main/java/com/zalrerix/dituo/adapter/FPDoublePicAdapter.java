/*
 * Lays out a list two items per row. Each FPDoublePicBean pairs two FPListBean.EdataBean entries,
 * and either side may be missing. onBind shows the title, input time and thumbnail for each
 * present side, hides the side that is absent, and then hands the pair to the holder.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPDoublePicHolder;
import com.zalrerix.dituo.bean.FPDoublePicBean;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.List;

public class FPDoublePicAdapter extends BaseMyAdapter<FPDoublePicBean, FPDoublePicHolder> {


    private Activity context;


    public FPDoublePicAdapter(Activity context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_fbdoublepic_recyclerview, null);
        // Rows span the parent width at a fixed height of 150 dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(150));
        view.setLayoutParams(lp);
        return view;

    }

    @Override
    public void onBind(int position, final FPDoublePicBean item, View itemView, FPDoublePicHolder holder) {
        FPListBean.EdataBean bean1 = item.getBean1();
        FPListBean.EdataBean bean2 = item.getBean2();
        //处理单边情况
        if (bean1 != null){
            holder.view_bg1.setVisibility(View.VISIBLE);
            holder.tv_title1.setText(bean1.getTitle());
            holder.tv_time1.setText(bean1.getInputtime());

            ImageLoaderPresenter.getInstance(context).load(bean1.getThumb(), holder.imv_icon1);
        }else {
            holder.view_bg1.setVisibility(View.GONE);
            holder.tv_title1.setText("");
            holder.tv_time1.setText("");

        }
        if (bean2 != null){
            // The view_empty spacer is shown only when there is a right item; with only a left
            // item, the spacer and the whole right side are hidden.
            holder.view_empty.setVisibility(View.VISIBLE);

            holder.view_bg2.setVisibility(View.VISIBLE);
            holder.tv_title2.setText(bean2.getTitle());
            holder.tv_time2.setText(bean2.getInputtime());

            ImageLoaderPresenter.getInstance(context).load(bean2.getThumb(), holder.imv_icon2);
        }else {
            holder.view_bg2.setVisibility(View.GONE);
            holder.view_empty.setVisibility(View.GONE);
            holder.tv_title2.setText("");
            holder.tv_time2.setText("");
        }
        // The holder receives the whole pair after the views are filled, whichever sides are
        // present.
        holder.updateBean(item);

    }


    @Override
    public FPDoublePicHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        return new FPDoublePicHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }

}
