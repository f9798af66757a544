/*
 * Builds the rows of the picking photo library from MyPickingDataBean.EdataBean items. Each row
 * has a fixed 150 dp height. onBind picks one of three image groups by the number of images: a
 * single view, a pair, or a four-slot group used for three or four images. It then fills the
 * title, description, status and date.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.JieYiKuHolder;
import com.zalrerix.dituo.bean.MyPickingDataBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.List;

public class JieYiKuAdapter extends BaseMyAdapter<MyPickingDataBean.EdataBean,JieYiKuHolder> {


    /**
     * Activity used for inflation and for the image loader instance.
     */
    private Activity context;

    public JieYiKuAdapter(Activity context, List dataSource) {
        super(context, dataSource);
        this.context = context;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jieyizhaopianku_recyclerview_new,null);
        // Full width and 150 dp in pixels for the height, so rows with one, two or four images all
        // keep the same height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(150));
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public void onBind(int pos, MyPickingDataBean.EdataBean bean, View itemView, JieYiKuHolder holder) {
        List<MyPickingDataBean.EdataBean.ImgFileBean> img_file = bean.getImg_file();
        // A null or empty list goes to case 0, which hides all three image groups.
        switch (img_file == null ? 0 : img_file.size()){
            case 0:
                holder.view_1.setVisibility(View.GONE);
                holder.view_2.setVisibility(View.GONE);
                holder.view_4.setVisibility(View.GONE);
                break;
            // Each case sets all three group visibilities because the holder may earlier have
            // shown a different image count. A list of five or more images matches no case, so the
            // switch leaves the groups and images unchanged.
            case 1:
                holder.view_1.setVisibility(View.VISIBLE);
                holder.view_2.setVisibility(View.GONE);
                holder.view_4.setVisibility(View.GONE);
                // One image goes into view_1 itself, unlike the other cases, which load into child
                // image views of their group.
                ImageLoaderPresenter.getInstance(context).load(img_file.get(0).getImg_url(), holder.view_1,false,true);
                MyLog.d("lrmnet" , "一张: "+img_file.get(0).getImg_url());
                break;
            // Two images go into the two views of the pair group, in list order.
            case 2:
                holder.view_1.setVisibility(View.GONE);
                holder.view_2.setVisibility(View.VISIBLE);
                holder.view_4.setVisibility(View.GONE);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(0).getImg_url(), holder.iv_picture_2_1,false,true);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(1).getImg_url(), holder.iv_picture_2_2,false,true);
                MyLog.d("lrmnet" , "2张: "+img_file.get(0).getImg_url()+","+img_file.get(1).getImg_url());
                break;
            // Three images reuse the four-slot group. The fourth slot is hidden, so the row does
            // not show an empty cell.
            case 3:
                holder.view_1.setVisibility(View.GONE);
                holder.view_2.setVisibility(View.GONE);
                holder.view_4.setVisibility(View.VISIBLE);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(0).getImg_url(), holder.iv_picture1,false,true);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(1).getImg_url(), holder.iv_picture2,false,true);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(2).getImg_url(), holder.iv_picture3,false,true);
                holder.iv_picture4.setVisibility(View.GONE);
                break;
            case  4:
                holder.view_1.setVisibility(View.GONE);
                holder.view_2.setVisibility(View.GONE);
                holder.view_4.setVisibility(View.VISIBLE);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(0).getImg_url(), holder.iv_picture1,false,true);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(1).getImg_url(), holder.iv_picture2,false,true);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(2).getImg_url(), holder.iv_picture3,false,true);
                // The fourth slot is set visible again because case 3 may have hidden it when the
                // holder showed a three-image item before.
                holder.iv_picture4.setVisibility(View.VISIBLE);
                ImageLoaderPresenter.getInstance(context).load(img_file.get(3).getImg_url(), holder.iv_picture4,false,true);
                break;
        }

        // The text fields are set after the switch, whatever the image count.
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getImg_description());
        holder.tv_statue.setText(bean.getStatus());
        holder.tv_date.setText(bean.getInputtime());
    }

    @Override
    public JieYiKuHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new JieYiKuHolder(itemView, itemRootView, onItemClickListener);
    }
}
