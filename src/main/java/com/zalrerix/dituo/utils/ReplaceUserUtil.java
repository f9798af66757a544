/*
 * Fills the user__ placeholder tokens of Constant's url templates with login values read from the
 * SharedPreferences file Constant.share_isLogin. Each getter passes "" as the default for a
 * missing key.
 */
package com.zalrerix.dituo.utils;

import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class ReplaceUserUtil
{
    // Fills the user placeholders of a request url with the logged-in user's data
    public static String replaceUserTag(String requestUrl)
    {
        if (StringUtils.isEmpty(requestUrl))
        {
            // Empty input yields an empty string rather than a url.
            return "";
        }
        String mobile = getMobile();
        String uid = getUid();
        String username = getUsername();
        // String.replace swaps every occurrence, so a token used twice is filled in both places;
        // when the stored uid is empty, "&uid=user__uid__tag" becomes "&uid=".
        requestUrl = requestUrl.replace("user__mobile__tag", mobile).replace("user__uid__tag", uid).replace("user__username__tag", username);
        return requestUrl;
    }

    public static String getMobile()
    {
        String mobile = SharedPreferencesUtil.getParam(UIUtils.getContext(), Constant.share_isLogin, Constant.share_isLogin_mobile, "").toString();
        return mobile;
    }

    public static String getUid()
    {
        String uid = SharedPreferencesUtil.getParam(UIUtils.getContext(), Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();
        return uid;
    }

    public static String getUsername()
    {
        String username = SharedPreferencesUtil.getParam(UIUtils.getContext(), Constant.share_isLogin, Constant.share_isLogin_name, "").toString();
        return username;
    }
}
