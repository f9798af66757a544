/*
 * Lays out the category cells of the home page container. Each cell is sized as a third of the
 * screen width and a third of a height passed in by the caller, minus two 1 dp dividers. onBind
 * sets the cell's icon and name and alternates two grey backgrounds by position.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FirstPageCategoryHolder;
import com.zalrerix.dituo.bean.FirstPageCategoryBean;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.List;

/**
 * @Description 首页容器中的分类
 */
public class FirstPageCategoryAdapter extends BaseMyAdapter<FirstPageCategoryBean,FirstPageCategoryHolder> {


    private Activity context;
    /**
     * height comes from the caller and is the total space for three rows. width is computed once
     * in the constructor from the screen width.
     */
    private int height , width;

    public FirstPageCategoryAdapter(Activity context, List dataSource , int height) {
        super(context, dataSource);
        this.context = context;
        MyLog.d("传到adapter height="+height);
        this.height = height;
        int dividerHeight = UIUtils.dip2px(1);
        // Two 1 dp dividers are removed before the width is split into thirds. At density 3 with a
        // 1080 px screen: (1080 - 3*2) / 3 = 358 px, with integer division dropping any remainder.
        width = (UIUtils.getScreenWidth(context) - dividerHeight*2)/3;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_firstpage_category_recyclerview,null);
        int dividerHeight = UIUtils.dip2px(1);
        // The same split applied to the passed height, so the cells fill it: height 900 at density
        // 3 gives (900 - 6) / 3 = 298 px per cell.
        int oneItemHeight = (height - dividerHeight*2)/3;
        MyLog.d("每一条高度为"+oneItemHeight);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width , oneItemHeight);
        view.setLayoutParams(layoutParams);  //设置行高
        return view;
    }


    @Override
    public void onBind(int pos, FirstPageCategoryBean bean, View itemView, FirstPageCategoryHolder holder) {
        // getUrl returns a drawable resource id here, not a web address, since it goes straight to
        // setImageResource.
        holder.imv_pic.setImageResource(bean.getUrl());
        holder.tv_name.setText(bean.getName());
        MyLog.d("pos="+pos);
        // Even positions (0, 2, 4…) get #e5e5e5 and odd ones get #f0f0f0. Both branches set a
        // colour, so a reused cell never keeps the colour of its earlier position.
        if (pos%2 == 0){
            holder.view_root.setBackgroundColor(Color.parseColor("#e5e5e5"));
        }else {
            holder.view_root.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
    }

    @Override
    public FirstPageCategoryHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new FirstPageCategoryHolder(itemView, itemRootView, onItemClickListener);
    }
}
