/*
 * Loads one page of the user's favourites. The user and the page are filled into the constant list
 * URL, the request is fetched with HttpLoader, and a non-null data list goes to onSuccess along
 * with the page it was asked for.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.ShoucangListBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

import java.util.List;

/**
 * 我的收藏
 */

public class MyCollectionModel implements BaseNetModel{
	private HttpLoader httpLoader = new HttpLoader();
	private OnNetLoadedListener listener;

	public MyCollectionModel(OnNetLoadedListener listener) {
		this.listener = listener;
	}

	@Override
	public void receiveData(final int page, String... params) {
		String url = ReplaceUserUtil.replaceUserTag(Constant.url_myshoucang_list);
		url = url.replace("pagetag", "" + page);
		httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<ShoucangListBean>(listener) {
			@Override
			public void onResponse(String strResponse, ShoucangListBean response) {
				if (checkResponseIsNotNull(response)) {
					List<ShoucangListBean.EdataBean> edataBeen = response.getEdata();
					if (edataBeen != null){
						// An empty list still counts as success; only a missing list goes to the
						// message handling.
						MyCollectionModel.this.listener.onSuccess(page, edataBeen);
					} else {
						showEmessage(response);
					}
				}
			}
		});
	}
}
