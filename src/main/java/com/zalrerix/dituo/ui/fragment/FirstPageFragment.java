/*
 * Builds the home page as a three-column grid of category tiles, each opening its own screen.
 * getSuccessfulView inflates the layout and pairs each title in ArrayUtil.FIRSTPAGE_ARRAY with a
 * tile image. initEvent then waits for a layout pass with a real height before creating
 * FirstPageCategoryAdapter, and maps a tapped position straight into CATEGORY_SCREENS.
 * getSuccessfulView must run before initEvent, which uses recyclerView and list. A delayed
 * callback calls show(6) independently of the grid.
 */
package com.zalrerix.dituo.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FirstPageCategoryAdapter;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.bean.FirstPageCategoryBean;
import com.zalrerix.dituo.business.ArrayUtil;
import com.zalrerix.dituo.ui.FPCollectActivity;
import com.zalrerix.dituo.ui.FPGongzuoActivity;
import com.zalrerix.dituo.ui.FPJianceshebeiActivity_5tag;
import com.zalrerix.dituo.ui.FPJiejuefanganActivity_new;
import com.zalrerix.dituo.ui.FPKejiActivity;
import com.zalrerix.dituo.ui.FPShixiActivity;
import com.zalrerix.dituo.ui.FPShujuziyuanActivity;
import com.zalrerix.dituo.ui.FPYaowenActivity;
import com.zalrerix.dituo.ui.FPZhiwuActivity;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class FirstPageFragment extends BaseMainFragment {

    /**
     * Tile images and target screens, in the order of ArrayUtil.FIRSTPAGE_ARRAY.
     */
    private static final int[] CATEGORY_DRAWABLES = {
            R.drawable.firstpage_category_1, R.drawable.firstpage_category_2,
            R.drawable.firstpage_category_3, R.drawable.firstpage_category_4,
            R.drawable.firstpage_category_5, R.drawable.firstpage_category_6,
            R.drawable.firstpage_category_7, R.drawable.firstpage_category_8,
            R.drawable.firstpage_category_9};
    /**
     * Indexed by the tapped grid position, so it must keep the same order and length as
     * CATEGORY_DRAWABLES and FIRSTPAGE_ARRAY.
     */
    private static final Class<?>[] CATEGORY_SCREENS = {
            FPYaowenActivity.class,             // 要闻简讯
            FPGongzuoActivity.class,            // 工作动态
            FPKejiActivity.class,               // 科技前沿
            FPShujuziyuanActivity.class,        // 数据资源
            FPJiejuefanganActivity_new.class,   // 解决方案
            FPJianceshebeiActivity_5tag.class,  // 监测设备
            FPZhiwuActivity.class,              // 植物图谱
            FPCollectActivity.class,            // 解译照片采集 (a new collection, no extras)
            FPShixiActivity.class};             // 实习信息

    /**
     * The content string is kept both in mContent for immediate use and in the arguments under
     * KEY_CONTENT.
     */
    public static BaseMainFragment newInstance(String content) {
        FirstPageFragment fragment = new FirstPageFragment();
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    private View rootView;
    private RecyclerView recyclerView;
    private BaseMyAdapter adapter;
    private List<FirstPageCategoryBean> list = new ArrayList<>();

    @Override
    public View getSuccessfulView() {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied at this point.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_firstpage, null);
        recyclerView = rootView.findViewById(R.id.recycler_view_category);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Clearing keeps a repeated call from doubling the tiles.
        list.clear();
        for (int i = 0; i < ArrayUtil.FIRSTPAGE_ARRAY.length; i++) {
            // Indexing CATEGORY_DRAWABLES by FIRSTPAGE_ARRAY's length needs the drawable array to
            // be at least that long; it holds nine entries.
            list.add(new FirstPageCategoryBean(CATEGORY_DRAWABLES[i], ArrayUtil.FIRSTPAGE_ARRAY[i]));
        }
        return rootView;
    }

    @Override
    public void initEvent() {
        // The adapter needs the grid's height, so it is built on the first layout pass that
        // gives the RecyclerView a height (the page may still be hidden on earlier passes).
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                int height = recyclerView.getHeight();
                if (height <= 0) {
                    return;
                }
                // The listener is removed before the adapter check, so a second listener added by
                // a later initEvent call also removes itself on its first sized pass.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // After a retry initEvent runs again, but the grid is built only once.
                if (adapter != null) {
                    return;
                }
                adapter = new FirstPageCategoryAdapter(getActivity(), list, height);
                adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes CATEGORY_SCREENS directly; the eighth tile, position 7,
                        // opens FPCollectActivity.
                        startActivity(new Intent(getActivity(), CATEGORY_SCREENS[position]));
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        });
        // show(6) runs after RxJavaUtil's delay, whether or not the grid has been built yet.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }
        });
    }
}
