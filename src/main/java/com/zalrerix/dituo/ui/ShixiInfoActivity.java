/*
 * Shows one internship entry and lets the user save it as a favourite or go home from a popup
 * menu. initEvent reads "id" and "cid" from the intent, builds the presenters, and asks the detail
 * presenter for page 1; the detail arrives in showData or an error in showError. The right title
 * icon opens a small popup. Its favourite item checks network and login, shows a progress dialog,
 * and sends the entry's title, url, category id and id to the favourite presenter. That presenter
 * reports back through MyShoucangView, which closes the progress dialog.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FPShixiInfoBean;
import com.zalrerix.dituo.bean.ShoucangBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPShixiInfoPresenter;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.mvp.presenter.ShoucangPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.mvp.view.ShoucangView;
import com.zalrerix.dituo.utils.CustomDialog;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.NetUtils.NetCheckUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class ShixiInfoActivity extends BaseGeneralSpokenActivity implements FPYaowenListView<FPShixiInfoBean.EdataBean> {


    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.tv_work_request)
    TextView tv_work_request;
    @Bind(R.id.tv_company_introduce)
    TextView tv_company_introduce;
    @Bind(R.id.tv_connect_us)
    TextView tv_connect_us;
    @Bind(R.id.tv_zhaopin_jobs)
    TextView tv_zhaopin_jobs;
    @Bind(R.id.imv_pic)
    ImageView imv_pic;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_content)
    TextView tv_content;

    /**
     * Held as the base presenter type, so only receiveData is called on it here.
     */
    public BaseNetPresenterImpl presenter;
    private PopupWindow popupWindow;
    private ShoucangPresenter shoucangPresenter;
    private ProgressDialog dialogSend;
    /**
     * getStringExtra gives null when the extra is absent, so these may be null instead of empty.
     */
    private String id = "";
    private String cid = "";
    /**
     * Null until showData runs; while null the favourite item sends nothing.
     */
    private FPShixiInfoBean.EdataBean bean = null;
    private int page = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shixi_info);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitle.setText("实习信息");
        layoutTitleRight.setImageResource(R.mipmap.menu);
    }

    @Override
    public void initEvent() {
        id = getIntent().getStringExtra("id");
        cid = getIntent().getStringExtra("cid");

        initPresenter();
        // initPresenter must run first, or presenter is still null here.
        presenter.receiveData(page, cid, id);
    }

    /**
     * 初始化presenter
     */
    public void initPresenter() {
        // The activity itself is the view, so the detail result lands in this class's showData and
        // showError.
        presenter = new FPShixiInfoPresenter(this);

        // A separate inner view keeps favourite results out of this class's showData, which
        // expects the detail bean.
        shoucangPresenter = new ShoucangPresenter(new MyShoucangView());
    }

    @Override
    public void showData(int page, FPShixiInfoBean.EdataBean data) {
        bean = data;

        // The thumbnail is loaded straight into imv_pic; the text fields below come from the same
        // bean.
        ImageLoaderPresenter.getInstance(getApplication()).load(data.getThumb(),imv_pic);
        tv_title.setText(bean.getCom_name());
        // The content view is hidden on this screen; the details appear in the four section text
        // views.
        tv_content.setVisibility(View.GONE);
        tv_zhaopin_jobs.setText(bean.getZhiwei());
        tv_work_request.setText(bean.getYaoqiu());
        tv_company_introduce.setText(bean.getCom_content());
        tv_connect_us.setText(bean.getContent_us());
    }

    @OnClick({R.id.layout_title_left, R.id.layout_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_right:
                showPopupWindow(layoutTitleRight);
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
        }
    }

    /**
     * The popup is inflated once and reused. Its size is a quarter of the display width by a
     * seventh of its height, so a 1080 by 1920 screen gives 270 by 274 pixels after integer
     * division.
     */
    private void showPopupWindow(View parent) {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 引入窗口配置文件
            View view = inflater.inflate(R.layout.layout_detail_pop, null);
            TextView tv_collection = (TextView) view.findViewById(R.id.tv_collection);
            TextView tv_home = (TextView) view.findViewById(R.id.tv_home);
            // 事件监听
            PopOnClickListener listener = new PopOnClickListener();//弹出框监听器,包括popupwindow的弹出项目事件监听
            tv_collection.setOnClickListener(listener);
            tv_home.setOnClickListener(listener);
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(view, getWindowManager()
                    .getDefaultDisplay().getWidth() / 4, getWindowManager()
                    .getDefaultDisplay().getHeight() / 7);
        }
        // 设置PopupWindow的背景
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background drawable lets a touch outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Drops the popup below the anchor, shifted 60 pixels down.
        popupWindow.showAsDropDown(parent, 0, 60);
    }

    /**
     * 关闭popupwindow
     */
    private void popwindowDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * dialogSend stays null until the first favourite request, hence the check.
     */
    private void dismissDialog() {
        if (dialogSend != null) {
            dialogSend.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        netRequestError(error, false);
    }


    /**
     * 收藏
     */
    private class MyShoucangView implements ShoucangView<ShoucangBean> {

        /**
         * Runs after a successful favourite request: shows a toast and closes the progress dialog
         * opened before the request.
         */
        @Override
        public void showData(int pages, ShoucangBean data) {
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
     * 弹出窗口
     */
    class PopOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_collection://收藏
                    // Without network only a toast is shown, then the popup is closed below.
                    if (NetCheckUtil.isNetworkConnected(ShixiInfoActivity.this)) {

                        // An empty uid or username counts as logged out; the early return skips
                        // the popwindowDismiss at the end, so the popup stays up behind the
                        // dialog.
                        if (StringUtils.isEmpty(ReplaceUserUtil.getUid()) || StringUtils.isEmpty(ReplaceUserUtil.getUsername())) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(ShixiInfoActivity.this);
                            builder.setTitle("温馨提示");
                            builder.setMessage("未登录，是否登录？");
                            // Confirming opens the login screen, closes the popup and finishes
                            // this screen.
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //跳转到登录页面
                                    Intent intentLogin=new Intent(ShixiInfoActivity.this,LoginActivity.class);
                                    startActivity(intentLogin);
                                    popwindowDismiss();
                                    finish();

                                }

                            });

                            builder.setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {//点击取消
                                            dialog.dismiss();
                                        }
                                    });
                            CustomDialog promptDialog = builder.create();
                            // Not cancelable, so back or an outside tap won't close it; one of the
                            // two buttons must be chosen.
                            promptDialog.setCancelable(false);
                            promptDialog.show();

                            return;//停止收藏动作
                        }


                        // With no detail loaded yet, no progress dialog is shown and no request is
                        // sent.
                        if (bean != null) {
                            // Opened before the request and closed by either MyShoucangView
                            // callback.
                            dialogSend = UIDialog.dialogProgress(ShixiInfoActivity.this, "", getResources().getString(R.string.httpSending));
                            //参数一：接口类型 参数二：标题 参数三：地址 参数四：category_id 参数五：id
                            shoucangPresenter.receiveData(1, tv_title.getText().toString().trim(), bean == null ? "" : bean.getUrl(), bean == null ? "" : bean.getCatid(), bean == null ? "" : bean.getId());
                        }
                    } else {
                        UIUtils.showToastSafe("没有网络");
                    }
                    popwindowDismiss();
                    break;
                case R.id.tv_home:// 跳到新的menu
                    // Home starts the main screen and finishes this one.
                    Intent intentHome = new Intent(getApplication(), MainActivity.class);
                    startActivity(intentHome);
                    finish();
                    popwindowDismiss();
                    break;
            }
        }
    }
}
