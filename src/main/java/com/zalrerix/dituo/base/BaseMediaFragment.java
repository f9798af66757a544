/*
 * Extends BaseMainFragment with a single abstract destroyMedia hook that subclasses must
 * implement.
 */
package com.zalrerix.dituo.base;

public abstract class BaseMediaFragment extends BaseMainFragment {

    /**
     * Description：释放媒体资源
     * 
     */
    public abstract void destroyMedia();

}
