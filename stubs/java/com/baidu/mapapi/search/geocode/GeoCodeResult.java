// Stand-in for the Baidu map SDK's GeoCodeResult (forward geocoding is never asked for): type only.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
