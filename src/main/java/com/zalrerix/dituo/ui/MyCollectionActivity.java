/*
 * Shows a paged list of entries from MyCollectionPresenter in a list that supports refresh and
 * load-more, and opens a detail screen for a tapped entry. initEvent creates the adapter over the
 * shared list, attaches it, sets the item click handler and then creates the presenter, which
 * requests page 1. Results come back through showData or showError. The page field holds the last
 * page requested: refresh resets it to 1, load-more advances it, and a failed later page rolls it
 * back.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.MyCollectionAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.ShoucangListBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.MyCollectionPresenter;
import com.zalrerix.dituo.mvp.view.MyCollectionListView;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseGeneralSpokenActivity implements MyCollectionListView<List<ShoucangListBean.EdataBean>> {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;

    private BaseMyAdapter adapter;
    /**
     * The adapter holds this same list, which is only ever cleared and added to in place, never
     * reassigned.
     */
    private List<ShoucangListBean.EdataBean> list = new ArrayList<>();
    /**
     * Null until initPresenter runs, so any refresh or load-more that fires earlier skips the
     * request.
     */
    private BaseNetPresenterImpl presenter;
    //页码
    private int page = 1;
    @Override
    public void initView() {
        setContentView(R.layout.activity_mycollection);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitle.setText("我的收藏");
        layoutTitleRight.setVisibility(View.INVISIBLE);

        recyclerView.initLinearLayoutManager();
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                // After RxJavaUtil's delay, this resets to page 1 and asks for it again.
                // refreshComplete is called right after the request goes out, not when the data
                // arrives.
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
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
                            // The page is advanced before the request, for example from 2 to 3; if
                            // page 3 fails, showError drops it back to 2.
                            page++;
                            presenter.receiveData(page);
                        }
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });
    }

    @Override
    public void initEvent() {
        initAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Entries whose catname is 实习信息 open ShixiInfoActivity, and all others open
                // DetailsActivity, both with the entry's dataid and catid passed as the id and cid
                // extras.
                if (list.get(position).getCatname().equals("实习信息")){

                    Intent detailsIntent = new Intent(getApplication(), ShixiInfoActivity.class);
                    detailsIntent.putExtra("id", list.get(position).getDataid());
                    detailsIntent.putExtra("cid", list.get(position).getCatid());
                    startActivity(detailsIntent);
                }else {
                    Intent intent = new Intent(MyCollectionActivity.this, DetailsActivity.class);
                    intent.putExtra("id", list.get(position).getDataid());
                    intent.putExtra("cid", list.get(position).getCatid());
                    startActivity(intent);
                }
            }
        });
        // The presenter is created last so that the adapter and click handler exist before the
        // first page arrives.
        initPresenter();
    }

    public void initAdapter() {
        adapter = new MyCollectionAdapter(this, list);
    }

    public void initPresenter() {
        presenter = new MyCollectionPresenter(this);
        presenter.receiveData(page);
    }


    @Override
    public void showData(int page, List<ShoucangListBean.EdataBean> data) {
        // Page 1 replaces the list and any later page appends to it, so 10 entries on page 1 and
        // then 10 on page 2 give 20 rows.
        if (list != null && adapter != null) {
            if (page == 1) {
                list.clear();
            }
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String result) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        netRequestError(result, false);
    }

    @OnClick(R.id.layout_title_left)
    public void onClick(View view) {
        // Only the back icon is routed here, and it closes the screen through finishAndAnimation.
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
        }
    }
}
