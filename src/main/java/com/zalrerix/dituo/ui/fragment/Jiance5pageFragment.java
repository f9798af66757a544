/*
 * Shows a two-column grid of FPListBean items, fetched page by page through an
 * FPKejianceshebeiPresenter, with pull-to-refresh and load-more. newInstance stores the content
 * string, and every request sends it along with the page number. initEvent wires up the grid,
 * adapter and item clicks, then starts the first request. The presenter answers through showData
 * or showError, and a tapped item opens DetailsZhiWuActivity.
 */
package com.zalrerix.dituo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPZhiwuTupuAdapter;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPKejianceshebeiPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.ui.DetailsZhiWuActivity;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class Jiance5pageFragment extends BaseMainFragment implements FPYaowenListView<List<FPListBean.EdataBean>> {

    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;
    @Bind(R.id.button_certainlly)
    Button button_certainlly;
    @Bind(R.id.button_cancel)
    Button button_cancel;
    /**
     * Assigned only in initPresenter, which runs at the end of initEvent. The loading listener is
     * registered earlier, so its callbacks check for null and leave page untouched until then.
     */
    public BaseNetPresenterImpl presenter;
    private FPZhiwuTupuAdapter adapter;
    private List<FPListBean.EdataBean> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1. Refresh resets it, load-more raises it before
     * asking, and showError lowers it after a failed page above 1.
     */
    public int page = 1;


    /**
     * mContent is set directly for immediate use. It is also stored in the arguments under
     * KEY_CONTENT, which Android keeps if the fragment is recreated.
     */
    public static BaseMainFragment newInstance(String content) {
        BaseMainFragment fragment = new Jiance5pageFragment();
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }


    @Override
    public View getSuccessfulView() {
        // Inflated with a null parent, so the layout parameters on the XML root element are not
        // applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_recyclerview_zhiwutupu, null);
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

        // The layout's two buttons are not used on this screen and stay hidden; only the list is
        // shown.
        button_certainlly.setVisibility(View.GONE);
        button_cancel.setVisibility(View.GONE);
        // Two columns, so the items fill the grid two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if (presenter != null) {
                            // Refresh restarts at the first page, so showData replaces the whole
                            // list when the reply comes back.
                            page = 1;
                            presenter.receiveData(page, mContent);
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
                            // Raised before the request. With page at 3 this asks for page 4, and
                            // if that fails showError sets page back to 3.
                            page++;
                            presenter.receiveData(page, mContent);
                        }
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });

        adapter = new FPZhiwuTupuAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent detailsIntent = new Intent(getActivity(), DetailsZhiWuActivity.class);
                // position is used directly as an index into this fragment's list. That item's id
                // and catid travel as the "id" and "cid" extras.
                detailsIntent.putExtra("id", list.get(position).getId());
                detailsIntent.putExtra("cid", list.get(position).getCatid());
                startActivity(detailsIntent);
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(12));
        // Runs last so the adapter already exists when the first result arrives. Otherwise
        // showData would return early and the first page would be lost.
        initPresenter();
    }

    public void initPresenter() {
        presenter = new FPKejianceshebeiPresenter(this);
        // The first request uses the page field as it stands, which is 1 on a new fragment.
        presenter.receiveData(page, mContent);
    }

    @Override
    public void showData(int page, List<FPListBean.EdataBean> data) {
        // adapter stays null until initEvent creates it, so any result that arrives before then is
        // dropped.
        if (null == list || null == adapter) {
            return;
        }
        // This is the page parameter reported with the data, not the field. Page 1 replaces the
        // list and any other page appends: with 10 items shown, a page 2 of 10 more leaves 20.
        if (page == 1) {
            list.clear();
        }
        list.addAll(data);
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
