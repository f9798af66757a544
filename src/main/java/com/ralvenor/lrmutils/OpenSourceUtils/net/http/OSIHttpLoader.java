package com.ralvenor.lrmutils.OpenSourceUtils.net.http;

import java.util.Map;

/**
 * Async HTTP contract; only POST takes a header map.
 */
public interface OSIHttpLoader {

    void getAsync(String url,OSIHttpLoaderCallBack callBack);

    void postAsync(String url,OSIHttpLoaderCallBack callBack,Map<String, String> header);

    void cancelRequest();
}
