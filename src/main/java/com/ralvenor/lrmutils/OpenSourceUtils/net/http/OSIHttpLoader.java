package com.ralvenor.lrmutils.OpenSourceUtils.net.http;

import java.util.Map;

/**
 * Async HTTP contract; POST sends params as form fields.
 */
public interface OSIHttpLoader {

    void getAsync(String url,OSIHttpLoaderCallBack callBack);

    void postAsync(String url,OSIHttpLoaderCallBack callBack,Map<String, String> params);

    void cancelRequest();
}
