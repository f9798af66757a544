/*
 * Sets up a page that inflates fragment_hongguanjingji and calls show(6) once the callback from
 * delayLoad fires. It binds no views and loads no data.
 */
package com.zalrerix.dituo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;

public class ShuJuZiYuanFragment extends BaseMainFragment {

    /**
     * Follows the same argument convention as the other fragments: mContent plus KEY_CONTENT in
     * the arguments.
     */
    public static BaseMainFragment newInstance(String content) {

        ShuJuZiYuanFragment fragment = new ShuJuZiYuanFragment();

        fragment.mContent = content;

        Bundle b = new Bundle();

        b.putString(KEY_CONTENT, content);

        fragment.setArguments(b);

        // The log line is the only side effect here apart from storing the content.
        MyLog.d("创建fragment " + content);

        return fragment;
    }

    @Override
    public View getSuccessfulView() {

        // Inflated without a parent view, so the layout params of the root element are left
        // unresolved here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_hongguanjingji, null);
    }

    @Override
    public void initEvent() {

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {

                show(6);
            }
        });
    }
}
