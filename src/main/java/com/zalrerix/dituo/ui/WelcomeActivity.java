/*
 * Acts as the launch screen: it sets a layout, makes sure the app's storage folders exist, enables
 * Umeng push, then opens the next screen and finishes itself. All of this work happens in
 * initEvent, in the order folders, push registration, routing. A flag stored in SharedPreferences
 * chooses the route, so FeatureActivity opens only on the first launch and ShowActivity opens on
 * every later one.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.utils.Constant;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;

public class WelcomeActivity extends BaseGeneralSpokenActivity {

    @Override
    public void initView() {
        setContentView(R.layout.content_show);
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {
        createFolders();

        // A RuntimeException thrown while setting up push is caught and printed, so the routing
        // below still runs.
        try {
            PushAgent mPushAgent = PushAgent.getInstance(WelcomeActivity.this);
            mPushAgent.enable(new IUmengRegisterCallback() {

                @Override
                public void onRegistered(final String registrationId) {
                    // The registration id is only logged, through a Handler bound to the Looper of
                    // the thread that runs the callback.
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {
                            MyLog.d("umeng push device_token=" + registrationId);

                        }
                    });

                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // The flag defaults to true when it has never been written, so a fresh install takes the
        // first branch. It is set to false before navigating, so every later start goes to
        // ShowActivity.
        boolean isFirstStart = (boolean) SharedPreferencesUtil.getParam(this, "isFirstStartApp", "isfirst", true);
        if (isFirstStart) {
            SharedPreferencesUtil.setParam(this, "isFirstStartApp", "isfirst", false);
            Intent intent = new Intent(this,FeatureActivity.class);
            startActivity(intent);
            finishAndAnimation();
        } else {
            Intent intent = new Intent(this,ShowActivity.class);
            startActivity(intent);
            finishAndAnimation();
        }
    }

    /**
     * 创建相应的文件夹
     */
    private void createFolders() {
        // Only the MEDIA_MOUNTED state counts as present. Any other state shows a toast and
        // creates no folders.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在

        if (!sdCardExist) {
            Toast.makeText(this, "未找到SD存储卡,可能影响某些功能的使用",
                    Toast.LENGTH_SHORT).show();
        } else {
            // mkdir creates a single level and returns false when the parent is missing, so these
            // four checks run in this order. A failed mkdir is not acted on.
            File F = new File(Constant.mulu_root);

            if (!F.exists()) {
                F.mkdir();
            }

            File F_lrmutils = new File(Constant.mulu_lrmutils);

            if (!F_lrmutils.exists()) {
                F_lrmutils.mkdir();
            }
            File F_lrmutils_cache = new File(Constant.mulu_lrmutils_cache);

            if (!F_lrmutils_cache.exists()) {
                F_lrmutils_cache.mkdir();
            }
            File F_lrmutils_cache_file = new File(Constant.mulu_file_cache);

            if (!F_lrmutils_cache_file.exists()) {
                F_lrmutils_cache_file.mkdir();
            }
            try {
                // An empty .nomedia file tells the Android media scanner to skip this folder.
                // createNewFile returns false when the file already exists, and that result is
                // only logged.
                File issdcardTF = new File(Constant.mulu_file_cache, ".nomedia");
                boolean bb = issdcardTF.createNewFile();
                MyLog.d("lrm", "bb=" + bb);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
