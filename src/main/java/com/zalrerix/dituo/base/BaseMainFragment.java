/*
 * Base fragment that builds its content view once and holds back data loading until the page is
 * shown. createLoadedView caches the view from getSuccessfulView, binds ButterKnife to it and
 * calls lazyLoad, which runs initEvent only when the view is prepared, the fragment is visible and
 * nothing has loaded yet; the 404 flag reopens that gate. mContent moves through the saved-state
 * and argument bundles under KEY_CONTENT. Navigation helpers start an activity or finish the host
 * activity, then set a transition pair on it, checking each time that an activity is attached.
 */
package com.zalrerix.dituo.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.BaseFragment;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.VersionUtil;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public abstract class BaseMainFragment extends BaseFragment {
    
    // 是否已经进行了布局的初始化
    private boolean                     isPrepared    = false;
    // 是否已经加载过一次, 第二次就不再去请求数据了
    private boolean                     mHasLoadedOnce = false;
    
    // 保存返回键时候的Bundle的key
    public static final String          KEY_CONTENT   = "BaseFragment";
    // 保存返回键时候的正常页面
    private View                        layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state restores mContent, but arguments holding KEY_CONTENT override it below.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
        }
        // Arguments are read after saved state, so saved "A" with argument "B" leaves mContent as
        // "B"; with neither key present it keeps "???".
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_CONTENT)) {
            mContent = arguments.getString(KEY_CONTENT);
        }
    }
    
    /**
     * Assigned at construction, before onCreate runs, and written out by onSaveInstanceState, so
     * the current value is what the next onCreate finds in saved state.
     */
    public String mContent = "???";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, mContent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLog.e("onDestroyView " + MyLog.printSimpleBaseInfo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens here and not in onDestroyView because createLoadedView binds only when
        // layout is null; the cached layout keeps its bindings if the view is created again, and
        // unbinding earlier would leave the bound fields empty.
        ButterKnife.unbind(this);
        MyLog.e("onDestroy" + MyLog.printSimpleBaseInfo());
    }

    @Override
    public View createLoadedView(boolean is404Error) {
        // The view is built and bound once per instance; later calls reuse the same View, so
        // getSuccessfulView runs at most once.
        if (layout == null) {
            layout = getSuccessfulView();
            ButterKnife.bind(this, layout);
        }
        isPrepared = true;
        // Clearing the loaded flag lets the lazyLoad call just below run initEvent again, for
        // example to reload after an error page.
        if (is404Error) {
            mHasLoadedOnce = false;
        }
        // If the fragment is not visible yet, this call returns early and initEvent waits for a
        // later lazyLoad call.
        lazyLoad();
        return layout;
    }

    /**
     * 懒加载，初始化事件。当此页出现给用户的时候才自动加载事件
     */
    @SuppressLint("NewApi")
    @Override
    public void lazyLoad() {
        // Example: prepared true, loaded false, visible false returns here without loading; only
        // prepared true, loaded false and visible true reaches initEvent.
        if (!isPrepared || mHasLoadedOnce || !isVisible) {
            return;
        }
        // initEvent runs before the flag is set, so if it throws, the flag stays false and a later
        // lazyLoad tries again.
        initEvent();
        // 数据加载完毕,恢复标志位
        mHasLoadedOnce = true;
    }

    /**
     * 加载数据
     */
    public abstract void initEvent();

    /**
     * 子类必须继承的方法 ,返回成功的View
     * 
     * @return
     */
    public abstract View getSuccessfulView();

    @Override
    public View createLoadingView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // 如果没有特殊处理则，使用父类的
        return null;
    }

    @Override
    public View createEmptyView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // 如果没有特殊处理则，使用父类的
        return null;
    }

    @Override
    public View createErrorView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // 如果没有特殊处理则，使用父类的
        return null;
    }

    @Override
    public View createNetErrorView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // 如果没有特殊处理则，使用父类的
        return null;
    }

    @Override
    public int initBaseFragmentErrorDrawableResId() {
        return R.mipmap.ic_launcher;
    }

    /**
     * Description：通用方法，提示无网络
     */
    public void toastNoNet() {
        UIUtils.showToastSafe(R.string.neterror);
    }

    /**
     * Description：服务器请求失败的时候可以选择父类方法
     * 
     * @param msg 你想说的话
     * @param isError 是否显示错误页面
     */
    public void netRequestError(String msg, boolean isError) {
        UIUtils.showToastSafe(msg);
        if (isError) {
            // 显示错误页面
            show(3);
        }
    }

    /**
     * 动画方向从左到右，所以finish之后从左向右出去
     */
    @Override
    public void startActivity(final Intent intent) {
        // 先让父类开启跳转
        super.startActivity(intent);
        // getActivity() is checked inside the Runnable because the fragment may have no activity
        // when it runs.
        UIUtils.runInMainThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // 然后加动画，必须在显示后加，android 5.0以上才可以用
                if (VersionUtil.getAndroidVerson() >= 5 && getActivity() != null
                        && !getActivity().isFinishing()) {
                    getActivity().overridePendingTransition(
                            R.anim.vdo_in_from_right,
                            R.anim.vdo_out_to_left);
                }
            }
        });
    }
    
    /**
     * There is no isFinishing check here: finish() has just been called, so such a check would
     * always skip the transition.
     */
    public void finishAndAnimation(){
        UIUtils.runInMainThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                if (VersionUtil.getAndroidVerson() >= 5
                        && getActivity() != null) {
                    getActivity().overridePendingTransition(
                            R.anim.vdo_in_from_left,
                            R.anim.vdo_out_to_right);
                }
            }
        });
    }
    
    /**
     * Calls the superclass directly, skipping this class's startActivity, so no right/left
     * transition is set.
     */
    public void startActivityNoAnim(final Intent intent) {
        // 先让父类开启跳转
        super.startActivity(intent);
    }

    public void startActivityBottomAnim(final Intent intent) {
        startActivityNoAnim(intent);
        // Builds on startActivityNoAnim so that only the bottom/top pair is applied, not the
        // right/left pair as well.
        UIUtils.runInMainThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // 然后加动画，必须在显示后加，android 5.0以上才可以用
                if (VersionUtil.getAndroidVerson() >= 5 && getActivity() != null
                        && !getActivity().isFinishing()) {
                    getActivity().overridePendingTransition(
                            R.anim.vdo_in_from_bottom,
                            R.anim.vdo_out_to_top);
                }
            }
        });
    }

    public void finishAndAnimationFromTop() {
        UIUtils.runInMainThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                if (VersionUtil.getAndroidVerson() >= 5
                        && getActivity() != null) {
                    getActivity().overridePendingTransition(
                            R.anim.vdo_in_from_top,
                            R.anim.vdo_out_to_bottom);
                }
            }
        });
    }

}
