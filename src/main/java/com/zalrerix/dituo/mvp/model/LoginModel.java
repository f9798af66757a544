/*
 * Logs in by POSTing the account and password from params to the login URL, then turns the
 * server's ecode into listener calls. Code 1 with data calls onSuccess with the login data, and
 * codes 2 and 3 call onError with the message prefixed by TAG_NOUSER. Anything else goes to the
 * shared message handling. When the body cannot be parsed into LoginBean, the raw JSON is read
 * directly so the server's message still reaches the listener.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.bean.LoginBean;
import com.zalrerix.dituo.mvp.OnIOSHttpLoaderCallBackImpl;
import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */

public class LoginModel implements BaseNetModel{
	private HttpLoader httpLoader = new HttpLoader();
	private OnNetLoadedListener listener;
	//statemessage=spokentag + 用户没有注册
	public static final String TAG_NOUSER = "spokentag_nouser";

	public LoginModel(OnNetLoadedListener listener) {
		this.listener = listener;
	}

	@Override
	public void receiveData(final int page, String... params) {
		// params[0] is the account and params[1] the password; if either is null, nothing is sent
		// and the listener hears nothing.
		if (params != null && params[0] != null && params[1] != null) {
			String url = Constant.url_login;
			Map<String,String> map = new HashMap<>();
			map.put("account",params[0]);
			map.put("pwd",params[1]);
			httpLoader.postAsync(url, new OnIOSHttpLoaderCallBackImpl<LoginBean>(listener) {
				@Override
				public void onResponse(String strResponse, LoginBean response) {
					if (checkResponseIsNotNull(response)) {
						String ecode = response.getEcode();
						if (StringUtils.isNotEmpty(ecode)) {
							if (ecode.equals("1")) {
								//--登录成功
								LoginBean.EdataBean loginDataBean = response.getEdata();
								if (loginDataBean != null)
									LoginModel.this.listener.onSuccess(page,loginDataBean);
								else
									showEmessage(response);
							} else if (ecode.equals("2") || ecode.equals("3")) {
								// The server's text wins; only when it is empty does code 2 fall
								// back to the no-user string and code 3 to the wrong-password
								// string.
								String emessage = response.getEmsg();
								if (StringUtils.isEmpty(emessage)) {
									if(ecode.equals("2"))
										emessage = UIUtils.getString(R.string.nouser);
									else
										emessage = UIUtils.getString(R.string.pwderror);
								}
								// Callers can detect these two cases by the prefix: the message
								// arrives as "spokentag_nouser" followed by the text.
								LoginModel.this.listener.onError(TAG_NOUSER + emessage);
							} else {
								showEmessage(response);
							}
						} else {
							showEmessage(response);
						}
					}
				}

				@Override
				public void onErrorGsonException(String strResponse, Exception e) {
					try {
						JSONObject jsonObject = new JSONObject(strResponse);
						// optString returns an empty string for a missing key, so absent fields
						// fall into the generic failure branch.
						String ecode = jsonObject.optString("ecode");
						String emsg = jsonObject.optString("emsg");
						// A non-success code with a message reports that message. A missing code,
						// code 1, or a JSON parse failure each report the fixed login-failed text.
						if (StringUtils.isNotEmpty(ecode) && !ecode.equals("1")) {
							if (StringUtils.isNotEmpty(emsg))
								LoginModel.this.listener.onError(emsg);
							else
								LoginModel.this.listener.onError("登录失败");
						} else {
							LoginModel.this.listener.onError("登录失败");
						}

					} catch (JSONException e2) {
						e2.printStackTrace();
						LoginModel.this.listener.onError("登录失败");
					}
				}
			}, map);
		}
	}
}
