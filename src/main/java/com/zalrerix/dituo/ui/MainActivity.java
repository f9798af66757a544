/*
 * Hosts the main screen: three fragments in a ViewPager, with a fixed TabLayout whose tabs use
 * custom icon-and-label views. initEvent builds the pages, links the tabs to the pager and
 * highlights page 0. After that, each page change resets all tabs and highlights the new one, and
 * a tab tap moves the pager without animation. A connectivity receiver is registered in initEvent
 * and released in onDestroy, where FragmentFactory's state is also cleared.
 */
package com.zalrerix.dituo.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseDoubleClickExitActivity;
import com.zalrerix.dituo.ui.fragment.FragmentFactory;
import com.zalrerix.dituo.utils.ConnectionChangeReceiver;
import com.ralvenor.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页内容
 */
public class MainActivity extends BaseDoubleClickExitActivity {

    @Bind(R.id.layout_title)
    TextView toolbar;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;

    /**
     * Index i gives tab i's label, and list_title_top gives the title shown for page i; both lists
     * need at least NUM_MAINFRAGMENT entries.
     */
    private List<String> list_title=Arrays.asList("首页", "关于", "我的");
    private List<String> list_title_top=Arrays.asList("水保智汇", "关于", "我的");
    /**
     * Filled in initEvent in the order first page, about, mine, which fixes the positions 0, 1 and
     * 2 that the switch in selectBtnState relies on.
     */
    private List<Fragment> list_fragment=new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Also used as the offscreen limit: with 3 pages and a limit of 3, the pager keeps all three
     * fragments alive.
     */
    private static final int NUM_MAINFRAGMENT=3;

    /*************************网络相关类****************************/
    // 监听网络链接是否改变
    private ConnectionChangeReceiver connectionChangeReceiver;

