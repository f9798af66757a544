/*
 * Shows a two-column grid of list items for one content key, fetched page by page through a
 * presenter that calls back into showData or showError. initEvent sets up the grid, the refresh
 * and load-more handlers and the adapter, then creates the presenter and asks for the current
 * page. Refresh resets page to 1 and load-more increments it, both after a delay. showData
 * replaces the list on page 1 and appends to it otherwise, and a tap opens the details screen with
 * the tapped item's id and catid.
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
import com.zalrerix.dituo.mvp.presenter.FPZhiwuTupuPresenter;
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

public class ZhiwuTupuFragment  extends BaseMainFragment implements FPYaowenListView<List<FPListBean.EdataBean>> {


    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;
    @Bind(R.id.button_certainlly)
    Button button_certainlly;
    @Bind(R.id.button_cancel)
    Button button_cancel;
    private FPZhiwuTupuAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so the
     * adapter keeps seeing the same list.
     */
    private List<FPListBean.EdataBean> list = new ArrayList<>();

    /**
     * The content goes both into mContent and into the arguments under the key KEY_CONTENT.
     */
    public static BaseMainFragment newInstance(String content) {
        BaseMainFragment fragment = new ZhiwuTupuFragment();
        // This mContent is what every page request passes to the presenter.
        fragment.mContent = content;
        Bundle b = new Bundle();
        b.putString(KEY_CONTENT, content);
        fragment.setArguments(b);
        MyLog.d("创建fragment "+ content);
        return fragment;

    }

    @Override
    public View getSuccessfulView() {
        // Inflated with no parent, so layout params on the XML root are not applied here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_recyclerview_zhiwutupu, null);
        return view;
    }


    @Override
    public void initEvent() {
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show( 6);
            }
        });
        // The confirm and cancel buttons in this layout are hidden on this screen.
        button_certainlly.setVisibility(View.GONE);
        button_cancel.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if(presenter!=null ){
                            // Refresh always restarts from page 1, and showData clears the list
                            // when that page comes back.
                            page  = 1;
                            presenter.receiveData(page,mContent);
                        }
                        // The refresh indicator is stopped right after the request is sent, not
                        // when data arrives, and also when no presenter exists yet.
                        recyclerView.refreshComplete();
                    }
                });

            }

            @Override
            public void onLoadMore() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if(presenter!=null ){
                            page++;
                            presenter.receiveData(page,mContent);
                        }
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });

        adapter = new FPZhiwuTupuAdapter(getActivity(),list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int  position) {
                Intent detailsIntent = new Intent(getActivity(),DetailsZhiWuActivity.class);
                // position indexes list directly, so it has to match the adapter's order over the
                // same list.
                detailsIntent.putExtra("id",list.get(position).getId());
                detailsIntent.putExtra("cid",list.get(position).getCatid());
                startActivity(detailsIntent);
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(12));
        // Runs last so that adapter and list exist before the first showData can arrive.
        initPresenter();
    }

    public BaseNetPresenterImpl presenter;

    public void initPresenter(){

        presenter = new FPZhiwuTupuPresenter(this);
        // The first request uses page as it stands, which is 1 on a new fragment.
        presenter.receiveData(page,mContent);
    }


    public int page =1;
    @Override
    public void showData(int index, List<FPListBean.EdataBean> data) {
        // index is the page number the data belongs to; page 1 replaces the contents and any other
        // page appends, e.g. pages 1 then 2 with 10 items each leave 20 items.
        if(list!=null && adapter!=null){
            if(index == 1){
                list.clear();
            }
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if(page>1){
            page--;
        }
        netRequestError(error,false);
    }


}
