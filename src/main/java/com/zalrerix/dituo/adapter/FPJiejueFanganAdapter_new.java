/*
 * Grid version of FPJiejueFanganAdapter. It sizes each tile to a third of the screen width and a
 * third of a height given by the caller, and colours each tile by whether its item carries a cid.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FPJiejueFanganHolder;
import com.zalrerix.dituo.bean.FPJiejueFanganBean;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.List;

public class FPJiejueFanganAdapter_new extends BaseMyAdapter<FPJiejueFanganBean, FPJiejueFanganHolder> {

    private Activity context;
    private int height;
    /***每一项的宽度*/
    private int width ;


    public FPJiejueFanganAdapter_new(Activity context, List list, int height) {
        super(context, list);
        this.context = context;
        this.height = height;
        // Two 1 dp gaps are taken off before dividing by three; on a 1080 px screen at 3 px per dp
        // this gives (1080 - 6) / 3 = 358 px, with any remainder dropped.
        width = (UIUtils.getScreenWidth(context) - 2 * UIUtils.dip2px(1)) / 3;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_fbjiejuefangan_recyclerview_new, null);
        // The same split is applied to the height passed to the constructor, worked out again for
        // each inflated view; a height of 900 px at 3 px per dp gives (900 - 6) / 3 = 298 px.
        int itemHeight = (height - 2 * UIUtils.dip2px(1)) / 3;
        MyLog.d("每一条高度为" + itemHeight);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                itemHeight);
        view.setLayoutParams(lp);
        return view;

    }

    @Override
    public void onBind(int position, final FPJiejueFanganBean item, View itemView, FPJiejueFanganHolder holder) {
        holder.tv_title.setText(item.getTitle());
        holder.imv_pic.setImageResource(item.getPicture());
        if (StringUtils.isEmpty(item.getTitle())) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setVisibility(View.VISIBLE);
        }
        // An empty cid gives the #2695ff background and any other cid the #e5e5e5 one. Both
        // branches set a colour, so a reused holder never keeps the previous one.
        if (StringUtils.isEmpty(item.getCid())) {
            holder.item_root.setBackgroundColor(Color.parseColor("#2695ff"));
        } else {
            holder.item_root.setBackgroundColor(Color.parseColor("#e5e5e5"));
        }
    }


    @Override
    public FPJiejueFanganHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        return new FPJiejueFanganHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }
}
