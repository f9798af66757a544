/*
 * Shows a paged news list that can be narrowed by a keyword from a search box. Requests go to the
 * presenter as a page number plus keyword, and it answers through showData, which fills the shared
 * list, or showError, which rolls the page counter back. Refresh, the search button and clearing
 * the box each restart at page 1, while load-more asks for the next page. initEvent builds the
 * adapter before the presenter, so showData's adapter check passes for the first reply.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPYaowenListAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPYaowenPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.utils.EdittextUtil;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 要闻简讯
 */
public class FPYaowenActivity extends BaseGeneralSpokenActivity implements FPYaowenListView<List<FPListBean.EdataBean>> {
	@Bind(R.id.layout_title)
	TextView layoutTitle;
	@Bind(R.id.layout_title_left)
	ImageView layoutTitleLeft;
	@Bind(R.id.layout_title_right)
	ImageView layoutTitleRight;
	@Bind(R.id.recycler_view)
	DituoRecyclerView recyclerView;
	@Bind(R.id.tv_search)
	TextView tv_search;

	private EdittextUtil edtSearch;
	private BaseMyAdapter adapter;
	private BaseNetPresenterImpl presenter;
	private List<FPListBean.EdataBean> list = new ArrayList<>();
	/**
	 * Last page requested, taken back when a load-more fails. Page 1 means showData replaces the
	 * list; any other page appends to it.
	 */
	private int page = 1;
	private boolean isKeyWordSearch = false;
	/**
	 * Keyword of the search on show. A request for page 1 takes it from the box, and a later page
	 * keeps it, so text typed but not yet searched doesn't mix into the pages added.
	 */
	private String keyWord = "";

	@Override
	public void windowFeature() {
		// Keeps the keyboard hidden on entry and lets the window shrink above it when it opens, so
		// the list and search box stay in view.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// requestFeature must be called before content is set, so this has to run ahead of
			// setContentView in initView.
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
		edtSearch = (EdittextUtil) findViewById(R.id.edt_search);

		layoutTitleLeft.setImageResource(R.mipmap.white_left);
		layoutTitleRight.setVisibility(View.INVISIBLE);

		initTitle();

		recyclerView.initLinearLayoutManager();
		recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
			@Override
			public void onRefresh() {
				RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
					@Override
					public void loadOver() {
						if (presenter != null) {
							// page is reset before getKeyWord runs so the keyword is re-read from
							// the box; the indicator is stopped once the request is sent, not when
							// showData arrives.
							page = 1;
							presenter.receiveData(1, getKeyWord());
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
							// page is raised before the call, so getKeyWord sees a page above 1
							// and returns the keyword of the search already on show.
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
				// Typing only reveals the search button, and nothing is fetched until it is
				// tapped. Emptying the box reloads page 1 with an empty keyword, which restores
				// the unfiltered list.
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
		layoutTitle.setText("要闻简讯");
	}

	@Override
	public void initEvent() {
		initAdapter();
		recyclerView.setAdapter(adapter);
		adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(int position) {
				Intent detailsIntent = new Intent(getApplication(), DetailsActivity.class);
				// position indexes the shared list, so it must stay in step with what the adapter
				// shows. The item's id and catid go to DetailsActivity as extras.
				detailsIntent.putExtra("id", list.get(position).getId());
				detailsIntent.putExtra("cid", list.get(position).getCatid());
				startActivity(detailsIntent);
			}
		});

		initPresenter();
	}

	public void initAdapter() {
		adapter = new FPYaowenListAdapter(this, list);
	}

	public void initPresenter() {
		presenter = new FPYaowenPresenter(this);
		// page is still 1 here, so the first request takes its keyword from the box.
		presenter.receiveData(page, getKeyWord());
	}

	@OnClick({R.id.layout_title_left, R.id.tv_search})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_title_left:
				finishAndAnimation();
				break;
			case R.id.tv_search:
				//搜索
				page = 1;
				presenter.receiveData(page, getKeyWord());
				break;
		}
	}

	@Override
	public void showData(int page, List<FPListBean.EdataBean> data) {
		if (list != null && adapter != null) {
			// The page argument is the page this reply answers, not the field. Page 1 replaces the
			// contents and any other page appends, both in place on the list object handed to the
			// adapter.
			if (page == 1) {
				list.clear();
			}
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

	private String getKeyWord() {
		if (page == 1) {
			keyWord = edtSearch.getText().toString().trim();
		}
		return keyWord;
	}

}
