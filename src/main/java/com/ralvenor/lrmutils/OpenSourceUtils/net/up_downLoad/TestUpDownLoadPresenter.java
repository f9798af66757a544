/*
 * Ties the base presenter to the OkHttp-based implementation, creating a new one for each
 * presenter instance.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.up_downLoad;

import com.ralvenor.lrmutils.OpenSourceUtils.net.up_downLoad.okhttp.TestUpDownLoadOkHttpImpl;

public class TestUpDownLoadPresenter extends OSBaseUpDownLoadPresenter {

    @Override
    protected OSIUpDownLoad getOsiUpDownLoadImpl() {
        return new TestUpDownLoadOkHttpImpl();
    }
}
