/*
 * Screen that shows a title bar, a local image carousel and a three-column grid of solution
 * entries requested from a presenter. The grid's adapter is created only after the first global
 * layout, because it is given the recycler view's measured height. The first data request is sent
 * from that same callback. Results arrive in showData, which refills the list the adapter was
 * built with. Tapping an entry with a non-empty cid opens the details screen, and the carousel
 * starts and stops with the activity's resume and pause.
 */
package com.zalrerix.dituo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.loader.ImageLoader;
import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPJiejueFanganAdapter_new;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FPJiejueFanganBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPJiejuefanganPresenter;
import com.zalrerix.dituo.mvp.view.FPJiejuefanganView;
import com.zalrerix.dituo.widght.DividerGridItemDecoration2;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:FPJiejuefanganActivity_new
 * Description: 解决方案
 */
public class FPJiejuefanganActivity_new extends BaseGeneralSpokenActivity implements FPJiejuefanganView<List<FPJiejueFanganBean>>,OnPageClickListener {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.view_root)
    View rootView;

    /**
     * Passed to the adapter's constructor and then changed in place by showData, which calls
     * notifyDataSetChanged afterwards, so the field is never reassigned.
     */
    private List<FPJiejueFanganBean> list = new ArrayList<>();
    public BaseMyAdapter adapter;
    public BaseNetPresenterImpl presenter;
    /**
     * Page number sent with the request; nothing in this class changes it from 1, so showData
     * takes its page-1 branch and replaces the list contents.
     */
    public int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_fpjiejuefangan);
    }

	@Override
	public void init() {
        layoutTitleRight.setVisibility(View.INVISIBLE);
        initTitle();
        initLunbo();
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.addItemDecoration(new DividerGridItemDecoration2(this));
	}

	public void initTitle() {
        layoutTitle.setText("解决方案");
	}

    @Override
    public void initEvent() {
        // Both views come from binding; if either is missing, the guard skips wiring the layout
        // listener, so no adapter or data request is ever set up.
        if (rootView != null && recyclerView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    MyLog.d("top=" + recyclerView.getTop() + ",bottom=" + recyclerView.getBottom());
                    // The height handed to the adapter is bottom minus top in pixels, e.g. top 600
                    // and bottom 1800 gives 1200. It is only known after layout, which is why the
                    // adapter is built here rather than in init.
                    if (adapter == null) {
                        adapter = new FPJiejueFanganAdapter_new(FPJiejuefanganActivity_new.this, list, recyclerView.getBottom() - recyclerView.getTop());
                        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Entries with an empty cid are ignored on tap; otherwise the cid
                                // travels to the details screen as the "cid" extra.
                                if (StringUtils.isNotEmpty(list.get(position).getCid())) {
                                    Intent intent = new Intent(FPJiejuefanganActivity_new.this.getApplication(), DetailsJiejuefanganActivity.class);
                                    intent.putExtra("cid", list.get(position).getCid());
                                    startActivity(intent);
                                }
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        // The order matters because showData returns early while the adapter is
                        // null, so a request sent before this point could lose its first page.
                        initPresenter(); // 在recyclerView布局完成、高度已知之后再请求数据
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Removing the listener makes this callback run once. The NewApi suppression
                    // is there because removeOnGlobalLayoutListener only exists from API 16.
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * Builds a new presenter on each call, with this activity as the view that receives showData
     * or showError, and asks for the current page.
     */
    public void initPresenter() {
        presenter = new FPJiejuefanganPresenter(this);
        presenter.receiveData(page);
    }

    @OnClick(R.id.layout_title_left)
    public void onClick() {
        finishAndAnimation();
    }

    @Override
    public void showData(int page, List<FPJiejueFanganBean> data) {
        // Data that arrives before the adapter exists is dropped, not buffered.
        if (list == null || adapter == null) {
            return;
        }
        // Page 1 replaces the list and later pages append, e.g. 9 items on page 1 and then 9 on
        // page 2 leave 18 in the grid.
        if (page == 1) {
            list.clear();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        netRequestError(error, false);
    }


    // *************
    // page轮播 start ****
    // *************
    private InfiniteIndicator mAnimCircleIndicator;
    private void initLunbo() {
        // The indicator is found directly rather than bound, so it must exist in
        // activity_fpjiejuefangan or the calls below fail on null.
        mAnimCircleIndicator = (InfiniteIndicator) findViewById(R.id.indicator_default_circle);
        mAnimCircleIndicator.setImageLoader(new LunboLoader());
        mAnimCircleIndicator.addPages(initLunboDataLocal());//本地的轮播
        mAnimCircleIndicator.setPosition(InfiniteIndicator.IndicatorPosition.Center_Bottom);
    }

    /**
     * load casts res to Integer and shows it as a drawable resource, matching the ids the local
     * pages supply; initLoader needs no setup for that.
     */
    class LunboLoader implements ImageLoader{

        @Override
        public void initLoader(Context context) {

        }

        @Override
        public void load(Context context, ImageView targetView, Object res) {
            MyLog.d("轮播图"+"加载图片:"+res.toString());
            targetView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            targetView.setImageResource((Integer) res);
        }

    }

    private List<Page> initLunboData() {
        List<Page> pageViews = new ArrayList<>();
        pageViews.add(new Page("A ", "https://raw.githubusercontent.com/lightSky/InfiniteIndicator/master/res/a.jpg", this));
        pageViews.add(new Page("B ", "https://raw.githubusercontent.com/lightSky/InfiniteIndicator/master/res/b.jpg", this));
        pageViews.add(new Page("C ", "https://raw.githubusercontent.com/lightSky/InfiniteIndicator/master/res/c.jpg", this));
        pageViews.add(new Page("D ", "https://raw.githubusercontent.com/lightSky/InfiniteIndicator/master/res/d.jpg", this));
        return pageViews;
    }
    private List<Page> initLunboDataLocal() {
        List<Page> pageViews = new ArrayList<>();
        pageViews.add(new Page("A ",R.drawable.firstpage1, this));
        pageViews.add(new Page("B ",R.drawable.firstpage2, this));
        pageViews.add(new Page("C ",R.drawable.firstpage3, this));
        return pageViews;
    }
    /**
     * Taps on carousel pages are ignored.
     */
    @Override
    public void onPageClick(int position, Page page) {
    }
    // *************
    // page轮播 end ****
    // *************



    // ********************
	// life of activity ******
	// ********************
	@Override
	public void onPause() {
		super.onPause();
        this.pauseLunbo();
	}

	@Override
	public void onResume() {
		super.onResume();
        this.resumeLunbo();
	}

    /**
     * The null checks cover resume or pause calls made before initLunbo has assigned the
     * indicator.
     */
    private void resumeLunbo() {
        if(null!=mAnimCircleIndicator)
            mAnimCircleIndicator.start();
    }
    private void pauseLunbo() {
        if(null!=mAnimCircleIndicator)
            mAnimCircleIndicator.stop();
    }

}
