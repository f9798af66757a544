/*
 * Shows one solution detail item whose id comes in the launching intent. initView sets the layout,
 * init styles the title bar, and initEvent reads the id, builds the presenters and requests the
 * item. The detail presenter answers through showData or showError on this activity. A popup can
 * save the loaded item as a favourite through a second presenter, whose replies go to an inner
 * view and close the progress dialog.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.zalrerix.dituo.mvp.presenter.FPDetailsJiejuefanganPresenter;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.mvp.presenter.ShoucangPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.mvp.view.ShoucangView;
import com.zalrerix.dituo.utils.ReplaceUserUtil;
import com.ralvenor.lrmutils.NetUtils.NetCheckUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;

/**
 * 解决方案详情
 */

public class DetailsJiejuefanganActivity extends BaseGeneralSpokenActivity implements FPYaowenListView<FPDetailsBean.EdataBean> {
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.iv_thumb)
    ImageView ivThumb;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_LinearLayout)
    LinearLayout linearLayout;
    /**
     * It is created in initPresenter, so it is null until initEvent has run.
     */
    public BaseNetPresenterImpl presenter;
    private ShoucangPresenter shoucangPresenter;
    /**
     * Stays null until showData arrives, and the favourite action checks for that.
     */
    private FPDetailsBean.EdataBean bean=null;
    /**
     * This stays 1; it is only passed along with the request.
     */
    private int page = 1;
    private String cid="";
    private ArrayList<String> urlImages = new ArrayList<>();
    private PopupWindow popupWindow;
    private ProgressDialog dialogSend;

    @Override
    public void initView() {
        setContentView(R.layout.activity_details);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setImageResource(R.mipmap.firstpage_white);
        layoutTitle.setText("详情页");
    }

    @Override
    public void initEvent() {
        // getStringExtra returns null when the intent lacks the extra, which replaces the empty
        // default.
        cid=getIntent().getStringExtra("cid");
        // The presenter must exist before receiveData is called on it.
        initPresenter();
        presenter.receiveData(page,cid);
    }

    public void initPresenter() {
        // The activity is passed as the view, so results come back through showData and showError
        // below.
        presenter = new FPDetailsJiejuefanganPresenter(this);
        // A separate view object keeps favourite replies apart from this activity's own showData
        // and showError.
        shoucangPresenter = new ShoucangPresenter(new MyShoucangView());
    }

    //详情
    @Override
    public void showData(int page, FPDetailsBean.EdataBean bean) {
        // Kept so the favourite action can send its title, url, category and id.
        this.bean = bean;
        // With no thumbnail the image is set to GONE, so it takes up no layout space.
        if(StringUtils.isNotEmpty(this.bean.getThumb())){
            ivThumb.setVisibility(View.VISIBLE);
            ImageLoaderPresenter.getInstance(getApplication()).load(this.bean.getThumb(),ivThumb,false,true);
        }else {
            ivThumb.setVisibility(View.GONE);
        }
        tvTitle.setText(this.bean.getTitle());
        tvContent.setText(this.bean.getContent());
        // The extra layout is hidden whenever detail data arrives.
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        netRequestError(error, false);
    }

    /**
     * The binder attaches debounced listeners for these two ids that call this method.
     */
    @OnClick({R.id.layout_title_right, R.id.layout_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_right:
                // Going home starts the main screen and finishes this one, so back does not return
                // here.
                Intent intentHome = new Intent(getApplication(), MainActivity.class);
                startActivity(intentHome);
                finish();
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * PopupWindow下拉收藏
     */
    private void showPopupWindow(View view) {
        // The popup is inflated and sized once, then reused. On a 1080×1920 display it is 1080/4 =
        // 270 by 1920/7 = 274 pixels, using integer division.
        if (popupWindow == null) {
            View contentView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_detail_pop, null);
            TextView tv_collection = (TextView) contentView.findViewById(R.id.tv_collection);
            TextView tv_home = (TextView) contentView.findViewById(R.id.tv_home);
            PopOnClickListener popOnClickListener = new PopOnClickListener();
            tv_collection.setOnClickListener(popOnClickListener);
            tv_home.setOnClickListener(popOnClickListener);
            popupWindow = new PopupWindow(contentView, getWindowManager().getDefaultDisplay().getWidth() / 4, getWindowManager().getDefaultDisplay().getHeight() / 7);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup drops below the anchor view, 60 pixels lower.
        popupWindow.showAsDropDown(view, 0, 60);
    }
    /**
     * Both replies close the progress dialog, so it never stays open after the request ends.
     */
    private class MyShoucangView implements ShoucangView<ShoucangBean> {
        @Override
        public void showData(int page, ShoucangBean bean) {
            UIUtils.showToastSafe("收藏成功");
            dismissDialog();
        }

        @Override
        public void showError(String error) {
            netRequestError(error, false);
            dismissDialog();
        }
    }

    class PopOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_collection:
                    //收藏
                    if (NetCheckUtil.isNetworkConnected(DetailsJiejuefanganActivity.this)) {
                        // Both the uid and the username must be non-empty. If not, the break skips
                        // the dismissal below, so the popup stays open.
                        if(StringUtils.isEmpty(ReplaceUserUtil.getUid())||StringUtils.isEmpty(ReplaceUserUtil.getUsername())){
                            UIUtils.showToastSafe("请先登录");
                            break;
                        }else {
                            // If the detail has not loaded yet, nothing is sent and no dialog is
                            // shown, but the popup is still dismissed.
                            if (bean != null) {
                                // Kept in a field so MyShoucangView can close it when the reply
                                // comes back.
                                dialogSend = UIDialog.dialogProgress(DetailsJiejuefanganActivity.this, "", getResources().getString(R.string.httpSending));
                                shoucangPresenter.receiveData(1,bean.getTitle(), bean.getUrl(), bean.getCatid(), bean.getId());
                            }
                        }

                    } else {
                        UIUtils.showToastSafe("没有网络");
                    }
                    popwindowDismiss();
                    break;
                case R.id.tv_home:
                    //主页
                    Intent intentHome = new Intent(getApplication(), MainActivity.class);
                    startActivity(intentHome);
                    finish();
                    popwindowDismiss();
                    break;
            }
        }
    }

    /**
     * The popup is created lazily, so it may still be null here.
     */
    private void popwindowDismiss(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    /**
     * It is null if no favourite request has been sent yet.
     */
    private void dismissDialog(){
        if(dialogSend != null){
            dialogSend.dismiss();
        }
    }
}
