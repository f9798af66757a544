/*
 * Hosts five fragments in a ViewPager, with a row of five labels above it that acts as the tab
 * bar. init fills the title bar and the labels and links page changes to label colors. initEvent
 * then builds the fragments and the adapter. A tap on a label jumps to its page, and any page
 * change, from a tap or a swipe, recolors the labels so only the current one is highlighted. Index
 * i of list_title, label tv(i+1) and the i-th fragment added all describe the same tab.
 */
package com.zalrerix.dituo.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.ui.fragment.FragmentFactory;
import com.zalrerix.dituo.utils.Constant;
import com.ralvenor.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FPJianceshebeiActivity_5tag extends BaseGeneralSpokenActivity {

    /**
     * Equals the number of tabs and serves as the offscreen page limit, so a change in tab count
     * needs a matching change here.
     */
    private static final int NUM_MAINFRAGMENT = 5;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * This is a fixed-size list, and its order matters: init copies entries 0 to 4 into tv1 to
     * tv5, and initEvent adds fragments in the same order.
     */
    private List<String> list_title = Arrays.asList("通用设备", "水力侵蚀", "风力侵蚀", "冻融侵蚀", "重力侵蚀");
    private List<Fragment> list_fragment = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;


    @Override
    public void initView() {
        setContentView(R.layout.activity_fpjianceshebei_5tag);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("监测设备");
        // Both this listener and the layout_title_left case in onClick(View) end in
        // finishAndAnimation, so whichever one handles the tap closes the screen the same way.
        layoutTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAndAnimation();
            }
        });
        tv1.setText(list_title.get(0));
        tv2.setText(list_title.get(1));
        tv3.setText(list_title.get(2));
        tv4.setText(list_title.get(3));
        tv5.setText(list_title.get(4));


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                clearTxtState();
                selectTxt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener reacts only to changes, so the first tab is highlighted here directly.
        clearTxtState();
        selectTxt(0);
    }

    @Override
    public void initEvent() {
        // Each tab passes its own Constant url tag, with false, to FragmentFactory.
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_JIANCESHEBEI_TONGYONGSHEBEI, false, Constant.urltag_fp_jianceshebei_tongyongshebei));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_JIANCESHEBEI_SHUILIQINSHI, false, Constant.urltag_fp_jianceshebei_shuiliqinshi));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_JIANCESHEBEI_FENGLIQINSHI, false, Constant.urltag_fp_jianceshebei_fengliqinshi));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_JIANCESHEBEI_DONGRONGQINSHI, false, Constant.urltag_fp_jianceshebei_dongrongqinshi));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_JIANCESHEBEI_ZHONGLIQINSHI, false, Constant.urltag_fp_jianceshebei_zhongliqinshi));

        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), null, list_fragment);
        viewPager.setAdapter(fragmentPagerAdapter);

        // With five pages, at most four are ever offscreen from the current one. A limit of
        // NUM_MAINFRAGMENT therefore keeps every page alive once it is created.
        viewPager.setOffscreenPageLimit(NUM_MAINFRAGMENT);
    }

    @OnClick({R.id.layout_title_left, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5})
    public void onClick(View view) {
        // Passing false skips the scroll animation, and the page change listener then recolors the
        // labels; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.tv_1:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.tv_2:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.tv_3:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.tv_4:
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.tv_5:
                viewPager.setCurrentItem(4, false);
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
        }
    }

    /**
     * Resets all five labels to the plain color. selectTxt must run after it, or the previously
     * selected label keeps its highlight.
     */
    private void clearTxtState() {
        tv1.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tv2.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tv3.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tv4.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tv5.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
    }

    private void selectTxt(int i) {
        // Highlights only the label for page i; a value outside 0 to 4 matches no case and leaves
        // every label plain.
        switch (i) {
            case 0:
                tv1.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            case 1:
                tv2.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            case 2:
                tv3.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;

            case 3:
                tv4.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            case 4:
                tv5.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;

        }
    }
}
