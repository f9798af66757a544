/*
 * Base activity that binds ButterKnife whenever a layout id is set, unbinds on destroy and starts
 * the push agent in onCreate. Navigation helpers pair a start or finish with
 * overridePendingTransition inside a Runnable handed to UIUtils.runInMainThread, applied only when
 * VersionUtil reports 5 or higher. startActivity uses the right/left pair, startActivityBottomAnim
 * the bottom/top pair, and the two finish helpers the left/right and top/bottom pairs. It also
 * supplies shared toasts for no network and for request errors.
 */
package com.zalrerix.dituo.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.zalrerix.dituo.R;
import com.umeng.message.PushAgent;
import com.ralvenor.lrmutils.BaseActivity;
import com.ralvenor.lrmutils.OtherUtils.VersionUtil;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

/**
 * Description：<br>
 * 几乎对任何Activity都生效<br>
 * 添加setContentView之后自动使用ButterKnife<br>
 * 添加startActivity之后有一定的动画(可以不用)<br>
 * 常见的吐司方法，神经错乱方法提供<br>
 *
 */
public abstract class BaseSpokenActivity extends BaseActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after super.setContentView so the inflated views exist; every subclass that
        // sets a layout by id is bound automatically.
        ButterKnife.bind(this);
    }

    /**
     * Declared final, so subclasses cannot override onCreate.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            /** 友盟 */
            PushAgent.getInstance(this).onAppStart();
        } catch (RuntimeException e) {
            // A RuntimeException from the push agent is printed and swallowed so that activity
            // creation still completes.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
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
     * @param isError 是否显示错误页面(此处未使用)
     */
    public void netRequestError(String msg, boolean isError) {
        // Unlike the fragment version, isError never switches to an error page here; only the
        // toast is shown.
        UIUtils.showToastSafe(msg);
    }

    /**
     * 动画方向从左到右，所以finish之后从左向右出去
     */
    @Override
    public void startActivity(final Intent intent) {
        // 先让父类开启跳转
        super.startActivity(intent);
        UIUtils.runInMainThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // 然后加动画，必须在显示后加，android 5.0以上才可以用
                if (VersionUtil.getAndroidVerson() >= 5
                        && !isFinishing()) {
                    overridePendingTransition(R.anim.vdo_in_from_right,
                            R.anim.vdo_out_to_left);
                }
            }
        });
    }

    public void finishAndAnimation() {
        UIUtils.runInMainThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // finish() comes first and has no isFinishing guard, since that guard would always
                // be true at this point.
                finish();
                if (VersionUtil.getAndroidVerson() >= 5) {
                    overridePendingTransition(R.anim.vdo_in_from_left,
                            R.anim.vdo_out_to_right);
                }
            }
        });
    }

    /**
     * Goes straight to the superclass, skipping the overridden startActivity and its right/left
     * transition.
     */
    public void startActivityNoAnim(final Intent intent) {
        // 先让父类开启跳转
        super.startActivity(intent);
    }

    public void startActivityBottomAnim(final Intent intent) {
        startActivityNoAnim(intent);
        UIUtils.runInMainThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // 然后加动画，必须在显示后加，android 5.0以上才可以用
                if (VersionUtil.getAndroidVerson() >= 5
                        && !isFinishing()) {
                    overridePendingTransition(R.anim.vdo_in_from_bottom,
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
                finish();
                if (VersionUtil.getAndroidVerson() >= 5 ) {
                    overridePendingTransition(R.anim.vdo_in_from_top,
                            R.anim.vdo_out_to_bottom);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
