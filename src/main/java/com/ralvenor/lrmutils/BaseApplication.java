package com.ralvenor.lrmutils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseApplication extends Application {

    private static BaseApplication instance;
    private static Context context;
    private static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initOther and before anything reads UIUtils.getContext().
        instance = this;
        context = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        initOther();
    }

    @Override
    public void onTerminate() {
        destroyOther();
        super.onTerminate();
    }

    /** The running application object, set in onCreate. */
    public static BaseApplication getInstance() {
        return instance;
    }

    /** The application context, set in onCreate. */
    public static Context getContext() {
        return context;
    }

    /** A Handler bound to the main thread, set in onCreate. */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /** App set-up run at the end of onCreate. */
    public abstract void initOther();

    /** The app's first (launch) activity. */
    public abstract Class<?> getFirstActivity();

    /** Folder for crash logs; null for none. */
    public abstract String getCrashPath();

    /** Icon resource of a home-screen shortcut; 0 for none. */
    public abstract int iconForQuickProgram();

    /** App clean-up run when the application terminates. */
    public abstract void destroyOther();
}
