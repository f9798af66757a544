/*
 * Lists MyPickingDataBean items one per row, loaded page by page through a JieYiKuPresenter, with
 * pull-to-refresh and load-more. initEvent sets up the list and item clicks and then makes the
 * first request. The presenter answers through showData or showError. After each result, showData
 * also deletes local records that are not yet uploaded, through SQLCaijiLocalPresenter, when their
 * server id already appears among the loaded items. A tapped item opens FPCollectActivityOnlyRead.
 */
package com.zalrerix.dituo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.JieYiKuAdapter;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.bean.MyPickingDataBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.JieYiKuPresenter;
import com.zalrerix.dituo.mvp.presenter.SQLCaijiLocalPresenter;
import com.zalrerix.dituo.mvp.view.MyPickingListView;
import com.zalrerix.dituo.ui.FPCollectActivityOnlyRead;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import fendeVia.CaijiLocalBean;

import java.util.ArrayList;
import java.util.List;

public class JieYiZhaoPianKuFragment extends BaseMainFragment implements MyPickingListView<List<MyPickingDataBean.EdataBean>> {

    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;
    @Bind(R.id.button_certainlly)
    Button button_certainlly;
    @Bind(R.id.button_cancel)
    Button button_cancel;
    /**
     * Assigned only in initPresenter at the end of initEvent. The loading callbacks check for null
     * because they can be registered before it exists.
     */
    public BaseNetPresenterImpl presenter;
    private JieYiKuAdapter adapter;
    private List<MyPickingDataBean.EdataBean> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1. Refresh resets it, load-more raises it first, and
     * showError steps it back after a failed page above 1.
     */
    public int page = 1;
    /**
     * Created lazily on the first showData and reused for every later result.
     */
    private SQLCaijiLocalPresenter sqlCaijiLocalPresenter;

    public static BaseMainFragment newInstance(String content) {
        BaseMainFragment fragment = new JieYiZhaoPianKuFragment();
        // mContent is set directly, and it is also kept in the arguments under KEY_CONTENT so
        // it survives recreation.
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }


    @Override
    public View getSuccessfulView() {
        // Inflated with a null parent, so the XML root's layout parameters are not applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_recyclerview, null);
    }


    @Override
    public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                // 加载完成
                show(6);
            }
        });

        // Neither button is used on this screen, so both are hidden.
        button_certainlly.setVisibility(View.GONE);
        button_cancel.setVisibility(View.GONE);
        recyclerView.initLinearLayoutManager();
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if (presenter != null) {
                            page = 1;
                            // Refresh goes back to page 1, so showData replaces the list instead
                            // of appending to it.
                            presenter.receiveData(page);
                        }
                        recyclerView.refreshComplete();
                    }
                });
            }

            @Override
            public void onLoadMore() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if (presenter != null) {
                            // With page at 2 this asks for page 3; a failure makes showError
                            // return page to 2.
                            page++;
                            presenter.receiveData(page);
                        }
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });

        adapter = new JieYiKuAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 查看详情: the read-only collection screen, with the extras it reads
                MyPickingDataBean.EdataBean bean = list.get(position);
                // Gathers the image URL of every image file on the item, in order, and passes them
                // as the "urls" string list.
                ArrayList<String> urls = new ArrayList<>();
                for (MyPickingDataBean.EdataBean.ImgFileBean img : bean.getImg_file()) {
                    urls.add(img.getImg_url());
                }
                Intent intent = new Intent(getActivity(), FPCollectActivityOnlyRead.class);
                intent.putExtra("title", bean.getTitle());
                // The item's coordinate goes under the "position" extra. That extra has nothing to
                // do with the list index clicked.
                intent.putExtra("position", bean.getImg_coordinate());
                intent.putExtra("describe", bean.getImg_description());
                intent.putStringArrayListExtra("urls", urls);
                startActivity(intent);
            }
        });
        initPresenter();
    }

    public void initPresenter() {
        // The first request uses the current page field, which is 1 on a new fragment.
        presenter = new JieYiKuPresenter(this);
        presenter.receiveData(page);
    }

    @Override
    public void showData(int page, List<MyPickingDataBean.EdataBean> data) {
        // adapter is null until initEvent creates it, so a result that arrives earlier is ignored.
        if (null == list || null == adapter) {
            return;
        }
        // Uses the page parameter passed in, not the field. Page 1 replaces the items and later
        // pages are appended.
        if (page == 1) {
            list.clear();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();

        // 删除服务器上已存在的本地未上传记录
        if (sqlCaijiLocalPresenter == null) {
            sqlCaijiLocalPresenter = new SQLCaijiLocalPresenter();
        }
        // Queried once for each showData call, and the loop below compares against this result.
        List<CaijiLocalBean> caijiLocalBeanList = sqlCaijiLocalPresenter.queryNotUpload();
        if (caijiLocalBeanList != null) {
            // Checks every loaded item, across all pages, against every local record. For example,
            // 20 items and 3 local records make 60 comparisons. Each local record whose sucId
            // equals an item's id is deleted by its own local id.
            for (MyPickingDataBean.EdataBean bean : list) {
                for (CaijiLocalBean localBean : caijiLocalBeanList) {
                    if (bean.getId().equals(localBean.getSucId())) {
                        sqlCaijiLocalPresenter.deleteData(localBean.getId());
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        netRequestError(error, false);
    }
}
