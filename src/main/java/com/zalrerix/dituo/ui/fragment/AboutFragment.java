/*
 * Shows the about page as a BaseMainFragment whose content state is switched only after a delayed
 * load. It registers as an OnPageClickListener, but its click, pause and resume hooks add nothing,
 * and its visibility hook only logs.
 */
package com.zalrerix.dituo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;

public class AboutFragment extends BaseMainFragment implements OnPageClickListener {

    /**
     * The content is stored both in mContent and in the arguments under KEY_CONTENT. The
     * arguments survive when the system recreates the fragment through its no-argument
     * constructor.
     */
    public static BaseMainFragment newInstance(String content) {
        AboutFragment fragment = new AboutFragment();
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    private InfiniteIndicator mAnimCircleIndicator;
    private View rootView;

    @Override
    public View getSuccessfulView() {
        // The layout is inflated with no parent, so no container supplies the root's layout
        // params. The view is kept in rootView.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_about, null);
        return rootView;
    }

    @Override
    public void initEvent() {
        // The content is not shown at once. The base class's show is called from RxJavaUtil's
        // callback once its delay ends.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                // 延迟加载结束后切换页面状态
                show(6);
            }
        });
    }

    @Override
    public void onPageClick(int position, Page page) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This only logs. A visibility change does not trigger any loading here.
        MyLog.d("setUserVisibleHint() called with: isVisibleToUser = [" + isVisibleToUser + "]");
    }
}
