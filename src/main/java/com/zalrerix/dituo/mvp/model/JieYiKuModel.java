/*
 * Fetches one page of the user's saved picking records from the server. The current user and the
 * page number are filled into the URL, the GET runs through HttpLoader, and the parsed list goes
 * to the listener together with the requested page.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.bean.MyPickingDataBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.zalrerix.dituo.utils.ReplaceUserUtil;

import java.util.List;

/**
 * 获取已保存的采集数据列表
 */

public class JieYiKuModel implements BaseNetModel{
	private HttpLoader httpLoader = new HttpLoader();
	private OnNetLoadedListener listener;

	public JieYiKuModel(OnNetLoadedListener listener) {
		this.listener = listener;
	}

	@Override
	public void receiveData(final int page, String... params) {
		String url = ReplaceUserUtil.replaceUserTag("http://www.geo-service.example/api.php?op=action_jybzk&action=select&userid=user__uid__tag&save_type=1&page=pagetag");
		// The pagetag placeholder becomes the number, so page 3 turns into page=3.
		url = url.replace("pagetag",""+page);
		httpLoader.load(url, new OnIOSHttpLoaderCallBackImpl<MyPickingDataBean>(listener) {
			@Override
			public void onResponse(String strResponse, MyPickingDataBean response) {
				if (checkResponseIsNotNull(response)) {
					List<MyPickingDataBean.EdataBean> data = response.getEdata();
					if (data != null) {
						JieYiKuModel.this.listener.onSuccess(page,data);
					} else {
						// A non-null response that has no data list is passed to the base
						// callback's message handling instead of onSuccess.
						showEmessage(response);
					}
				}
			}
		});
	}

}
