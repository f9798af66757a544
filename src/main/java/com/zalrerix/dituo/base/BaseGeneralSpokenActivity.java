/*
 * Adds back-press handling to BaseSpokenActivity: both paths run the inherited back handling, then
 * finish the activity with the left/right or top/bottom transition pair.
 */
package com.zalrerix.dituo.base;

/**
 * Description：<br>
 * 一些通用的方法可继承自这里<br>
 * 添加setContentView之后自动检测使用ButterKnife<br>
 * 添加startActivity之后有一定的动画<br>
 * 常见的吐司方法，神经错乱方法提供<br>
 *
 */
public abstract class BaseGeneralSpokenActivity extends BaseSpokenActivity {
    /**
     * 默认返回按钮动画
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAndAnimation();
    }

    /**
     * 返回按钮，动画是从上向下
     */
    public void onBackPressedTopAnim() {
        super.onBackPressed();
        finishAndAnimationFromTop();
    }

}
