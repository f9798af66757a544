package com.zalrerix.dituo.utils;

import android.os.Looper;

public class ThreadUtil {

    /**
     * Throws IllegalStateException when called on the main thread.
     */
    public static void checkNotMain() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should not happen from the main thread.");
        }
    }
}
