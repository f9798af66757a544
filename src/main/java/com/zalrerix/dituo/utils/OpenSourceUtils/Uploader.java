/*
 * Plugs OkUploadImpl into the inherited upload presenter, building a new instance on every
 * getOsiUpLoadImpl call.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import com.ralvenor.lrmutils.OpenSourceUtils.net.upload.OSBaseUpLoadPresenter;
import com.ralvenor.lrmutils.OpenSourceUtils.net.upload.OSIUpLoad;

public class Uploader extends OSBaseUpLoadPresenter {

    @Override
    protected OSIUpLoad getOsiUpLoadImpl() {
        return new OkUploadImpl();
    }
}
