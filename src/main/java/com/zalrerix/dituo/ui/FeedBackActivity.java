/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more, and opens
 * a tapped entry in FeedBackDetailsActivity. The activity builds the adapter over its own list,
 * then creates FeedBackPresenter, which asks for page 1 and answers through showData or showError.
 * Refresh, load-more and a FeedBackEvent posted on the default EventBus all request data through
 * presenter.receiveData, using the page number kept in page. showData then uses that number to
 * choose between replacing the rows and appending to them.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FeedBackAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FeedBackBean;
import com.zalrerix.dituo.eventbus.FeedBackEvent;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FeedBackPresenter;
import com.zalrerix.dituo.mvp.view.FeedBackListView;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.utils.PhpTimeChangeUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedBackActivity extends BaseGeneralSpokenActivity implements FeedBackListView<List<FeedBackBean.EdataBean>> {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;

    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;

    /**
     * Backing rows for the adapter; showData fills this list and onItemClick reads from it by
     * position.
     */
    private List<FeedBackBean.EdataBean> list = new ArrayList<>();
    public BaseMyAdapter adapter;
    public BaseNetPresenterImpl presenter;
    private ProgressDialog dialogSend;
    /**
     * This is the page last requested, starting at 1. Refresh and FeedBackEvent reset it to 1, and
     * load-more increments it before requesting, so after pages 1 and 2 the next request is page
     * 3. A failed load-more takes it back, so its page is asked for again.
     */
    public int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void init() {
        layoutTitle.setText("我的反馈");
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setImageResource(R.mipmap.edit);
        recyclerView.initLinearLayoutManager();
        // Both callbacks wait on RxJavaUtil.delayLoad before requesting data. The null check skips
        // the request if initPresenter has not run yet, but the header or footer is still closed
        // either way.
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if (null != presenter) {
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
                        if (null != presenter) {
                            page++;
                            presenter.receiveData(page);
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
        EventBus.getDefault().register(this);
        initAdapter();
        // The adapter is created and attached before initPresenter runs, so the first page's
        // showData finds a non-null adapter instead of returning early.
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(FeedBackActivity.this,FeedBackDetailsActivity.class);
                // position indexes list, so this relies on the adapter showing the same rows in
                // the same order. The datetime is converted with PhpTimeChangeUtil before it is
                // passed as the date extra.
                intent.putExtra("title",list.get(position).getTitle());
                intent.putExtra("date",PhpTimeChangeUtil.serverToClientTime(list.get(position).getDatetime()));
                intent.putExtra("content",list.get(position).getContent());
                startActivity(intent);
            }
        });
        initPresenter();
    }

    public void initAdapter() {
        adapter = new FeedBackAdapter(this, list);
    }

    public void initPresenter() {
        presenter = new FeedBackPresenter(this);
        // The first request uses the current page value, which is 1 on a fresh activity.
        presenter.receiveData(page);
    }

    /**
     * Both title-bar images reach this method through the generated binder: the right one opens
     * EditActivity, and the left one finishes the activity with the base class animation.
     */
    @OnClick({R.id.layout_title_right, R.id.layout_title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_right:
                Intent intentAdd = new Intent(getApplication(), EditActivity.class);
                startActivity(intentAdd);
                break;

            case R.id.layout_title_left:
                finishAndAnimation();
                break;

            default:
                break;
        }
    }


    @Override
    public void showData(int page, List<FeedBackBean.EdataBean> data) {
        if (null == list || null == adapter) return;
        // A page-1 reply replaces the rows and any other page appends to them. For example, 10
        // rows on page 1 and then 10 on page 2 gives 20 rows, and a later refresh that returns 10
        // brings the list back to 10.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with register in initEvent, so the bus stops delivering FeedBackEvent to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * With EventBus's default mode this runs on the posting thread. It reloads from page 1
     * whenever a FeedBackEvent is posted, and it is ignored while the presenter does not yet
     * exist.
     */
    @Subscribe
    public void onMainEvent(FeedBackEvent event){
        if (null == event) return;
        if (null == presenter) return;
        page = 1;
        presenter.receiveData(1);
    }
}
