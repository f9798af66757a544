package com.zalrerix.dituo.utils.OpenSourceUtils;

import com.ralvenor.lrmutils.OpenSourceUtils.net.upload.OSBaseUpLoadPresenter;
import com.ralvenor.lrmutils.OpenSourceUtils.net.upload.OSIUpLoad;

public class UploaderTongbu extends OSBaseUpLoadPresenter {
    @Override
    protected OSIUpLoad getOsiUpLoadImpl() {
        // This is the same presenter, backed by OkUploadTongbuImpl, whose upload calls its
        // callback only when it fails (onException).
        return new OkUploadTongbuImpl();
    }
}
