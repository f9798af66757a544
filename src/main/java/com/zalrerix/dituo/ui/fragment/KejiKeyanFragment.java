/*
 * Shows FPListBean items one per row, fetched page by page through an FPKejiKeyanPresenter, with
 * pull-to-refresh and load-more. initEvent hides the layout's buttons, sets up the list, adapter
 * and item clicks, and then sends the first request. The presenter reports back through showData
 * or showError. The page field is shared by both loading callbacks and showError. Tapping an item
 * opens DetailsActivity.
 */
package com.zalrerix.dituo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPKejiShuibaoAdapter;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPKejiKeyanPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.ui.DetailsActivity;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class KejiKeyanFragment extends BaseMainFragment implements FPYaowenListView<List<FPListBean.EdataBean>> {

    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;
    @Bind(R.id.button_certainlly)
    Button button_certainlly;
    @Bind(R.id.button_cancel)
    Button button_cancel;
    /**
     * Set only in initPresenter, which runs after the loading listener is registered. The
     * callbacks therefore check it for null.
     */
    public BaseNetPresenterImpl presenter;
    private FPKejiShuibaoAdapter adapter;
    private List<FPListBean.EdataBean> list = new ArrayList<>();
    /**
     * The next page to request, starting at 1. Refresh resets it, load-more raises it first, and
     * showError lowers it after a failed page above 1.
     */
    public int page = 1;


    /**
     * mContent is set directly, and it is also kept in the arguments under KEY_CONTENT so it
     * survives recreation.
     */
    public static BaseMainFragment newInstance(String content) {
        BaseMainFragment fragment = new KejiKeyanFragment();
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }


    @Override
    public View getSuccessfulView() {
        // Inflated with a null parent, so the root element's XML layout parameters are not
        // applied.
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
                            // Refresh starts over at page 1, and showData then clears the old
                            // items before adding the new ones.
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
                            // Raised before asking: page 4 becomes 5, and a failed page 5 sends
                            // page back to 4 through showError.
                            page++;
                            presenter.receiveData(page);
                        }
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });

        adapter = new FPKejiShuibaoAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent detailsIntent = new Intent(getActivity(), DetailsActivity.class);
                // position indexes this fragment's list directly. The item's id and catid are sent
                // as the "id" and "cid" extras.
                detailsIntent.putExtra("id", list.get(position).getId());
                detailsIntent.putExtra("cid", list.get(position).getCatid());
                startActivity(detailsIntent);
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        // Called after the adapter is set, so showData does not drop the first result for lack of
        // an adapter.
        initPresenter();
    }

    public void initPresenter() {
        presenter = new FPKejiKeyanPresenter(this);
        // The first request uses the page field as it stands, 1 on a new fragment.
        presenter.receiveData(page);
    }

    @Override
    public void showData(int page, List<FPListBean.EdataBean> data) {
        // adapter is null until initEvent builds it, and any earlier result is discarded.
        if (null == list || null == adapter) {
            return;
        }
        // The page parameter, not the field, decides here: page 1 replaces the list and later
        // pages append. With 10 items shown, a page 2 of 10 more leaves 20.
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
