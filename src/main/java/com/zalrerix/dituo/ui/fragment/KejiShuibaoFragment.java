/*
 * Shows a paged list of FPListBean.EdataBean rows in a DituoRecyclerView, fed by
 * FPKejiShuibaoPresenter. initEvent wires the layout manager, the refresh and load-more listeners,
 * the adapter and item clicks, and only then calls initPresenter to request the first page.
 * Results come back through the FPYaowenListView callbacks showData and showError. The page field
 * is shared by refresh, load-more and showError, and list is shared by the adapter and the click
 * handler.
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
import com.zalrerix.dituo.mvp.presenter.FPKejiShuibaoPresenter;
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

public class KejiShuibaoFragment extends BaseMainFragment implements FPYaowenListView<List<FPListBean.EdataBean>>
{
	@Bind (R.id.recycler_view)
	DituoRecyclerView recyclerView;

	@Bind (R.id.button_certainlly)
	Button button_certainlly;

	@Bind (R.id.button_cancel)
	Button button_cancel;
	private FPKejiShuibaoAdapter adapter;

	/**
	 * Rows behind the adapter; a clicked position is used as an index into this list.
	 */
	private List<FPListBean.EdataBean> list     = new ArrayList<>();
	public BaseNetPresenterImpl        presenter;
	public int page = 1;

	/**
	 * Stores content both in mContent and in the arguments bundle under KEY_CONTENT, so it is
	 * available at once and also in the arguments Android keeps for the fragment.
	 */
	public static BaseMainFragment newInstance (String content)
	{
		KejiShuibaoFragment fragment = new KejiShuibaoFragment();
		fragment.mContent = content;
		Bundle b = new Bundle();
		b.putString(KEY_CONTENT, content);
		fragment.setArguments(b);
		MyLog.d("创建fragment " + content);
		return fragment;
	}

	@Override
	public View getSuccessfulView ()
	{
		View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_recyclerview, null);
		return view;
	}

	@Override
	public void initEvent ()
	{
		RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack()
		{
			@Override
			public void loadOver ()
			{
				show(6);
			}
		});
		if (button_certainlly != null)
		{
			button_certainlly.setVisibility(View.GONE);
		}
		button_cancel.setVisibility(View.GONE);
		recyclerView.initLinearLayoutManager();
		recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener()
		{
			@Override
			public void onRefresh ()
			{
				RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack()
				{
					@Override
					public void loadOver ()
					{
						if (presenter != null)
						{
							// Resets the counter before requesting page 1, so the next load-more
							// asks for page 2.
							page = 1;
							presenter.receiveData(1);
						}
						recyclerView.refreshComplete();
					}
				});
			}

			@Override
			public void onLoadMore ()
			{
				RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack()
				{
					@Override
					public void loadOver ()
					{
						if (presenter != null)
						{
							// Incremented before the request: from page 2 this asks for 3, and if
							// that fails showError steps back to 2.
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
		adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener()
		{
			@Override
			public void onItemClick (int position)
			{
				Intent detailsIntent = new Intent(getActivity(), DetailsActivity.class);
				// Both extras are read from the same row at the clicked position.
				detailsIntent.putExtra("id", list.get(position).getId());
				detailsIntent.putExtra("cid", list.get(position).getCatid());
				startActivity(detailsIntent);
			}
		});
		recyclerView.addItemDecoration(new SpaceItemDecoration(20));
		// Runs last, so the listeners and adapter are in place before the first request goes out.
		initPresenter();
	}

	public void initPresenter ()
	{
		presenter = new FPKejiShuibaoPresenter(this);
		presenter.receiveData(page);
	}

	@Override
	public void showData (int page, List<FPListBean.EdataBean> data)
	{
		if (list != null && adapter != null)
		{
			// Uses the page argument, not the field. Page 1 replaces the rows and any other page
			// appends, so 10 rows followed by a page 2 with 10 rows gives 20.
			if (page == 1)
			{
				list.clear();
			}
			list.addAll(data);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showError (String error)
	{
		// A failed load-more gives its page back, so the next one asks for it again.
		if (page > 1)
		{
			page--;
		}
		netRequestError(error, false);
	}
}
