/*
 * Static wrappers over android.util.Log, using a fixed tag for the forms without a tag. Helpers
 * build a caller-location prefix from the current stack trace. Every message goes through
 * String.valueOf, so a null message is logged as "null".
 */
package com.ralvenor.lrmutils.LogUtils;

import android.util.Log;

public class MyLog {

    private static final String TAG = "lrm";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Short caller location, e.g. " [MainActivity.init:42]". */
    public static String printSimpleBaseInfo() {
        StackTraceElement caller = caller();
        if (caller == null) {
            return "";
        }
        String className = caller.getClassName();
        // Keeps the text after the last dot, so com.example.MainActivity becomes MainActivity. A
        // name with no dot stays whole, since lastIndexOf returns -1.
        className = className.substring(className.lastIndexOf('.') + 1);
        return " [" + className + "." + caller.getMethodName() + ":" + caller.getLineNumber() + "] ";
    }

    /** Long caller location: thread, full class name, method, file and line. */
    public static String printBaseInfo() {
        StackTraceElement caller = caller();
        if (caller == null) {
            return "";
        }
        return "[thread=" + Thread.currentThread().getName() + ", " + caller.getClassName() + "."
                + caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")] ";
    }

    /** The first stack frame outside this class and Thread. */
    private static StackTraceElement caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // Walks the stack from the top, skipping frames of the VM stack helper, Thread and this
        // class. The first remaining frame is the code that called a MyLog method directly.
        for (StackTraceElement element : stack) {
            String name = element.getClassName();
            if (!name.equals(MyLog.class.getName()) && !name.equals(Thread.class.getName())
                    && !name.startsWith("dalvik.system.VMStack")) {
                return element;
            }
        }
        return null;
    }
}
