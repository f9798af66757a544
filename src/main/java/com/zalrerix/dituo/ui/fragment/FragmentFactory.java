/*
 * Maps tab ids to BaseMainFragment instances and can keep them in a static map so that a tab
 * reuses the same fragment. Callers pass a tab constant, a cache flag and an optional title. The
 * cache is read and written only when the flag is set and the title is empty, so titled fragments
 * are built fresh on every call. clearFragment empties the cache. Because the map is static,
 * cached fragments stay referenced across activities until clearFragment is called.
 */
package com.zalrerix.dituo.ui.fragment;

import android.text.TextUtils;

import com.zalrerix.dituo.base.BaseMainFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {
    public static final int TAB_FIRSTPAGE = 0;//首页
    public static final int TAB_ABOUT = 1;//关于
    public static final int TAB_MINE = 2;//我的
    public static final int TAB_KEJI_XINXIJISHU = 3;//信息技术
    public static final int TAB_KEJI_SHUIBAOKEJI = 4;//水保科技
    public static final int TAB_KEJI_KEYANCHENGGUO = 5;//科研成果
    public static final int TAB_ZHIWUTUPU_ZHIWU = 6;//植物图谱
    public static final int TAB_COLLECT = 8;//采集
    public static final int TAB_CAOGAOXIANG_JIEYIZHAOPIANKU = 9;
    public static final int TAB_CAOGAOXIANG_CAOGAO = 10;//草稿
    public static final int TAB_SHUJUZIYUAN_JICHUDILI = 11;//基础地理
    public static final int TAB_SHUJUZIYUAN_SHUIBAOZHUANTI = 12;//水保专题
    public static final int TAB_SHUJUZIYUAN_HANGYEXIANGGUAN = 13;//行业相关
    public static final int TAB_SHUJUZIYUAN_HONGGUANJINGJI = 14;//宏观经济
    public static final int TAB_JIANCESHEBEI_TONGYONGSHEBEI = 15;//通用设备
    public static final int TAB_JIANCESHEBEI_SHUILIQINSHI = 16;//水力侵蚀
    public static final int TAB_JIANCESHEBEI_FENGLIQINSHI = 17;//风力侵蚀
    public static final int TAB_JIANCESHEBEI_DONGRONGQINSHI = 18;//冻融侵蚀
    public static final int TAB_JIANCESHEBEI_ZHONGLIQINSHI = 19;//重力侵蚀


    /**
     * Keyed by tab constant, it holds at most one fragment per id and is shared by every caller in
     * the process.
     */
    private static Map<Integer, BaseMainFragment> mFragmentMap = new HashMap<>();

    public static void clearFragment() {
        if (mFragmentMap != null) {
            mFragmentMap.clear();
        }
    }


    public static BaseMainFragment createFragment(int pos, boolean isInCache) {
        // An empty title leaves this call eligible for the cache.
        return createFragment(pos, isInCache, "");
    }


    public static BaseMainFragment createFragment(int pos, boolean isInCache, String title, Object... objects) {
        BaseMainFragment baseMainFragment = null;
        // Example: a second createFragment(TAB_ABOUT, true) returns the first AboutFragment, while
        // createFragment(TAB_ZHIWUTUPU_ZHIWU, true, "x") skips the cache and builds a new
        // ZhiwuTupuFragment each time.
        if (isInCache && TextUtils.isEmpty(title)) {
            baseMainFragment = mFragmentMap.get(pos);
        }
        if (baseMainFragment == null) {
            // Ids 0 to 6 and 8 to 19 have cases. An id with no case, such as 7, leaves
            // baseMainFragment null.
            switch (pos) {
                case TAB_FIRSTPAGE:
                    baseMainFragment = FirstPageFragment.newInstance("firstpage");
                    break;
                case TAB_ABOUT:
                    baseMainFragment = AboutFragment.newInstance("about");
                    break;
                case TAB_MINE:
                    baseMainFragment = MineFragment.newInstance("mine");
                    break;
                case TAB_KEJI_XINXIJISHU:
                    baseMainFragment = KejiXinxiFragment.newInstance("xinxi");
                    break;
                case TAB_KEJI_SHUIBAOKEJI:
                    baseMainFragment = KejiShuibaoFragment.newInstance("shuibao");
                    break;
                case TAB_KEJI_KEYANCHENGGUO:
                    baseMainFragment = KejiKeyanFragment.newInstance("keyan");
                    break;
                case TAB_ZHIWUTUPU_ZHIWU:
                    // Titled tabs pass the caller's title to newInstance. Fixed tabs pass a
                    // constant content string.
                    baseMainFragment = ZhiwuTupuFragment.newInstance(title);
                    break;
                case TAB_COLLECT:
                    baseMainFragment = CollectFragment.newInstance("collect");
                    break;
                case TAB_CAOGAOXIANG_JIEYIZHAOPIANKU:
                    baseMainFragment = JieYiZhaoPianKuFragment.newInstance("jieyizhaopianku");
                    break;
                case TAB_CAOGAOXIANG_CAOGAO:
                    baseMainFragment = CaoGaoXiangFragment.newInstance("caogaoxiang");
                    break;
                case TAB_SHUJUZIYUAN_JICHUDILI:
                    // The three data-resource ids share Shuju3pageFragment and the five
                    // monitoring-device ids share Jiance5pageFragment. Within each group the
                    // fragments differ only by the title passed in.
                    baseMainFragment = Shuju3pageFragment.newInstance(title);
                    break;
                case TAB_SHUJUZIYUAN_SHUIBAOZHUANTI:
                    baseMainFragment = Shuju3pageFragment.newInstance(title);
                    break;
                case TAB_SHUJUZIYUAN_HANGYEXIANGGUAN:
                    baseMainFragment = Shuju3pageFragment.newInstance(title);
                    break;
                case TAB_SHUJUZIYUAN_HONGGUANJINGJI:
                    baseMainFragment = Shuju4HongguanjingjiFragment.newInstance(title);
                    break;
                case TAB_JIANCESHEBEI_TONGYONGSHEBEI:
                    baseMainFragment = Jiance5pageFragment.newInstance(title);
                    break;
                case TAB_JIANCESHEBEI_SHUILIQINSHI:
                    baseMainFragment = Jiance5pageFragment.newInstance(title);
                    break;
                case TAB_JIANCESHEBEI_FENGLIQINSHI:
                    baseMainFragment = Jiance5pageFragment.newInstance(title);
                    break;
                case TAB_JIANCESHEBEI_DONGRONGQINSHI:
                    baseMainFragment = Jiance5pageFragment.newInstance(title);
                    break;
                case TAB_JIANCESHEBEI_ZHONGLIQINSHI:
                    baseMainFragment = Jiance5pageFragment.newInstance(title);
                    break;
            }
            // When caching applies, a null result for an unknown id is stored as well. A later
            // cached lookup of that id gets null again and reruns the switch.
            if (isInCache && TextUtils.isEmpty(title)) {
                mFragmentMap.put(pos, baseMainFragment);
            }
        }
        return baseMainFragment;
    }
}
