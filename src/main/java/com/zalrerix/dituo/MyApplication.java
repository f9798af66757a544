/*
 * Application subclass that fills in the BaseApplication hooks: ShowActivity is the first
 * activity, initOther starts the Baidu map SDK with the application context, and destroyOther
 * clears the fragments held by FragmentFactory. It also holds the NetChangeCallBack listeners, and
 * every method that touches that list tolerates it being null.
 */
package com.zalrerix.dituo;

import com.baidu.mapapi.SDKInitializer;
import com.zalrerix.dituo.ui.ShowActivity;
import com.zalrerix.dituo.ui.fragment.FragmentFactory;
import com.ralvenor.lrmutils.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends BaseApplication {
    @Override
    public String getCrashPath() {
        return null;
    }

    @Override
    public Class<?> getFirstActivity() {
        return ShowActivity.class;
    }

    @Override
    public void initOther() {
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    public int iconForQuickProgram() {
        return 0;
    }

    @Override
    public void destroyOther() {
        FragmentFactory.clearFragment();
    }

    private List<NetChangeCallBack> listNet = new ArrayList<NetChangeCallBack>();

    public void addNetListener(NetChangeCallBack netListener) {
        if (listNet == null) {
            listNet = new ArrayList<NetChangeCallBack>();
        }
        listNet.add(netListener);
    }

    public void removeNetListener(NetChangeCallBack netListener) {
        if (listNet != null){
            listNet.remove(netListener);
        }
    }

    /**
     * Empties the list and then drops it; the next add or get call starts a fresh list, so
     * listeners can be registered again after a clear.
     */
    public void clearNetListener() {
        if (listNet != null) {
            listNet.clear();
            listNet = null;
        }
    }

    public List<NetChangeCallBack> getNetListener() {
        if (listNet == null) {
            listNet = new ArrayList<NetChangeCallBack>();
        }
        return listNet;
    }
}
