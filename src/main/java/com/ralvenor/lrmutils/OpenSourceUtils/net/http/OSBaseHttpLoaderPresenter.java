/*
 * Forwards GET and POST requests to the OSIHttpLoader the subclass supplies once at construction;
 * with none, requests are dropped and no callback fires.
 */
package com.ralvenor.lrmutils.OpenSourceUtils.net.http;

import java.util.Map;

public abstract class OSBaseHttpLoaderPresenter {

    private OSIHttpLoader osiHttpLoader;

    public OSBaseHttpLoaderPresenter() {
        // Called before subclass constructors and field initialisers run, so the implementation
        // cannot depend on them.
        osiHttpLoader = getOsiHttpLoaderImpl();
    }

    protected abstract OSIHttpLoader getOsiHttpLoaderImpl();

    /**
     * Asynchronous GET.
     */
    public void load(String url, OSIHttpLoaderCallBack callBack) {
        if (osiHttpLoader != null) {
            osiHttpLoader.getAsync(url, callBack);
        }
    }

    /**
     * Asynchronous POST; params are sent as form fields.
     */
    public void postAsync(String url, OSIHttpLoaderCallBack callBack, Map<String, String> params) {
        if (osiHttpLoader != null) {
            osiHttpLoader.postAsync(url, callBack, params);
        }
    }
}
