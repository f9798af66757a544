/*
 * Builds a fixed list of 20 strings, "hello 0" to "hello 19", and hands it to the listener
 * synchronously with no network or storage access, echoing arg back as the page.
 */
package com.zalrerix.dituo.mvp.model;

import com.zalrerix.dituo.mvp.OnNetLoadedListener;
import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.utils.OpenSourceUtils.HttpLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级界面：加载测试列表数据
 */
public class FirstPageListModel implements BaseNetModel {

    private OnNetLoadedListener listener;
    private HttpLoader httpLoader;

    public FirstPageListModel(OnNetLoadedListener listener) {
        httpLoader = new HttpLoader();
        this.listener = listener;
    }

    @Override
    public void receiveData(int arg,String... parameter) {
        List<String> testList = new ArrayList<>();
        for (int loop = 0; loop < 20; loop++) {
            testList.add("hello " + loop);
        }
        listener.onSuccess(arg,testList);
    }

}
