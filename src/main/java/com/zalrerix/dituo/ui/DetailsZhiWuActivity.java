/*
 * Shows one article's details. On start it reads the article id and cid from the launching intent
 * and asks a detail presenter for page 1, and the presenter calls showData back with the loaded
 * item. showData builds a column of tappable full-width images, sets the title and body text, and
 * keeps the item in bean. The top-right icon opens a small menu that is built lazily. Its collect
 * entry posts the loaded item to a second presenter, which reports through the inner
 * MyShoucangView. The menu and that view share one progress dialog: the menu shows it and the view
 * dismisses it.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FPDetailsBean;
import com.zalrerix.dituo.bean.ShoucangBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPDetailsPresenter;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.mvp.presenter.ShoucangPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.mvp.view.ShoucangView;
import com.zalrerix.dituo.utils.CustomDialog;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.NetUtils.NetCheckUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsZhiWuActivity extends BaseGeneralSpokenActivity implements FPYaowenListView<FPDetailsBean.EdataBean> {

    /**
     * Progress dialog shown while a collect request is in flight. It is null until the first
     * request, which is why dismissDialog checks it.
     */
    private ProgressDialog dialogSend;
    //弹出窗口
    private PopupWindow popupWindow;
    //详情Bean
    private FPDetailsBean.EdataBean bean = null;

    /**
     * Detail presenter, created in initPresenter, so it is null until initEvent has run.
     */
    public BaseNetPresenterImpl presenter;

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)//返回
            ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)//菜单
            ImageView layoutTitleRight;
    @Bind(R.id.tv_title)//标题
            TextView tvTitle;
    @Bind(R.id.tv_from)//来源
            TextView tvFrom;
    @Bind(R.id.tv_date)//时间
            TextView tvDate;
    @Bind(R.id.tv_clicktimes)//浏览量
            TextView tvClicktimes;
    @Bind(R.id.tv_content)//文字内容
            TextView tvContent;
    @Bind(R.id.lin_images)//图片布局
            LinearLayout lin_images;
    @Bind(R.id.tv_picname)//图片名称
            TextView tvPicname;
    @Bind(R.id.ll_LinearLayout)//所属资源目录
            LinearLayout mLinearLayout;


    /**
     * Page number passed to the detail request; it stays 1 here.
     */
    private int page = 1;
    private String id = "";//文章id
    private String cid = "";


    @Override
    public void initView() {
        setContentView(R.layout.activity_details);
    }

    /**
     * Works on the bound title-bar views, so they must already be bound when this runs.
     */
    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setImageResource(R.mipmap.menu);
        layoutTitle.setText("详情页");
    }


    @Override
    public void initEvent() {
        // getStringExtra returns null when an extra is absent, so id and cid can end up null
        // instead of the empty defaults above.
        id = getIntent().getStringExtra("id");
        cid = getIntent().getStringExtra("cid");
        // Both presenters must exist before the request on the next line is made.
        initPresenter();
        presenter.receiveData(page, cid, id);
    }

    private ShoucangPresenter shoucangPresenter;

    public void initPresenter() {
        presenter = new FPDetailsPresenter(this);
        // Collect results go to a separate view object so they don't land in this activity's
        // showData and showError, which serve the detail request.
        shoucangPresenter = new ShoucangPresenter(new MyShoucangView());
    }

    /**
     * Each non-null image with a non-empty URL goes both into urlImages and, as a new ImageView,
     * into lin_images. Nulls and empty URLs are skipped in both, so a child's index equals its
     * position in urlImages. For example, files [A, null, empty, B] give urlImages [A, B] and two
     * children, and tapping B opens the viewer at position 1.
     */
    @Override
    public void showData(int page, FPDetailsBean.EdataBean data) {
        bean = data;

        List<FPDetailsBean.EdataBean.FileBean> images = bean.getFile();//是否有图片存在
        //图片Url
        if (images != null) {
            // Both containers are cleared together, so a repeat call doesn't append to the earlier
            // result and their indexes stay aligned.
            lin_images.removeAllViews();//清空图片布局
            urlImages.clear();//清空数组
            for (final FPDetailsBean.EdataBean.FileBean image : images) {
                if (image != null) {
                    final String url = image.getFileurl();
                    if (StringUtils.isNotEmpty(url)) {
                        urlImages.add(url);
                        final ImageView imv = new ImageView(this);
                        // Each image takes the full width at a fixed height of 200dp, converted to
                        // pixels.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(200));
                        imv.setLayoutParams(lp);
                        ImageLoaderPresenter.getInstance(getApplication()).load(url, imv, false, true);
                        //添加点击事件跳转图片浏览
                        imv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent(DetailsZhiWuActivity.this, PhotoViewActivity.class);
                                    intent.putStringArrayListExtra("urlsOrPaths", urlImages);
                                    // The tapped view's child index doubles as its position in the
                                    // URL list, which holds because of the alignment kept above.
                                    intent.putExtra("pos", lin_images.indexOfChild(imv));
                                    startActivity(intent);
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        lin_images.addView(imv);
                    }
                }
            }

        }

        // Skips empty titles and the literal text null. In those cases the view keeps the text it
        // already had; the body text below follows the same rule.
        if (StringUtils.isNotEmpty(bean.getTitle()) && !bean.getTitle().equals("null")) {
            tvTitle.setText(bean.getTitle().toString().trim());
        }
        //所属资源目录
        mLinearLayout.setVisibility(View.GONE);
        //文字内容
        if (StringUtils.isNotEmpty(bean.getContent()) && !bean.getContent().equals("null")) {
            tvContent.setText(bean.getContent().toString().trim());
        }

    }

    /**
     * Field initialisers run at construction, so this list exists before showData first uses it.
     */
    private ArrayList<String> urlImages = new ArrayList<>();

    @Override
    public void showError(String error) {
        // Detail failures go to the base class's network error handler. No dialog is opened for
        // the detail request, so none is dismissed.
        netRequestError(error, false);
    }

    /**
     * Callbacks for the collect request. Each one closes the progress dialog that was opened when
     * the request was sent.
     */
    private class MyShoucangView implements ShoucangView<ShoucangBean> {

        @Override
        public void showData(int page, ShoucangBean data) {

            // The response data isn't read; reaching this callback counts as success.
            UIUtils.showToastSafe("收藏成功");
            dismissDialog();
        }

        @Override
        public void showError(String error) {
            netRequestError(error, false);
            dismissDialog();
        }
    }


    /**
     * Both title-bar icons share this handler, which the debounced listeners set at bind time
     * call.
     */
    @OnClick({R.id.layout_title_right, R.id.layout_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_right://弹出菜单
                showPopupWindow(layoutTitleRight);
                break;
            case R.id.layout_title_left://返回键
                finishAndAnimation();
                break;
        }
    }

    /**
     * 弹出PopupWindow
     */
    private void showPopupWindow(View parent) {
        // The popup and its listener are built once and reused on later taps.
        if (popupWindow == null) {
            // 一个自定义的布局，作为显示的内容
            View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_detail_pop, null);
            TextView tv_collection = (TextView) view.findViewById(R.id.tv_collection);
            TextView tv_home = (TextView) view.findViewById(R.id.tv_home);
            //给popupWindown中的控件加入点击事件
            PopOnClickListener listener = new PopOnClickListener();
            tv_collection.setOnClickListener(listener);
            tv_home.setOnClickListener(listener);
            // Width is a quarter and height a seventh of the display at first creation; for
            // example, 1080 by 1920 pixels gives 270 by 274, because integer division drops the
            // fraction. Focus, outside touch and a background drawable are set again on every show
            // and together let a tap outside close the popup. It opens 60 pixels below the anchor.
            popupWindow = new PopupWindow(view, getWindowManager()
                    .getDefaultDisplay().getWidth() / 4, getWindowManager()
                    .getDefaultDisplay().getHeight() / 7);
        }
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置显示的位置
        popupWindow.showAsDropDown(parent, 0, 60);//在指定控件下方显示窗口,并且设置相对该控件的X轴和Y轴的偏移量。
    }

    /**
     * popwindown中控件的监听
     */
    class PopOnClickListener implements View.OnClickListener {
        /**
         * The collect entry needs a network connection and a logged-in user, meaning both uid and
         * username are non-empty. The home entry returns to the main screen. Every branch closes
         * the popup afterwards.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_collection:
                    //收藏
                    if (NetCheckUtil.isNetworkConnected(DetailsZhiWuActivity.this)) {
                        if (StringUtils.isEmpty(ReplaceUserUtil.getUid())
                                || StringUtils.isEmpty(ReplaceUserUtil.getUsername())) {
                            // When not logged in, a dialog that back and outside touches can't
                            // cancel offers two choices: go to login, which also finishes this
                            // screen, or stay.
                            CustomDialog.Builder builder = new CustomDialog.Builder(DetailsZhiWuActivity.this);
                            builder.setTitle("温馨提示");
                            builder.setMessage("未登录，是否登录？");
                            builder.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Intent intentLogin = new Intent(DetailsZhiWuActivity.this, LoginActivity.class);
                                            startActivity(intentLogin);
                                            finish();
                                        }
                                    });
                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            CustomDialog promptDialog = builder.create();
                            promptDialog.setCancelable(false);
                            promptDialog.show();
                        } else {
                            // Nothing is sent before the detail has arrived, so a tap before
                            // showData opens no dialog and makes no request.
                            if (bean != null) {
                                dialogSend = UIDialog.dialogProgress(DetailsZhiWuActivity.this, "", getResources().getString(R.string.httpSending));
                                // Sends the displayed title, trimmed, together with the loaded
                                // item's url, catid and id.
                                shoucangPresenter.receiveData(1, tvTitle.getText().toString().trim(),
                                        bean == null ? "" : bean.getUrl(),
                                        bean == null ? "" : bean.getCatid(),
                                        bean == null ? "" : bean.getId());
                            }
                        }
                    } else {
                        UIUtils.showToastSafe("没有网络");
                    }

                    popwindowDismiss();
                    break;
                case R.id.tv_home:
                    // Opens the main screen and finishes this one, then closes the popup so it
                    // doesn't outlive the screen.
                    Intent intentHome = new Intent(getApplication(), MainActivity.class);
                    startActivity(intentHome);
                    finish();
                    popwindowDismiss();
                    break;
            }
        }
    }

    /**
     * 隐藏popwindow
     *
     */
    private void popwindowDismiss() {
        // popupWindow is null until the menu has been opened once.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Does nothing when no collect request has been sent, because dialogSend is still null then.
     */
    private void dismissDialog() {
        if (dialogSend != null) {
            dialogSend.dismiss();
        }
    }
}
