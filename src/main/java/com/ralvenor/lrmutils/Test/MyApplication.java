/*
 * Concrete BaseApplication that starts with MainActivity, does no extra setup or teardown, and
 * returns null for the crash path and 0 for the icon.
 */
package com.ralvenor.lrmutils.Test;

import com.ralvenor.lrmutils.BaseApplication;
import com.zalrerix.dituo.ui.MainActivity;

public class MyApplication extends BaseApplication {


    @Override
    public void initOther() {

    }

    @Override
    public Class<?> getFirstActivity() {
        return MainActivity.class;
    }

    @Override
    public String getCrashPath() {
        return null;
    }

    @Override
    public int iconForQuickProgram() {
        return 0;
    }

    @Override
    public void destroyOther() {

    }
}
