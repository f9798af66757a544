// Stand-in for the Umeng push SDK's PushAgent (a push service, not rebuilt here): no network; registration hands back a token made on the device.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;
    /** Kept for the life of the process, like a registered device token. */
    private static final String DEVICE_TOKEN = UUID.randomUUID().toString().replace("-", "");

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** The real SDK counts app starts for its statistics; nothing to do here. */
    public void onAppStart() {
    }

    /** Reports the device token on the main thread, as the SDK does after registering. */
    public void enable(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegistered(DEVICE_TOKEN);
            }
        });
    }
}
