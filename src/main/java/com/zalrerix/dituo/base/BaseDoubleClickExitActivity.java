package com.zalrerix.dituo.base;

import android.os.SystemClock;

import com.ralvenor.lrmutils.UIUtils.UIUtils;

/**
 * The first back press only shows a toast; a second one within EXIT_INTERVAL leaves through the
 * usual back handling of BaseGeneralSpokenActivity.
 */
public abstract class BaseDoubleClickExitActivity extends BaseGeneralSpokenActivity {

    private static final long EXIT_INTERVAL = 2000;

    // Time of the last back press that only toasted; -1 before the first press.
    private long lastBackPressTime = -1;

    @Override
    public void onBackPressed() {
        long now = SystemClock.elapsedRealtime();
        if (lastBackPressTime >= 0 && now - lastBackPressTime <= EXIT_INTERVAL) {
            super.onBackPressed();
        } else {
            lastBackPressTime = now;
            UIUtils.showToastSafe("再按一次退出程序");
        }
    }
}
