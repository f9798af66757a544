/*
 * Shows a swipeable, zoomable full-screen gallery of image URLs or local paths passed in the
 * launching intent, starting at a given index and titling each page as current/total. initEvent
 * reads the extras, then builds the pager adapter and page listener only when the list is
 * non-empty. pos follows the shown page, and updateTitle reads the pager's current item. When the
 * caller marks the images as deletable, the trash icon posts the current index on EventBus,
 * removes that entry from the list and refreshes the pager, closing the screen once no images
 * remain.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.eventbus.DelMyPostSendPicEvent;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 相册查看大图
* */
public class PhotoViewActivity extends BaseGeneralSpokenActivity {

    @Bind(R.id.viewpager)
    ViewPager mPager;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    public static final String EXTRA_CURRENT_ALBUM_POSITION = "extra_current_item_position";
    public static final String EXTRA_STARTING_ALBUM_POSITION = "extra_starting_item_position";
    public static final String TAG = "urlsOrPaths";//跳转页面传值
    public static final String TAGPOSITION = "pos";//跳转页面传值position
    public static final String TAGISUPLOAD = "isUpload";//跳转页面传值
    public static final String TAGISLOCIALFILE = "isLocialFile";//跳转页面传值
    private List<String> listUrlOrPath = new ArrayList<>();
    private int pos = 0;//初始化位置
    private int startPos = 0;
    private boolean isUpload=false;
    private boolean isLocialFile=false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_photoview);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.GONE);
        // Placeholder text that updateTitle replaces once a non-empty list arrives; with a null or
        // empty list it stays.
        layoutTitle.setText("1/4");
    }

    @Override
    public void initEvent() {
        Intent getIntent = getIntent();
        // Null when the launcher put no list under this key; the guard below then leaves the pager
        // without an adapter.
        listUrlOrPath = getIntent.getStringArrayListExtra(TAG);
        pos = getIntent.getIntExtra(TAGPOSITION, 0);
        startPos = pos;
        isUpload=getIntent.getBooleanExtra(TAGISUPLOAD,false);
        isLocialFile=getIntent.getBooleanExtra(TAGISLOCIALFILE,false);

        if (listUrlOrPath != null) {
            if (listUrlOrPath.size() > 0) {

                // The trash icon appears only for deletable images, and onClick checks isUpload
                // again before deleting.
                if (isUpload){
                    layoutTitleRight.setVisibility(View.VISIBLE);
                    layoutTitleRight.setImageResource(R.mipmap.garbage);
                }else {
                    layoutTitleRight.setVisibility(View.GONE);
                }

                // 15 dp of gap between pages, converted to pixels: at density 2.0 this is 30 px.
                mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
                mPager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return listUrlOrPath.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, final int position) {
                        // Each page gets a fresh PhotoView, and tapping the picture closes the
                        // viewer.
                        PhotoView img = new PhotoView(PhotoViewActivity.this);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            img.setTransitionName("share_photoview");
                        }
                        img.enable();
                        img.setScaleType(ImageView.ScaleType.CENTER);
                        MyLog.d("lrmnet","photoview 加载 "+listUrlOrPath.get(position));
                        ImageLoaderPresenter.getInstance(PhotoViewActivity.this).load(listUrlOrPath.get(position), isLocialFile, img, false, false, true, 0, 0, true);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                        container.addView(img);


                        return img;
                    }

                    // Returning POSITION_NONE makes notifyDataSetChanged discard and rebuild every
                    // live page, so after a deletion the pages show the shortened list instead of
                    // stale images.
                    @Override
                    public int getItemPosition(Object object) {
                        return POSITION_NONE;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        (container).removeView((View) object);
                    }
                });

                mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float positionOffest, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        MyLog.d("onPageSelected " + i);
                        pos = i;
                        updateTitle();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });

                // updateTitle is called directly because moving to the item that is already
                // current, such as index 0, fires no onPageSelected.
                mPager.setCurrentItem(pos);
                updateTitle();
            }
        }

    }

    private void updateTitle() {
        // One-based display: current item 2 in a list of 5 gives 3/5.
        layoutTitle.setText((mPager.getCurrentItem() + 1) + "/" + listUrlOrPath.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a request to the runtime; it does not guarantee that collection runs.
        System.gc();
    }

    @OnClick({R.id.layout_title_right, R.id.layout_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_right:// 删除图片
                if (isUpload){
                    // The event carries the index before removal, so a receiver can delete the
                    // same position from its own copy of the list.
                    EventBus.getDefault().post(new DelMyPostSendPicEvent(mPager.getCurrentItem()));
                    listUrlOrPath.remove(mPager.getCurrentItem());
                    // After the refresh the pager clamps its current item to the new last index:
                    // deleting index 2 of 3 leaves item 1 and the title 2/2.
                    mPager.getAdapter().notifyDataSetChanged();

                    if (listUrlOrPath.size()==0){
                        finishAndAnimation();
                    }else {
                        updateTitle();
                    }
                }
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;

        }
    }

}
