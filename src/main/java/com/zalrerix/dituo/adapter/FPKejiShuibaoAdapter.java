/*
 * Builds the rows of a list of FPListBean.EdataBean items, each showing a title, an input time and
 * a thumbnail. getItemView inflates a row at a fixed 150 dp height, getHolder wraps it in an
 * FPKejiShuibaoHolder, and onBind copies one bean's fields into that holder's views.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPKejiShuibaoHolder;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.List;

public class FPKejiShuibaoAdapter extends BaseMyAdapter<FPListBean.EdataBean,FPKejiShuibaoHolder> {


    /**
     * Activity used to inflate rows and to get the image loader instance.
     */
    private Activity context;

    public FPKejiShuibaoAdapter(Activity context, List dataSource) {
        super(context, dataSource);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // Inflating with a null root drops the layout's own root size attributes, so the row size
        // is set on the next lines instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fbkeji_shuibao_recyclerview,null);
        // Full width, and 150 dp converted to pixels for the height, so rows keep one height
        // whatever the length of their text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(150));
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public void onBind(int pos, FPListBean.EdataBean bean, View itemView, FPKejiShuibaoHolder holder) {
        holder.tv_title.setText(bean.getTitle());
        holder.tv_time.setText(bean.getInputtime());
        // Loads the bean's thumb URL into imv_pic through the loader instance obtained for this
        // activity.
        ImageLoaderPresenter.getInstance(context).load(bean.getThumb(), false,holder.imv_pic,false,true,false,0,0,false,false);
    }

    @Override
    public FPKejiShuibaoHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new FPKejiShuibaoHolder(itemView, itemRootView, onItemClickListener);
    }
}
