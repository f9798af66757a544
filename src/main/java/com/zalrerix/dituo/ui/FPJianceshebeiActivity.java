/*
 * Shows a two-column, pull-to-refresh grid of device entries that FPKejianceshebeiPresenter loads
 * page by page and hands back through showData and showError. init sets up the title bar and the
 * refresh and load-more hooks. initEvent then builds the adapter over the shared list and asks for
 * the first page. The page field is the only paging state: refresh resets it to 1, load-more
 * increments it before asking, and showError steps it back after a failure. Tapping any item opens
 * H5Activity and closes this screen.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPJianceshebeiAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.presenter.FPKejianceshebeiPresenter;
import com.zalrerix.dituo.mvp.view.FPJianceshebeiListView;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FPJianceshebeiActivity extends BaseGeneralSpokenActivity implements FPJianceshebeiListView<List<FPListBean.EdataBean>> {


    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;

    private FPKejianceshebeiPresenter presenter;

    private FPJianceshebeiAdapter adapter;
    /**
     * Shared by reference with the adapter built in initEvent, so showData edits it in place and
     * then notifies the adapter rather than handing it a new list.
     */
    private List<FPListBean.EdataBean> list = new ArrayList<>();
    /**
     * Number of the last page requested; it starts at 1 to match the first request made in
     * initEvent.
     */
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_fpjianceshebei);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("检测设备");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        // presenter is assigned only in initEvent, so a refresh that fires before
                        // then requests nothing but still calls refreshComplete.
                        if (presenter != null) {
                            page = 1;
                            presenter.receiveData(1, Constant.urltag_fp_jianceshebei_tongyongshebei);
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
                            // Incremented before the request: after pages 1 and 2 are shown, page
                            // is 2 and this asks for 3, and if that request fails showError brings
                            // page back to 2.
                            page++;
                            presenter.receiveData(page, Constant.urltag_fp_jianceshebei_tongyongshebei);
                        }
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
    }

    @Override
    public void initEvent() {

        adapter = new FPJianceshebeiAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The clicked position is not used, so every item opens the same H5Activity with
                // no extras.
                Intent intentH5 = new Intent(getApplication(), H5Activity.class);
                startActivity(intentH5);
                finishAndAnimation();
            }
        });

        presenter = new FPKejianceshebeiPresenter(this);
        presenter.receiveData(page, Constant.urltag_fp_jianceshebei_tongyongshebei);
    }

    @OnClick({R.id.layout_title_left})
    public void onClick() {
        finishAndAnimation();
    }


    @Override
    public void showData(int page, List<FPListBean.EdataBean> data) {
        if (list != null && adapter != null) {
            // The page argument, not the field, decides: a page-1 result replaces the list and any
            // later page is appended. data must not be null, because ArrayList.addAll throws on
            // null.
            if (page == 1)
                list.clear();
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        netRequestError(error,false);
    }



}
