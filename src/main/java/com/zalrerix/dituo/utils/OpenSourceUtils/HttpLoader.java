/*
 * Plugs OkHttpImpl into the inherited HTTP presenter; each getOsiHttpLoaderImpl call returns a new
 * instance with its own stored Call.
 */
package com.zalrerix.dituo.utils.OpenSourceUtils;

import com.ralvenor.lrmutils.OpenSourceUtils.net.http.OSBaseHttpLoaderPresenter;
import com.ralvenor.lrmutils.OpenSourceUtils.net.http.OSIHttpLoader;

public class HttpLoader extends OSBaseHttpLoaderPresenter {
    @Override
    protected OSIHttpLoader getOsiHttpLoaderImpl() {
        return new OkHttpImpl();
    }
}
