/*
 * Shows a paged, searchable list of internship entries and opens an entry's detail screen when it
 * is tapped. init wires the views, initEvent builds the adapter over the shared list and then the
 * presenter, whose first request is page 1. Requests carry the current page number and a keyword,
 * and the presenter answers through showData or showError. Refresh, the search button and clearing
 * the search box reset to page 1. Load-more moves one page on, and showError moves back one page
 * when a load-more fails.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPShixiAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FPShixiBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPShixiPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;

import java.util.ArrayList;
import java.util.List;

public class FPShixiActivity extends BaseGeneralSpokenActivity implements FPYaowenListView<List<FPShixiBean.EdataBean>> {

    /**
     * The adapter is built over this same list, so showData's clear and addAll plus
     * notifyDataSetChanged is what updates the screen; item clicks index into it by position.
     */
    private List<FPShixiBean.EdataBean> list = new ArrayList<>();
    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;
    public BaseMyAdapter adapter;
    public BaseNetPresenterImpl presenter;
    /**
     * Number of the page last requested. Example: pages 1 and 2 are shown, load-more asks for 3,
     * it fails, showError sets 2, and the next load-more asks for 3 again.
     */
    public int page = 1;
    public EditText edtSearch;
    /**
     * Keyword of the search on show. A request for page 1 takes it from the box, and a later page
     * keeps it, so text typed but not yet searched doesn't mix into the pages added.
     */
    private String keyWord = "";

    @Bind(R.id.tv_search)
    TextView tv_search;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;

    @Override
    public void windowFeature() {
        // ADJUST_RESIZE shrinks the window while the keyboard is up so the list stays above it;
        // STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // requestFeature only works before content is set, which is why this sits in
            // windowFeature rather than in initView.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        } else {
            super.windowFeature();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_fpyaowen);
    }

    @Override
    public void init() {
        edtSearch = (EditText) findViewById(R.id.edt_search);
        edtSearch.setHint("请输入您要搜索的内容");
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        initTitle();
        recyclerView.initLinearLayoutManager();
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete runs straight after the request is sent, not when data arrives,
                // so the spinner stops even when no presenter exists yet.
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if (presenter != null) {
                            // page is set to 1 before getKeyWord so the keyword is read fresh from
                            // the search box.
                            page = 1;
                            presenter.receiveData(page, getKeyWord());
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
                            // Incrementing first means getKeyWord keeps the last searched keyword,
                            // so added pages match the list already shown.
                            page++;
                            presenter.receiveData(page, getKeyWord());
                        }
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is shown only while the box has text. Emptying the box reloads
                // page 1 with the now empty keyword.
                if (s.length() > 0) {
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    tv_search.setVisibility(View.GONE);
                    page = 1;
                    presenter.receiveData(page, getKeyWord());
                }
            }
        });
    }

    public void initTitle() {
        layoutTitle.setText("实习信息");
    }

    @Override
    public void initEvent() {
        initAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent detailsIntent = new Intent(getApplication(), ShixiInfoActivity.class);
                // position indexes list directly, so it relies on the adapter showing list in the
                // same order.
                detailsIntent.putExtra("id", list.get(position).getId());
                detailsIntent.putExtra("cid", list.get(position).getCatid());
                startActivity(detailsIntent);
            }
        });
        initPresenter();
    }

    public void initAdapter() {
        // The adapter must exist before the presenter's first answer, or showData returns early
        // and that page is lost.
        adapter = new FPShixiAdapter(this, list);
    }

    public void initPresenter() {
        presenter = new FPShixiPresenter(this);
        // First load, page 1, with whatever the box holds at this point.
        presenter.receiveData(page, getKeyWord());
    }

    @OnClick({R.id.layout_title_left, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_search:
                page = 1;
                presenter.receiveData(page, getKeyWord());
                break;
        }
    }

    @Override
    public void showData(int page, List<FPShixiBean.EdataBean> data) {
        if (this.list == null || this.adapter == null) {
            return;
        }
        // The page argument shadows the field. Page 1 replaces the list, and any later page is
        // appended to it.
        if (page == 1) {
            this.list.clear();
        }
        this.list.addAll(data);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        netRequestError(error, false);
    }

    private String getKeyWord() {
        if (page == 1) {
            // Depends on page already being set for the request being built, so callers update
            // page before calling this.
            keyWord = edtSearch.getText().toString().trim();
        }
        return keyWord;
    }
}
