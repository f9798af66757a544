package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;

/**
 * Started by WelcomeActivity on every start after the first; goes on to MainActivity after
 * SHOW_TIME ms unless the user has left before.
 */
public class ShowActivity extends BaseGeneralSpokenActivity {

    private static final long SHOW_TIME = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable goMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(ShowActivity.this, MainActivity.class));
            finishAndAnimation();
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_show);
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvent() {
        handler.postDelayed(goMain, SHOW_TIME);
    }

    @Override
    protected void onDestroy() {
        // Leaving early (back key) must not open MainActivity afterwards.
        handler.removeCallbacks(goMain);
        super.onDestroy();
    }
}
