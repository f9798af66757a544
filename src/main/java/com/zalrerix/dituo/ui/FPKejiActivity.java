/*
 * Screen that pages between three fragments with a view pager and uses three text labels above it
 * as tabs. A tap on a label jumps the pager to the matching page. Each page change, from a swipe
 * or a tap, recolors the labels so only the current one is highlighted. The fragments are built
 * once through FragmentFactory, and the offscreen limit keeps all three alive.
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
import com.ralvenor.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Title:FPKejiActivity 科技前沿
 * Description: 包括 信息技术、水保科技、科研成果 的内容显示
 */
public class FPKejiActivity extends BaseGeneralSpokenActivity {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_liuyu)
    TextView tvLiuyu;
    @Bind(R.id.tv_shengfen)
    TextView tvShengfen;
    @Bind(R.id.tv_yewu)
    TextView tvYewu;

    /** 子页数 */
    private static final int NUM_MAINFRAGMENT = 3;

    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Order defines tab order: indexes 0, 1 and 2 go to tvLiuyu, tvShengfen and tvYewu and match
     * pager pages 0, 1 and 2.
     */
    private List<String> list_title = Arrays.asList(new String[]{"信息技术", "水保科技", "科研成果"});
    private List<Fragment> list_fragment = new ArrayList<>();


    @Override
    public void initView() {
        setContentView(R.layout.activity_fpkeji);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("科技前沿");
        // The binder also attaches a click listener to this icon. Whichever is set last replaces
        // the other, and both call finishAndAnimation.
        layoutTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAndAnimation();
            }
        });

        tvLiuyu.setText(list_title.get(0));
        tvShengfen.setText(list_title.get(1));
        tvYewu.setText(list_title.get(2));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing all three before highlighting one leaves exactly one label selected; a
                // position outside 0 to 2 would leave none highlighted.
                clearTxtState();
                selectTxt(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Highlights the first label to match the pager's starting page 0 without waiting for a
        // page-change event.
        clearTxtState();
        selectTxt(0);
    }

	/**
	 * Fragments are added in the same order as list_title, so pager page i shows the content
	 * labelled list_title.get(i).
	 */
	@Override
	public void initEvent() {
        // 信息技术
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_KEJI_XINXIJISHU, false));
        // 水保科技
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_KEJI_SHUIBAOKEJI, false));
        // 科研成果
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_KEJI_KEYANCHENGGUO, false));

        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), null, list_fragment);
        viewPager.setAdapter(fragmentPagerAdapter);

        // With three pages and a limit of 3, the other two pages stay within the limit from any
        // position, so swiping does not destroy any fragment.
        viewPager.setOffscreenPageLimit(NUM_MAINFRAGMENT);
	}

    @OnClick({R.id.layout_title_left, R.id.tv_liuyu, R.id.tv_shengfen, R.id.tv_yewu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_liuyu:
                // Passing false jumps without the scroll animation; onPageSelected still fires
                // when the page actually changes, which recolors the labels.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.tv_shengfen:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.tv_yewu:
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    private void clearTxtState() {
        tvLiuyu.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tvShengfen.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tvYewu.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
    }
    private void selectTxt(int position) {
        switch (position) {
            case 0:
                tvLiuyu.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            case 1:
                tvShengfen.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            case 2:
                tvYewu.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
        }
    }

}
