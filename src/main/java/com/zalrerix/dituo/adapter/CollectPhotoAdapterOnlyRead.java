/*
 * Read-only counterpart of CollectPhotoAdapter: it holds plain path strings instead of location
 * beans, draws no add tile or flag, and only loads each path into the item image through
 * ImageLoaderPresenter.
 */
package com.zalrerix.dituo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.CollectPhotoHolder;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * description    ：采集界面的已选择照片的RecyclerView的适配器
 *
 * 采集界面的以选择照片的RecyclerView的适配器
 * 用来装载选择的图片的绝对路径地址
 */
public class CollectPhotoAdapterOnlyRead extends BaseMyAdapter<String, CollectPhotoHolder> {
    //Context
    private Context context;
    //数据
    private List<String> list = new ArrayList<>();
    //进行加载时使用的标识
    private boolean isUrl = true;
    //当列表中存在一份数据为此字符串时，表明它是最后一项
    public static final String PHOTOADDITEM = "lastItem";

    /**
     * 构造
     *
     * @param context         Context
     * @param list            数据
     */
    public CollectPhotoAdapterOnlyRead(Context context, List list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_socialpostsend_photo_recyclerview, null);
        // The inflated layout gets no parent, so these wrap-content params are what size each
        // item.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;

    }

    @Override
    public void onBind(final int position, final String path, View itemView, CollectPhotoHolder holder) {
        //设置图片
        MyLog.e("onBind aaa"+position);
        // isUrl starts true and no method in this class changes it, so every bound row loads its
        // path with the short load overload. The flag view is left as the layout inflates it.
        if (isUrl) {
            ImageLoaderPresenter.getInstance(context).load(path, holder.imv_pic, false, true);
        }

    }

    @Override
    public CollectPhotoHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        // Reuses CollectPhotoHolder, so both photo adapters share the same item layout and holder
        // fields.
        return new CollectPhotoHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }

}
