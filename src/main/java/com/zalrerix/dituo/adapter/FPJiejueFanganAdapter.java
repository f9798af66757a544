/*
 * Shows FPJiejueFanganBean entries as full-width tiles of a fixed 150 dp height, each with an
 * image taken from a local drawable resource id and an optional title.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPJiejueFanganHolder;
import com.zalrerix.dituo.bean.FPJiejueFanganBean;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.List;

public class FPJiejueFanganAdapter extends BaseMyAdapter<FPJiejueFanganBean, FPJiejueFanganHolder> {


    private Activity context;

    public FPJiejueFanganAdapter(Activity context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = null;
        // Inflates the same item layout as FPJiejueFanganAdapter_new, but gives it full width and
        // a fixed height.
        view = LayoutInflater.from(context).inflate(R.layout.item_fbjiejuefangan_recyclerview_new, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(150));
        view.setLayoutParams(lp);
        return view;

    }

    @Override
    public void onBind(int position, final FPJiejueFanganBean item, View itemView, FPJiejueFanganHolder holder) {
        holder.tv_title.setText(item.getTitle());
        // getPicture is a drawable resource id, so the image is set directly without
        // ImageLoaderPresenter.
        holder.imv_pic.setImageResource(item.getPicture());
        // Visibility is set both ways because holders are reused; an item with an empty title
        // hides the text that an earlier row may have made visible.
        if (StringUtils.isEmpty(item.getTitle())){
            holder.tv_title.setVisibility(View.GONE);
        }else {
            holder.tv_title.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public FPJiejueFanganHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        return new FPJiejueFanganHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }
}