    @Override
    public void windowFeature() {
        super.windowFeature();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void init() {
        // Both title icons are hidden but keep their layout space.
        layoutTitleLeft.setVisibility(View.INVISIBLE);
        layoutTitleRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initEvent() {
        // 注册监听
        registerReceiver();

        // The second argument to createFragment is true for all three pages.
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_FIRSTPAGE, true));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_ABOUT, true));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_MINE, true));
        fragmentPagerAdapter=new BaseFragmentPagerAdapter(getSupportFragmentManager(), null, list_fragment);
        viewPager.setAdapter(fragmentPagerAdapter);
        // With this limit covering every page, switching tabs never recreates a fragment's view.
        viewPager.setOffscreenPageLimit(NUM_MAINFRAGMENT);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Must follow setAdapter, because it builds one tab per adapter page; resetBtnState then
        // expects tabs 0 to 2 to exist.
        tabLayout.setupWithViewPager(viewPager);

        // This listener is set after setupWithViewPager, and a tab tap moves the pager through it.
        tabLayout.setOnTabSelectedListener(new MyTabSelectListener());

        // The pager starts on position 0, so the first highlight and title are applied directly
        // rather than waiting for onPageSelected.
        resetBtnState();
        selectBtnState(0);
    }

    /**
     * Puts all three tabs back to the unselected white icon and normal text colour. Each tab's
     * custom view is inflated only when missing and reused on later calls, and a missing tab is
     * skipped.
     */
    private void resetBtnState() {
        TabLayout.Tab tabAt1=tabLayout.getTabAt(0);
        TabLayout.Tab tabAt2=tabLayout.getTabAt(1);
        TabLayout.Tab tabAt3=tabLayout.getTabAt(2);
        if(tabAt1!=null){
            if(tabAt1.getCustomView()==null){
                View v=LayoutInflater.from(this).inflate(R.layout.layout_main_tab_item, null);
                tabAt1.setCustomView(v);
            }
            ImageView imv_icon=(ImageView)tabAt1.getCustomView().findViewById(R.id.imv_icon);
            TextView tv_name=(TextView)tabAt1.getCustomView().findViewById(R.id.tv_name);
            imv_icon.setImageResource(R.mipmap.firstpage_white);
            tv_name.setText(list_title.get(0));
            tv_name.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
        }
        if(tabAt2!=null){
            if(tabAt2.getCustomView()==null){
                View v=LayoutInflater.from(this).inflate(R.layout.layout_main_tab_item, null);
                tabAt2.setCustomView(v);
            }
            ImageView imv_icon=(ImageView)tabAt2.getCustomView().findViewById(R.id.imv_icon);
            TextView tv_name=(TextView)tabAt2.getCustomView().findViewById(R.id.tv_name);
            imv_icon.setImageResource(R.mipmap.about_white);
            tv_name.setText(list_title.get(1));
            tv_name.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
        }
        if(tabAt3!=null){
            if(tabAt3.getCustomView()==null){
                View v=LayoutInflater.from(this).inflate(R.layout.layout_main_tab_item, null);
                tabAt3.setCustomView(v);
            }
            ImageView imv_icon=(ImageView)tabAt3.getCustomView().findViewById(R.id.imv_icon);
            TextView tv_name=(TextView)tabAt3.getCustomView().findViewById(R.id.tv_name);
            imv_icon.setImageResource(R.mipmap.mine_white);
            tv_name.setText(list_title.get(2));
            tv_name.setTextColor(getResources().getColor(R.color.bottomtable_txtcolor));
        }
    }

    /**
     * Positions outside 0 to 2 are ignored. For example, pos 1 sets about_blue and the selected
     * text colour on tab 1 and the title to list_title_top.get(1); the title is set even when the
     * tab itself is missing.
     */
    private void selectBtnState(int pos) {
        if(pos>=0&&pos<NUM_MAINFRAGMENT){
            TabLayout.Tab tabAt=tabLayout.getTabAt(pos);
            if(tabAt!=null){
                switch (pos){
                    case 0:
                        View v=tabAt.getCustomView();
                        if(v!=null){
                            ((ImageView)v.findViewById(R.id.imv_icon)).setImageResource(R.mipmap.firstpage_blue);
                            TextView tv_name=(TextView)v.findViewById(R.id.tv_name);
                            tv_name.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                        }
                        break;
                    case 1:
                        View v2=tabAt.getCustomView();
                        if(v2!=null){
                            ((ImageView)v2.findViewById(R.id.imv_icon)).setImageResource(R.mipmap.about_blue);
                            TextView tv_name=(TextView)v2.findViewById(R.id.tv_name);
                            tv_name.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                        }
                        break;
                    case 2:
                        View v3=tabAt.getCustomView();
                        if(v3!=null){
                            ((ImageView)v3.findViewById(R.id.imv_icon)).setImageResource(R.mipmap.mine_blue);
                            TextView tv_name=(TextView)v3.findViewById(R.id.tv_name);
                            tv_name.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                        }
                        break;
                }
            }
            toolbar.setText(list_title_top.get(pos));
        }
    }

    class MyTabSelectListener implements TabLayout.OnTabSelectedListener{

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Passing false switches pages without smooth scrolling, and onPageSelected then
            // updates the tab highlight.
            viewPager.setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            MyLog.d("选中页面"+position);
            // Resetting before selecting leaves only the new page's tab highlighted.
            resetBtnState();
            selectBtnState(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销监听
        unregisterReceiver();
        // Runs after the receiver is unregistered, so FragmentFactory's state ends with this
        // screen.
        FragmentFactory.clearFragment();
    }

    /***************注册网络监听广播相关***************/
    private void registerReceiver() {
        // The receiver gets only connectivity-change broadcasts.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectionChangeReceiver = new ConnectionChangeReceiver();
        this.registerReceiver(connectionChangeReceiver, filter);
    }

    private void unregisterReceiver() {
        this.unregisterReceiver(connectionChangeReceiver);
    }
}
