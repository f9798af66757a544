// Stand-in for the Baidu map SDK's SDKInitializer (a service init, not rebuilt here): does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** The real SDK checks its key and loads native code; the stand-ins need neither. */
    public static void initialize(Context context) {
    }
}
