/*
 * Supplies the picking list from the local database rather than the network. Each call asks
 * SQLCaijiLocalPresenter for records not yet uploaded and passes them to the listener
 * synchronously.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.presenter.SQLCaijiLocalPresenter;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;

import fendeVia.CaijiLocalBean;

import java.util.List;

/**
 * 我的采集
 */

public class MyPickingModel implements BaseNetModel{
	private HttpLoader httpLoader = new HttpLoader();
	private OnNetLoadedListener listener;
	private SQLCaijiLocalPresenter sqlCaijiLocalPresenter;

	public MyPickingModel(OnNetLoadedListener listener) {
		this.listener = listener;
	}

	@Override
	public void receiveData(final int page, String... params) {
		// The presenter is created on first use and reused by later calls.
		if (sqlCaijiLocalPresenter == null) {
			sqlCaijiLocalPresenter = new SQLCaijiLocalPresenter();
		}
		List<CaijiLocalBean> caijiLocalBean = sqlCaijiLocalPresenter.queryNotUpload();
		// A null result produces no callback at all.
		if(caijiLocalBean != null)
			listener.onSuccess(page,caijiLocalBean);
	}
}
