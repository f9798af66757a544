/*
 * Shows solution entries in a two-column grid that FPJiejuefanganPresenter fills through showData
 * and showError. Tapping an entry opens DetailsJiejuefanganActivity with that entry's cid. init
 * sets up the title bar and the grid, and initEvent creates the adapter over the shared list,
 * wires item clicks and then starts loading page 1 through initPresenter. Title, adapter and
 * presenter come from public overridable methods held in public base-typed fields, so a subclass
 * can supply its own while reusing the paging and click handling.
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
import com.zalrerix.dituo.adapter.FPJiejueFanganAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FPJiejueFanganBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPJiejuefanganPresenter;
import com.zalrerix.dituo.mvp.view.FPJiejuefanganView;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FPJiejuefanganActivity extends BaseGeneralSpokenActivity implements FPJiejuefanganView<List<FPJiejueFanganBean>> {


    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;


    public BaseNetPresenterImpl presenter;

    public BaseMyAdapter adapter;
    /**
     * Shared by reference with the adapter and read by the item click handler, so grid positions
     * are indexes into this list.
     */
    private List<FPJiejueFanganBean> list = new ArrayList<>();
    public int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_fpjiejuefangan);
    }

    @Override
    public void init() {
        layoutTitleRight.setVisibility(View.INVISIBLE);
        initTitle();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Refresh resets page to 1, and load-more advances page before asking the presenter; both
        // gestures are then switched off at the end of init.
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        // presenter stays null until initPresenter runs from initEvent, so an
                        // earlier callback requests nothing but still completes the indicator.
                        if (presenter != null) {
                            page = 1;
                            presenter.receiveData(1);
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
                            page++;
                            presenter.receiveData(page);
                        }
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
    }

    public void initTitle() {
        layoutTitle.setText("解决方案");
    }

    @Override
    public void initEvent() {
        // Must run before setAdapter and before the listener is attached, since adapter is null
        // until then.
        initAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is used directly as an index into list, so it must fall within the
                // items currently shown.
                Intent detailsIntent = new Intent(getApplication(), DetailsJiejuefanganActivity.class);
                //这里直接拿到cid传入intent
                detailsIntent.putExtra("cid", list.get(position).getCid());
                startActivity(detailsIntent);
            }
        });
        // Called last, so the adapter and the click listener are already in place when the first
        // request is made.
        initPresenter();
    }

    public void initAdapter() {
        adapter = new FPJiejueFanganAdapter(this, list);
    }

    public void initPresenter() {
        presenter = new FPJiejuefanganPresenter(this);
        // page is still 1 here, so this first result replaces the list in showData.
        presenter.receiveData(page);
    }

    @OnClick({R.id.layout_title_left})
    public void onClick() {
        finishAndAnimation();
    }


    @Override
    public void showData(int page, List<FPJiejueFanganBean> data) {
        // adapter is null until initAdapter runs, so a result that arrives earlier is dropped.
        if (list != null && adapter != null) {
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
        netRequestError(error, false);
    }
}
