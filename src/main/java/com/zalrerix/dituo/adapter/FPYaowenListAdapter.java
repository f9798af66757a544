/*
 * Builds the rows of the hot news list from FPListBean.EdataBean items. getItemView inflates a
 * full-width, content-height row, getHolder wraps it in an FPYaowenHolder, and onBind fills its
 * title, description, source, time and thumbnail from one bean.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPYaowenHolder;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * @Description 首页热点新闻列表
 */
public class FPYaowenListAdapter extends BaseMyAdapter<FPListBean.EdataBean,FPYaowenHolder> {


    private Activity context;

    public FPYaowenListAdapter(Activity context, List dataSource) {
        super(context, dataSource);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // The null root means the layout's root size attributes are ignored, so the params set
        // below decide the row size.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fpyaowen_recyclerview,null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public void onBind(int pos, FPListBean.EdataBean bean, View itemView, FPYaowenHolder holder) {
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getDescription());
        // The 来源 label is added here, so the bean holds just the source name; if getCopyfrom
        // returns null, Java string concatenation shows the text null after the label.
        holder.tv_from.setText("来源: "+bean.getCopyfrom());
        holder.tv_time.setText(bean.getInputtime());
        // Thumbnail goes through the two-argument load into imv_pic.
        ImageLoaderPresenter.getInstance(context).load(bean.getThumb() , holder.imv_pic);
    }

    @Override
    public FPYaowenHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new FPYaowenHolder(itemView, itemRootView, onItemClickListener);
    }
}
