/*
 * Lists FPListBean.EdataBean rows in a DituoRecyclerView, loaded page by page through
 * FPKejiXinxijishuPresenter and shown with FPYaowenListAdapter. initEvent sets up the views,
 * listeners, adapter and click handling, and it ends with initPresenter, which sends the first
 * request. Data and failures return through showData and showError. Refresh, load-more and
 * showError all read or change the shared page counter.
 */
package com.zalrerix.dituo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPYaowenListAdapter;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPKejiXinxijishuPresenter;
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

public class KejiXinxiFragment extends BaseMainFragment implements FPYaowenListView<List<FPListBean.EdataBean>>
{

	@Bind (R.id.recycler_view)
	DituoRecyclerView recyclerView;

	@Bind (R.id.button_certainlly)
	Button button_certainlly;

	@Bind (R.id.button_cancel)
	Button button_cancel;

	private FPYaowenListAdapter adapter;

	/**
	 * Handed to the adapter and read by the click handler, so showData edits it in place.
	 */
	private List<FPListBean.EdataBean> list     = new ArrayList<>();
	public BaseNetPresenterImpl        presenter;
	public int page = 1;

	/**
	 * Puts content on the instance as mContent and in the arguments bundle under KEY_CONTENT,
	 * which Android keeps with the fragment.
	 */
	public static BaseMainFragment newInstance (String content)
	{
		KejiXinxiFragment fragment = new KejiXinxiFragment();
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
		button_certainlly.setVisibility(View.GONE);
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
							// Sets the counter back to 1 first, so a later load-more continues
							// from page 2.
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
							// Advances before requesting: at page 4 this asks for 5, and a failure
							// makes showError return the counter to 4.
							page++;
							presenter.receiveData(page);
						}
						recyclerView.loadMoreComplete();
					}
				});
			}
		});
		adapter = new FPYaowenListAdapter(getActivity(), list);
		recyclerView.setAdapter(adapter);
		adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener()
		{

			@Override
			public void onItemClick (int position)
			{
				Intent detailsIntent = new Intent(getActivity(), DetailsActivity.class);
				// Both id and cid come from the row at the clicked position.
				detailsIntent.putExtra("id", list.get(position).getId());
				detailsIntent.putExtra("cid", list.get(position).getCatid());
				startActivity(detailsIntent);
			}
		});
		recyclerView.addItemDecoration(new SpaceItemDecoration(20));
		// Last step, so every listener and the adapter exist before any data can arrive.
		initPresenter();
	}

	public void initPresenter ()
	{
		presenter = new FPKejiXinxijishuPresenter(this);
		presenter.receiveData(page);
	}

	@Override
	public void showData (int page, List<FPListBean.EdataBean> data)
	{
		if (list != null && adapter != null)
		{
			// Checks the page argument rather than the field. A first page clears the old rows
			// first, and later pages add to them, so 10 rows plus a page 3 of 8 rows gives 18.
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
