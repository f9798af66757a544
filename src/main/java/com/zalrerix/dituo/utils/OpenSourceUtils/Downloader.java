/*
 * Plugs OkDownloadImpl into the inherited download presenter; each getOsiDownLoadImpl call builds
 * a new instance rather than reusing one.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSBaseDownLoadPresenter;
import com.ralvenor.lrmutils.OpenSourceUtils.net.download.OSIDownLoad;

public class Downloader extends OSBaseDownLoadPresenter {
    @Override
    protected OSIDownLoad getOsiDownLoadImpl() {
        return new OkDownloadImpl();
    }
}
