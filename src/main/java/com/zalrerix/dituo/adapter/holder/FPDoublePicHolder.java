/*
 * Backs a list row that shows two entries side by side and opens the details screen for whichever
 * entry is tapped. The constructor caches both entries' background, title, time and icon views and
 * attaches one shared click listener. updateBean must then run on each bind to store the pair the
 * row now shows. On a tap, the listener picks the entry by view id, reads its id and catid from
 * the stored bean, logs them and starts DetailsActivity with both as extras.
 */
package com.zalrerix.dituo.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.FPDoublePicBean;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.ui.DetailsActivity;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseViewHolder;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class FPDoublePicHolder extends BaseViewHolder{

    public ViewGroup view_bg1;
    public TextView tv_title1;
    public TextView tv_time1;
    public ImageView imv_icon1;

    public ViewGroup view_bg2;
    public TextView tv_title2;
    public TextView tv_time2;
    public ImageView imv_icon2;

    public ViewGroup view_root;
    public View view_empty;

    /**
     * The pair this recycled row shows now; it stays null until the first updateBean call, and
     * taps on either entry are ignored while it is null.
     */
    private FPDoublePicBean bean;

    public FPDoublePicHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        super(itemView, itemRootView, onRecyclerViewItemClickListener);

        view_bg1 = itemRootView.findViewById(R.id.view_bg1);
        tv_title1 = itemRootView.findViewById(R.id.tv_title1);
        tv_time1 = itemRootView.findViewById(R.id.tv_time1);
        imv_icon1 = itemRootView.findViewById(R.id.imv_icon1);

        view_bg2 = itemRootView.findViewById(R.id.view_bg2);
        tv_title2 = itemRootView.findViewById(R.id.tv_title2);
        tv_time2 = itemRootView.findViewById(R.id.tv_time2);
        imv_icon2 = itemRootView.findViewById(R.id.imv_icon2);

        view_root = itemRootView.findViewById(R.id.view_root);
        view_empty = itemRootView.findViewById(R.id.view_empty);


        // One listener instance serves all three views and tells them apart by view id inside
        // onClick.
        MyOnClickListener onClickListener = new MyOnClickListener();

        view_bg1.setOnClickListener(onClickListener);
        view_bg2.setOnClickListener(onClickListener);
        // view_root shares the listener but matches no case in onClick, so a tap there starts
        // nothing; view_empty gets no listener at all.
        view_root.setOnClickListener(onClickListener);

    }

    /**
     * 更新数据
     * @param bean
     */
    public void updateBean(FPDoublePicBean bean) {
        // Only the reference is swapped; no view text or image changes here, so the views must be
        // filled separately for the new pair.
        this.bean = bean;
    }

    /**
     * 内部类，处理点击事件
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Example: bean1 with id 12 and catid 3 logs "id=12,cid=3" and opens DetailsActivity
            // with extras cid=3 and id=12.
            switch (view.getId()) {
                case R.id.view_bg1:
                    if (bean != null) {
                        FPListBean.EdataBean bean1 = bean.getBean1();
                        // A null first entry makes taps on the left card do nothing.
                        if (bean1 != null) {
                            String id = bean1.getId();
                            String cid = bean1.getCatid();

                            MyLog.d("id=" + id + ",cid=" + cid);


                            Intent in1 = new Intent(UIUtils.getContext(), DetailsActivity.class);
                            // Both values are passed as strings just as the bean holds them,
                            // including null.
                            in1.putExtra("cid", cid);
                            in1.putExtra("id", id);
                            UIUtils.startActivity(in1);
                        }
                    }
                    break;
                case R.id.view_bg2:

                    if (bean != null) {
                        FPListBean.EdataBean bean2 = bean.getBean2();
                        // Same steps as the first card but with bean2; if it is null the tap is
                        // ignored.
                        if (bean2 != null) {
                            String id = bean2.getId();
                            String cid = bean2.getCatid();

                            MyLog.d("id=" + id + ",cid=" + cid);


                            Intent in1 = new Intent(UIUtils.getContext(), DetailsActivity.class);
                            in1.putExtra("cid", cid);
                            in1.putExtra("id", id);
                            UIUtils.startActivity(in1);
                        }
                    }
                    break;
            }
        }
    }
}
