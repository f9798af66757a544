/*
 * Builds a brand_model tag from Build with spaces removed, so brand "Brand" and model "Model 1"
 * give "Brand_Model1"; a RuntimeException yields "error" instead.
 */
package com.zalrerix.dituo.utils;

import android.os.Build;

import com.ralvenor.lrmutils.LogUtils.MyLog;

public class PhoneInfoUtil
{
    public static String getSpokenNeedPhoneInfo()
    {
        String phoneNeedInfo = null;
        try
        {
            String phoneModel = Build.MODEL.replace(" ", "");
            String phonepinpai = Build.BRAND.replace(" ", "");

            phoneNeedInfo = phonepinpai + "_" + phoneModel;
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
            MyLog.e("获取出错" + MyLog.printSimpleBaseInfo());
            phoneNeedInfo = "error";
        }

        return phoneNeedInfo;
    }
}
