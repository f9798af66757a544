/*
 * Lists the user's message board entries and lets the user delete one. onBind fills a row and
 * wires its delete icon to a confirm dialog. On confirm, the adapter sends a request through
 * FeedBackDelPresenter, and it is also that presenter's view. The reply reaches showData, which
 * removes the matching entry by its dataid and refreshes the list. A failure reaches showError.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.FeedBackHolder;
import com.zalrerix.dituo.bean.FeedBackBean;
import com.zalrerix.dituo.mvp.presenter.FeedBackDelPresenter;
import com.zalrerix.dituo.mvp.view.FeedBackListView;
import com.zalrerix.dituo.utils.CustomDialog;
import com.zalrerix.dituo.utils.PhpTimeChangeUtil;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 我的留言板列表
 */
public class FeedBackAdapter extends BaseMyAdapter<FeedBackBean.EdataBean, FeedBackHolder> implements FeedBackListView<String> {
    /**
     * The same list object that was passed to the constructor, not a copy, so showData removes
     * entries from the caller's list.
     */
    private List<FeedBackBean.EdataBean> list = new ArrayList<>();
    private Activity context;
    /**
     * Created with this adapter as its view, so the presenter's results come back to showData and
     * showError.
     */
    private FeedBackDelPresenter feedbackDelPresenter;

    public FeedBackAdapter(Activity context, List dataSource) {
        super(context, dataSource);
        // Overwrites the empty default list, so list and dataSource name one list from here on.
        list = dataSource;
        this.context = context;
        feedbackDelPresenter = new FeedBackDelPresenter(this);
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_recyclerview, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public void onBind(int pos, final FeedBackBean.EdataBean bean, final View itemView, FeedBackHolder holder) {
        holder.tv_name.setText(bean.getTitle());
        // The server time value is converted by PhpTimeChangeUtil before display.
        holder.tv_date.setText(PhpTimeChangeUtil.serverToClientTime(bean.getDatetime()));
        holder.tv_content.setText(bean.getContent());
        // A new listener is set on each bind and replaces the one from the row's earlier item, so
        // the dialog always acts on the bean bound last.
        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built from the row's own context, and bean and itemView are final
                // so the listeners below can capture them.
                CustomDialog.Builder builder = new CustomDialog.Builder(itemView.getContext());
                builder.setTitle("温馨提示");
                builder.setMessage("确定删除此条记录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the delete request with the entry's dataid and userid. The list is
                        // not changed here; removal waits until showData gets the reply.
                        feedbackDelPresenter.receiveData(1, bean.getDataid(), bean.getUserid());
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Cancel only closes the dialog; nothing is sent and the list is left
                        // unchanged.
                        dialog.dismiss();
                    }
                });
                builder.create().show();


            }
        });
    }

    @Override
    public FeedBackHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onItemClickListener) {
        return new FeedBackHolder(itemView, itemRootView, onItemClickListener);
    }


    /**
     * 删除操作数据返回
     * @param page
     * @param data
     */
    @Override
    public void showData(int page, String data) {
        // Does nothing for an empty reply, a null list or an empty list. Otherwise the reply is
        // treated as the dataid of the deleted entry.
        if (StringUtils.isNotEmpty(data) && list != null && list.size()>0){
            for (FeedBackBean.EdataBean bean : list){
                // Matches on dataid, so the first entry whose dataid equals the reply is removed.
                // Because of the break, later entries with the same dataid stay.
                if (bean.getDataid().equals(data)){
                    list.remove(bean);    //删除这条数据
                    notifyDataSetChanged();
                    // Leaving the for-each loop right after remove avoids a
                    // ConcurrentModificationException from the list's iterator.
                    break;
                }
            }

            // Runs even when no entry matched, so the list is redrawn either way.
            notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
        // The presenter's error text is shown to the user as a toast.
        UIUtils.showToastSafe(error);
    }


}
