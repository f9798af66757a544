/*
 * Shows data resources in four categories: a ViewPager of four fragments, one per category, with
 * four text labels above it as tabs. init sets the titles and the label texts and highlights the
 * first label. initEvent builds the fragments, each from FragmentFactory with its own tab constant
 * and url tag, and attaches them to the pager. Tapping a label jumps the pager to that position.
 * Any page change clears all label colors and then colors the selected one, so exactly one label
 * is highlighted after each change.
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

public class FPShujuziyuanActivity extends BaseGeneralSpokenActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;

    /**
     * Used as the offscreen page limit. With four pages, a limit of at least 3 keeps every other
     * page alive from any position, so fragments aren't rebuilt on swipe.
     */
    private static final int NUM_MAINFRAGMENT = 4;

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Index i names label tv(i+1) and pager position i; the fragments in initEvent are added in
     * the same order.
     */
    private List<String> list_title = Arrays.asList("基础地理", "水保专题", "行业相关", "宏观经济");
    private List<Fragment> list_fragment = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_fpshuju);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("数据资源");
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
        // Only onPageSelected is used; it fires on swipes and on the setCurrentItem calls in
        // onClick.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing all four labels first removes the old highlight before the new one is
                // set.
                clearTxtState();
                selectTxt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected doesn't fire for the starting page, so position 0 is highlighted here by
        // hand.
        clearTxtState();
        selectTxt(0);
    }

    @Override
    public void initEvent() {
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_SHUJUZIYUAN_JICHUDILI, false, Constant.urltag_fp_shujuziyuan_jichudili));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_SHUJUZIYUAN_SHUIBAOZHUANTI, false, Constant.urltag_fp_shujuziyuan_shuibaozhuanti));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_SHUJUZIYUAN_HANGYEXIANGGUAN, false, Constant.urltag_fp_shujuziyuan_hangyexiangguan));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_SHUJUZIYUAN_HONGGUANJINGJI, false, Constant.urltag_fp_shujuziyuan_hongguanjingji));
        // The adapter takes list_fragment as built just above, so the fragments' order is the
        // pager order.
        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), null, list_fragment);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setOffscreenPageLimit(NUM_MAINFRAGMENT);
    }

    @OnClick({R.id.layout_title_left, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_1:
                // false jumps without the scroll animation. Tapping the label of the page already
                // shown changes nothing, so no callback fires and the colors stay as they are.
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
        }
    }

    /**
     * Resets every label to the normal color so that selectTxt only ever has to set one.
     */
    private void clearTxtState() {
        tv1.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tv2.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tv3.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tv4.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
    }

    private void selectTxt(int position) {
        // Positions outside 0 to 3 match no case and leave every label in the normal color.
        switch (position) {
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
        }
    }
}
