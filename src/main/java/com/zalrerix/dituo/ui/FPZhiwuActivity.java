/*
 * Shows a plant catalogue split into five categories: a row of five text labels sits over a pager
 * holding one fragment per category, each made by FragmentFactory with its own URL tag. Tapping a
 * label jumps the pager to that index, and each page change recolors the labels. So the label
 * order, list_title, the fragment order and the indexes in onClick and selectTxt all have to
 * agree. The right title icon opens SearchActivity.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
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

/**
 * 植物图谱
 */
public class FPZhiwuActivity extends BaseGeneralSpokenActivity {
	@Bind(R.id.layout_title)
	TextView layoutTitle;
	@Bind(R.id.layout_title_left)
	ImageView layoutTitleLeft;
	@Bind(R.id.layout_title_right)
	ImageView layoutTitleRight;
	@Bind(R.id.tv_qiaomu)
	TextView tvQiaomu;
	@Bind(R.id.tv_guanmu)
	TextView tvGuanmu;
	@Bind(R.id.tv_caoben)
	TextView tvCaoben;
	@Bind(R.id.tv_tengben)
	TextView tvTengben;
	@Bind(R.id.tv_shuisheng)
	TextView tvShuisheng;
	@Bind(R.id.view_pager)
	ViewPager viewPager;

	private FragmentPagerAdapter fragmentPagerAdapter;
	/**
	 * Indexes 0 to 4 supply the label texts in init and line up with the fragments added in
	 * initEvent.
	 */
	private List<String> list_title = Arrays.asList("乔木", "灌木", "草本", "藤本", "水生植物");
	private List<Fragment> list_fragment = new ArrayList<>();
	/**
	 * Equals the page count, so setOffscreenPageLimit keeps every other page alive and switching
	 * categories never rebuilds a fragment.
	 */
	private static final int NUM_MAINFRAGMENT = 5;
	private int pos_plants = 0;
	private int page = 1;


	@Override
	public void initView() {
		setContentView(R.layout.activity_fpzhiwu);
	}


	@Override
	public void init() {
		layoutTitleLeft.setImageResource(R.mipmap.white_left);
		layoutTitleRight.setImageResource(R.mipmap.search_white);
		layoutTitle.setText("植物图谱");
		// Setting a listener here replaces the debouncing one bound to the same view; both end in
		// finishAndAnimation.
		layoutTitleLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishAndAnimation();
			}
		});

		tvQiaomu.setText(list_title.get(0));
		tvGuanmu.setText(list_title.get(1));
		tvCaoben.setText(list_title.get(2));
		tvTengben.setText(list_title.get(3));
		tvShuisheng.setText(list_title.get(4));

		//设置滑动监听
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// All five colours are reset first so the previous page's label loses its
				// highlight. For example, moving from page 0 to page 2 leaves only the third label
				// coloured.
				clearTxtState();
				selectTxt(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// The pager starts on page 0 without a selection event, so the first label is highlighted
		// by hand.
		clearTxtState();
		selectTxt(0);
	}

	@Override
	public void initEvent() {
		list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_ZHIWUTUPU_ZHIWU, false, Constant.urltag_fp_zhiwutupu_qiaomu));
		list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_ZHIWUTUPU_ZHIWU, false, Constant.urltag_fp_zhiwutupu_guanmu));
		list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_ZHIWUTUPU_ZHIWU, false, Constant.urltag_fp_zhiwutupu_caoben));
		list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_ZHIWUTUPU_ZHIWU, false, Constant.urltag_fp_zhiwutupu_tengben));
		list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_ZHIWUTUPU_ZHIWU, false, Constant.urltag_fp_zhiwutupu_shuisheng));

		fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), null, list_fragment);
		viewPager.setAdapter(fragmentPagerAdapter);
		viewPager.setOffscreenPageLimit(NUM_MAINFRAGMENT);
	}

	@OnClick({R.id.layout_title_left, R.id.layout_title_right, R.id.tv_qiaomu, R.id.tv_guanmu, R.id.tv_caoben, R.id.tv_tengben, R.id.tv_shuisheng})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_title_right:
				Intent intentSearch = new Intent(getApplication(), SearchActivity.class);
				startActivity(intentSearch);
				break;
			case R.id.layout_title_left:
				finishAndAnimation();
				break;
			case R.id.tv_qiaomu:
				// Jumps without the scroll animation. The page-change listener then recolors the
				// labels, so onClick doesn't touch colours itself.
				viewPager.setCurrentItem(0, false);
				break;
			case R.id.tv_guanmu:
				viewPager.setCurrentItem(1, false);
				break;
			case R.id.tv_caoben:
				viewPager.setCurrentItem(2, false);
				break;
			case R.id.tv_tengben:
				viewPager.setCurrentItem(3, false);
				break;
			case R.id.tv_shuisheng:
				viewPager.setCurrentItem(4, false);
				break;

		}
	}

	private void clearTxtState() {
		tvQiaomu.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
		tvGuanmu.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
		tvCaoben.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
		tvTengben.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
		tvShuisheng.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
	}

	private void selectTxt(int position) {
		// Any position outside 0 to 4 falls through with no label highlighted.
		switch (position) {
			case 0:
				tvQiaomu.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
				break;
			case 1:
				tvGuanmu.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
				break;
			case 2:
				tvCaoben.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
				break;
			case 3:
				tvTengben.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
				break;
			case 4:
				tvShuisheng.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
				break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 103 with result code 20 reads the "pos" extra, which defaults to 0.
		// page is reset to 1 after every result, whatever the codes.
		if (requestCode == 103 && resultCode == 20) {
			pos_plants = data.getIntExtra("pos", 0);
		}
		page = 1;
	}
}
