/*
 * Shows saved entries as cards and deletes one on request. Each card's delete icon opens a
 * confirmation dialog, and the confirm button sends the entry id to ShoucangDelPresenter. The
 * adapter implements ShoucangDelView and hands itself to that presenter, so showData removes the
 * matching entry and showError shows a toast. The list field refers to the list given to the
 * constructor, and removals are made on that list before the refresh.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.MyCollectionHolder;
import com.zalrerix.dituo.bean.ShoucangListBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.mvp.presenter.ShoucangDelPresenter;
import com.zalrerix.dituo.mvp.view.ShoucangDelView;
import com.zalrerix.dituo.utils.CustomDialog;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends BaseMyAdapter<ShoucangListBean.EdataBean, MyCollectionHolder> implements ShoucangDelView<String> {

    /**
     * Overwritten in the constructor by the list passed in; showData removes entries from it.
     */
    private List<ShoucangListBean.EdataBean> list = new ArrayList<>();
    private Activity context;
    private ShoucangDelPresenter shoucangDelPresenter;

    public MyCollectionAdapter(Activity c, List list) {
        super(c, list);
        this.context = c;
        this.list = list;
        shoucangDelPresenter = new ShoucangDelPresenter(this);
    }

    @Override
    public View getItemView(ViewGroup parent) {
        // Inflated with a null parent, so the layout's own root layout parameters are dropped; the
        // next lines set full width and content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mycollection_recyclerview, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onBind(int position, ShoucangListBean.EdataBean bean, View itemView, MyCollectionHolder holder) {
        holder.tv_title.setText(bean.getTitle());
        holder.tv_date.setText(bean.getAdddate());
        holder.tv_tag.setText(bean.getCatname());
        holder.tv_content.setText(bean.getDescription());
        ImageLoaderPresenter.getInstance(context).load(bean.getThumb(),holder.iv_taglogo);
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built from the row's context at tap time. Either button dismisses the dialog,
                // and the row stays until showData removes it.
                CustomDialog.Builder builder = new CustomDialog.Builder(itemView.getContext());
                builder.setTitle("温馨提示");
                builder.setMessage("确定删除此条记录？");
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        shoucangDelPresenter.receiveData(1, bean.getId());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消",new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    public MyCollectionHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        return new MyCollectionHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }

    @Override
    public void showData(int type, String string) {
        // An empty result leaves the list untouched. Otherwise the first entry whose id equals the
        // string is removed, and the break leaves the for-each right away, because continuing an
        // enhanced for loop over a list just changed can throw ConcurrentModificationException.
        // With entries whose ids are 7 and 9 and a result of 9, only the second entry goes.
        if (StringUtils.isNotEmpty(string)) {
            if (list != null && list.size() > 0) {
                for (ShoucangListBean.EdataBean bean : list) {
                    if (bean.getId().equals(string)) {
                        list.remove(bean);
                        break;
                    }
                }
                // Every row is rebound, even when no id matched.
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(final String error) {
        // The message is only shown; the list is not changed.
        UIUtils.showToastSafe(error);
    }
}
