/*
 * Registers a user by POSTing the account, password and verification code to the register URL,
 * then maps the server's ecode to listener calls. Code 1 calls onSuccess with a message, code 2
 * calls onError, and any other code goes to the shared message handling.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.Register2Bean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */

public class Register2Model implements BaseNetModel{
	private HttpLoader httpLoader = new HttpLoader();
	private OnNetLoadedListener listener;

	public Register2Model(OnNetLoadedListener listener) {
		this.listener = listener;
	}

	@Override
	public void receiveData(final int page, String... params) {
		// Only the account and password are null-checked, but params needs at least three entries,
		// since the verification code at index 2 is always read.
		if (params != null && params[0] != null && params[1] != null) {
			String url = Constant.url_register;
			Map<String,String> map = new HashMap<>();
			map.put("accounts",params[0]);
			map.put("password",params[1]);
			map.put("verificode",params[2]);
			httpLoader.postAsync(url, new OnIOSHttpLoaderCallBackImpl<Register2Bean>(listener) {
				@Override
				public void onResponse(String strResponse, Register2Bean response) {
					if (checkResponseIsNotNull(response)) {
						String ecode = response.getEcode();
						if (StringUtils.isNotEmpty(ecode)) {
							if (ecode.equals("1")) {
								//--注册成功
								String emessage = response.getEmsg();
								// The server's message is preferred; when it is empty, a built-in
								// success string is used, so onSuccess always receives text.
								if (StringUtils.isEmpty(emessage)) {
									emessage = UIUtils.getString(R.string.sucRegister);
								}
								Register2Model.this.listener.onSuccess(page,emessage);
							} else if (ecode.equals("2")) {
								// Code 2 falls back to the account-already-exists string when the
								// server gives no message.
								String emessage = response.getEmsg();
								if (StringUtils.isEmpty(emessage)) {
									emessage = UIUtils.getString(R.string.failRegister_hasuser);
								}
								Register2Model.this.listener.onError(emessage);
							} else {
								showEmessage(response);
							}
						} else {
							showEmessage(response);
						}
					}
				}
			}, map);
		}
	}
}
