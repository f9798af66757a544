/*
 * Holds the shared-element transition names so both ends of a transition use identical strings.
 */
package com.zalrerix.dituo.utils;

/**
 * 用于SharedTransition的TransitionName，统一置于此处
 */
public class TransitionName {

    public static final String PhotoView_item = "share_photoview";

    public static final String MainMineFragment_avatar = "share_mine_avatar";

}
