/*
 * Shows one record fetched by id and cid, lists its images as tappable views, and offers a
 * title-bar menu to collect the record or return to the main screen. initEvent reads the intent
 * extras, builds both presenters and asks FPDetailsPresenter for page 1. The result arrives in
 * showData, which keeps it in bean and fills the text views. The collect action reads bean and the
 * displayed title, so it sends nothing until showData has run. MyShoucangView receives the collect
 * result and closes the progress dialog opened before the request.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class DetailsActivity extends BaseGeneralSpokenActivity implements FPYaowenListView<FPDetailsBean.EdataBean> {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_clicktimes)
    TextView tvClicktimes;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_picname)
    TextView tvPicname;
    @Bind(R.id.lin_images)
    LinearLayout lin_images;
    private PopupWindow popupWindow;//右上角菜单弹窗
    /**
     * Last detail received by showData; it stays null until the first successful response, and the
     * collect action checks for that.
     */
    private FPDetailsBean.EdataBean bean = null;
    /**
     * Holds an FPDetailsPresenter that initPresenter builds; it is null until initEvent runs.
     */
    public BaseNetPresenterImpl presenter;//presenter对象
    /**
     * Page number passed to the details request; nothing in this class changes it from 1.
     */
    private int page = 1;
    /**
     * Overwritten in initEvent; getStringExtra returns null for a missing extra, so the empty
     * default does not survive a missing id or cid.
     */
    private String id = "";
    private String cid = "";
    private ShoucangPresenter shoucangPresenter;//收藏的presenter
    /**
     * Image urls in the same order as lin_images' children, so a child's index is its url's
     * position in this list.
     */
    private ArrayList<String> urlImages = new ArrayList<>();
    /**
     * Created when a collect request starts; MyShoucangView closes it on success or error.
     */
    private ProgressDialog dialogSend;//等待框

    @Override
    public void initView() {
        setContentView(R.layout.activity_details);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setImageResource(R.mipmap.menu);
        layoutTitle.setText("详情页");
    }

    @Override
    public void initEvent() {
        //接受信息
        id = getIntent().getStringExtra("id");
        cid = getIntent().getStringExtra("cid");
        initPresenter();//初始化
        // The response comes back to this activity as the view, through showData or showError.
        presenter.receiveData(page, cid, id);//通过presenter来访问动态获取数据
    }

    /**
     * description 方法介绍：初始化动态获取数据
     */
    public void initPresenter() {
        //activity执行presenter查询动态获取数据
        presenter = new FPDetailsPresenter(this);
        // The collect presenter reports to a separate inner view so its ShoucangBean callbacks
        // stay apart from this activity's detail callbacks.
        shoucangPresenter = new ShoucangPresenter(new MyShoucangView());
    }

    @Override
    public void showData(int page, FPDetailsBean.EdataBean data) {
        // Kept for the collect action, which sends its url, catid and id.
        bean = data;
        List<FPDetailsBean.EdataBean.FileBean> images = bean.getFile();
        // A null file list leaves any earlier images in place; a non-null list, even an empty one,
        // clears them first.
        if (images != null) {
            // Views and urls are cleared together to keep child index and list position aligned.
            lin_images.removeAllViews();
            urlImages.clear();
            for (FPDetailsBean.EdataBean.FileBean image : images) {
                // Null entries and empty urls are skipped, so they take a slot in neither list.
                if (image != null) {
                    String url = image.getFileurl();
                    if (StringUtils.isNotEmpty(url)) {
                        urlImages.add(url);
                        final ImageView imv = new ImageView(this);
                        // Each image spans the full width and is 200dp tall, converted to pixels
                        // by dip2px.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(200));
                        imv.setLayoutParams(lp);
                        ImageLoaderPresenter.getInstance(getApplication()).load(url, imv, false, true);
                        imv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent intent = new Intent(DetailsActivity.this, PhotoViewActivity.class);
                                    intent.putStringArrayListExtra("urlsOrPaths", urlImages);
                                    // The tapped view's index is also its url's position, so
                                    // tapping the third image opens the viewer at pos 2.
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
        // The literal string "null" also counts as missing, which leaves the view's current text
        // unchanged.
        if (StringUtils.isNotEmpty(bean.getTitle()) && !bean.getTitle().equals("null")) {
            tvTitle.setText(bean.getTitle().toString().trim());
        }
        if (StringUtils.isNotEmpty(bean.getCopyfrom()) && !bean.getCopyfrom().equals("null")) {
            tvFrom.setText(bean.getCopyfrom().toString().trim());
        } else {
            // Unlike the other fields, a missing source shows a placeholder instead of keeping the
            // old text.
            tvFrom.setText("未知");
        }
        if (StringUtils.isNotEmpty(bean.getInputtime()) && !bean.getInputtime().equals("null")) {
            tvDate.setText(bean.getInputtime().toString().trim());
        }
        // Only emptiness is checked here, so a read count of "null" is shown as it is.
        if (StringUtils.isNotEmpty(bean.getReadnumber())) {
            tvClicktimes.setText(bean.getReadnumber().toString().trim());
        }
        if (StringUtils.isNotEmpty(bean.getContent()) && !bean.getContent().equals("null")) {
            tvContent.setText(bean.getContent().toString().trim());
        }
    }

    @Override
    public void showError(String error) {
        //通过继承于BaseGeneralSpokenActivity中的方法显示错误提示
        netRequestError(error, false);
    }

    /**
     * The ViewBinder wires these same two ids to this method with debouncing.
     */
    @OnClick({R.id.layout_title_right, R.id.layout_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_right://详情页右上角
                showPopupWindow(layoutTitleRight);
                break;
            case R.id.layout_title_left://详情页左上角
                finishAndAnimation();
                break;
            default:
                break;
        }
    }

    private void showPopupWindow(View parent) {
        // The popup is built on the first call and reused; later calls only reapply the settings
        // and show it.
        if (popupWindow == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) getSystemService
                    (LAYOUT_INFLATER_SERVICE);
            final View view = layoutInflater.inflate(R.layout.layout_detail_pop, null);

            TextView tv_collection = (TextView) view.findViewById(R.id.tv_collection);
            TextView tv_home = (TextView) view.findViewById(R.id.tv_home);

            // 监听
            PopOnClickListener listener = new PopOnClickListener();
            tv_collection.setOnClickListener(listener);
            tv_home.setOnClickListener(listener);

            //高度为屏幕高度的七分之一，宽度为屏幕宽度的4分之一
            popupWindow = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth() / 4, getWindowManager().getDefaultDisplay().getHeight() / 7);

        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 因为要让PopupWindow里面的一些控件能触发事件，需要如下设置
        // 设置允许在外点击消失
        // 控件之外任意位置以dismiss PopWindow
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //条目显示的具体位置
        popupWindow.showAsDropDown(parent, 0, 60);
    }

    /**
     * Does nothing if the popup was never built.
     */
    private void popwindowDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    /**
     * Does nothing until a collect request has created the dialog.
     */
    private void dismissDialog() {
        if (dialogSend != null) {
            dialogSend.dismiss();
        }
    }

    /**
     * Receives the collect request result, and both paths close the progress dialog.
     */
    private class MyShoucangView implements ShoucangView<ShoucangBean> {

        @Override
        public void showData(int page, ShoucangBean data) {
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
     * One instance handles both popup items, which are told apart by view id.
     */
    class PopOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_collection://进行收藏
                    // With no network, only a toast appears and no request is sent.
                    if (NetCheckUtil.isNetworkConnected(DetailsActivity.this)) {
                        // A missing uid or username counts as logged out, so the user is offered
                        // the login screen instead of a collect request.
                        if (StringUtils.isEmpty(ReplaceUserUtil.getUid()) || StringUtils.isEmpty(ReplaceUserUtil.getUsername())) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(DetailsActivity.this);
                            builder.setTitle("温馨提示");
                            builder.setMessage("未登录，是否登录？");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //点击确定的时候进行登录
                                    Intent intentLogin = new Intent(DetailsActivity.this, LoginActivity.class);
                                    startActivity(intentLogin);
                                    popwindowDismiss();
                                    // This screen finishes after the login screen starts, so going
                                    // back from login does not return here.
                                    finish();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            CustomDialog promptDialog = builder.create();
                            // The dialog cannot be cancelled, so the user must pick one of its two
                            // buttons.
                            promptDialog.setCancelable(false);
                            promptDialog.show();
                            // Leaving the switch here skips the popup dismissal at the end of this
                            // case, so the popup stays open behind the dialog.
                            break;
                        } else {
                            //收藏当前详情
                            if (bean != null) {
                                // Reached only after showData has set bean; before that, the tap
                                // just closes the popup.
                                dialogSend = UIDialog.dialogProgress(DetailsActivity.this, "", getResources().getString(R.string.httpSending));
                                // Sends page 1, the title as shown on screen, and the record's
                                // url, catid and id.
                                shoucangPresenter.receiveData(
                                        1,
                                        tvTitle.getText().toString().trim(),
                                        bean == null ? "" : bean.getUrl(),
                                        bean == null ? "" : bean.getCatid(),
                                        bean == null ? "" : bean.getId()
                                );
                            }
                        }
                    } else {
                        UIUtils.showToastSafe("没有网络");
                    }
                    popwindowDismiss();
                    break;
                case R.id.tv_home://回到主界面
                    // After MainActivity starts, finish closes this screen and the popup is then
                    // dismissed.
                    Intent intentHome = new Intent(getApplication(), MainActivity.class);
                    startActivity(intentHome);
                    finish();
                    popwindowDismiss();
                    break;
            }
        }
    }

}
