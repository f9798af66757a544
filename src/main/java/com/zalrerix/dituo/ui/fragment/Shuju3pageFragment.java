/*
 * Shows a paged list of FPDoublePicBean items in a DituoRecyclerView. initEvent hides the two
 * buttons, sets up pull-to-refresh and load-more, and attaches the adapter to the list. Only then
 * does it create FPShujuziyuan3Presenter, which requests page 1 with mContent. Results come back
 * through showData, which replaces the list on page 1 and appends on other pages, and errors come
 * back through showError. The page field is shared by the scroll callbacks and showError and holds
 * the last page that was requested.
 */
package com.zalrerix.dituo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPDoublePicAdapter;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.bean.FPDoublePicBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPShujuziyuan3Presenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class Shuju3pageFragment extends BaseMainFragment implements FPYaowenListView<List<FPDoublePicBean>> {

    private FPDoublePicAdapter adapter;
    /**
     * This list is passed to FPDoublePicAdapter's constructor. After that it is only changed in
     * place, followed by notifyDataSetChanged, and it is never reassigned.
     */
    private List<FPDoublePicBean> list = new ArrayList<>();

    public BaseNetPresenterImpl presenter;
    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;
    @Bind(R.id.button_certainlly)
    Button button_certainlly;
    @Bind(R.id.button_cancel)
    Button button_cancel;

    /**
     * Starts at 1. A refresh sets it back to 1, and a load-more raises it by one.
     */
    public int page = 1;

    public static BaseMainFragment newInstance(String content) {

        Shuju3pageFragment fragment = new Shuju3pageFragment();

        fragment.mContent = content;

        Bundle b = new Bundle();

        b.putString(KEY_CONTENT, content);

        fragment.setArguments(b);

        MyLog.d("创建fragment " + content);

        return fragment;
    }

    @Override
    public View getSuccessfulView() {

        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_recyclerview, null);
    }

    @Override
    public void initEvent() {

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {

                show(6);
            }
        });

        // The two buttons bound from fragment_recyclerview are hidden here, and this fragment
        // gives them no listeners.
        button_certainlly.setVisibility(View.GONE);
        button_cancel.setVisibility(View.GONE);

        recyclerView.initLinearLayoutManager();

        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {

                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {

                        // The scroll callbacks could fire before initPresenter, which runs last in
                        // initEvent, so they do nothing while presenter is null.
                        if (presenter != null) {

                            page = 1;

                            presenter.receiveData(page, mContent);
                        }

                        // The spinner is stopped right after the request is issued, not when the
                        // data arrives.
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

                            // The page is advanced before the request, and showError moves it back.
                            page++;

                            presenter.receiveData(page, mContent);
                        }

                        recyclerView.loadMoreComplete();
                    }
                });

            }
        });

        // The adapter is created before initPresenter, so showData's adapter check passes when the
        // first results come in.
        adapter = new FPDoublePicAdapter(getActivity(), list);

        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        recyclerView.addItemDecoration(new SpaceItemDecoration(20));

        // This has to come last, so that the list, the adapter and the listeners all exist before
        // the first request goes out.
        initPresenter();
    }

    public void initPresenter() {

        presenter = new FPShujuziyuan3Presenter(this);

        // The first request is always for page 1, since page has not been changed yet at this
        // point.
        presenter.receiveData(page, mContent);
    }

    @Override
    public void showData(int page, List<FPDoublePicBean> data) {

        // This guard drops the results if they arrive before the adapter exists.
        if (list == null || adapter == null)
            return;

        // The page parameter hides the field here. For example, a refresh passes 1, so the list is
        // cleared and then refilled; page 3 is appended after the items already shown.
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
        // After the page has been rolled back, the message is handed to netRequestError with
        // false.
        netRequestError(error, false);
    }
}
