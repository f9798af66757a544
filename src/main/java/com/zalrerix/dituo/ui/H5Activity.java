/*
 * Shows a web page in an HTML5WebView with its own title bar, driven by intent extras. initView
 * reads the url, flag, title and share extras, builds the web view and takes its title, back and
 * share views. initEvent and initToolBar then use those views, so initView has to run before them.
 * bundleInOnCreate loads the url on a fresh start or restores the saved page state after
 * recreation, and onSaveInstanceState writes that state.
 */
package com.zalrerix.dituo.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.widght.HTML5WebView;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

public class H5Activity extends BaseGeneralSpokenActivity {

    /**
     * 消息
     */
    public static final int FLAG_MESSAGEINFO = 0;
    /**
     * 应用更新
     */
    public static final int FLAG_APPUPDATE = 1;
    /**
     * 题库更新
     */
    public static final int FLAG_TIKUUPDATE = 2;
    /**
     * 应用推荐
     */
    public static final int FLAG_YINGYONGTUIJIAN = 3;

    private HTML5WebView webView;
    /**
     * Stays -1 when the extra is missing, which setTitle treats like any value that is not one of
     * the first three flags.
     */
    private int flag = -1;
    private String url = "http://www.baidu.com/";
    private String title = "";
    private Intent intent_getdata;
    private TextView tv_title;
    private View view_left;
    private View view_right;
    private String m_share = "";
    /**
     * 分享标题
     */
    private String share_title = "";
    /**
     * 分享网址
     */
    private String share_url = "";
    /**
     * 分享图标地址
     */
    private String shareimg_url = "";
    /**
     * 分享内容
     */
    private String share_content = "";

    @SuppressLint("JavascriptInterface")
    @Override
    public void bundleInOnCreate(Bundle savedInstanceState) {
        super.bundleInOnCreate(savedInstanceState);
        // Without a web view nothing is loaded or restored; the method just logs and returns.
        if (null == webView) {
            MyLog.e("webview is null" + MyLog.printSimpleBaseInfo());
            return;
        } else {
            // A non-null bundle means recreation, so the page state saved in onSaveInstanceState
            // is restored instead of loading url again.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(url);
                MyLog.d("lrm", "url=" + url);
            }
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void initView() {
        intent_getdata = getIntent();
        // Replaces the default url; if the extra is absent this is null.
        url = intent_getdata.getStringExtra("url");
        flag = intent_getdata.getIntExtra("flag", -1);
        title = intent_getdata.getStringExtra("title");
        m_share = intent_getdata.getStringExtra("m_share");
        share_title = intent_getdata.getStringExtra("share_title");
        share_url = intent_getdata.getStringExtra("share_url");
        shareimg_url = intent_getdata.getStringExtra("shareimg_url");
        share_content = intent_getdata.getStringExtra("share_content");
        /**创建webview**/
        webView = new HTML5WebView(H5Activity.this);
        if (webView != null) {
            tv_title = webView.getTitleView();
            view_left = webView.getBackView();
            view_right = webView.getShareView();
        }
        setContentView(webView.getLayout());


    }

    @Override
    public void initEvent() {
        // The share button is always hidden on this screen.
        view_right.setVisibility(View.GONE);
        view_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishAndAnimation();
            }
        });
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (tv_title != null) {
            setTitle();
        }
    }

    /**
     * 设置标题
     */
    private void setTitle() {
        // Flags 0 and 2 both show 消息 and flag 1 shows 更新. Any other value, such as
        // FLAG_YINGYONGTUIJIAN (3) or the default -1, uses the title extra, falling back to 消息
        // when it is empty.
        if (flag == FLAG_MESSAGEINFO) {
            tv_title.setText("消息");
        } else if (flag == FLAG_APPUPDATE) {
            tv_title.setText("更新");
        } else if (flag == FLAG_TIKUUPDATE) {
            tv_title.setText("消息");
        } else { // 其他界面跳转过来的
            if (StringUtils.isNotEmpty(title)) {
                tv_title.setText(title);
            } else {
                tv_title.setText("消息");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any page still loading when the screen is no longer visible.
        webView.stopLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves a full-screen custom view if the web view shows one and consumes the
        // key; otherwise the activity finishes and the key still goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (webView.inCustomView()) {
                webView.hideCustomView();
                return true;
            }
            this.finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        // Cleanup failures are caught so super.onDestroy still runs.
        try {
            // Reloaded while still alive; a destroyed web view takes no more calls.
            if (null != webView) {
                webView.reload();
            }
            webView.destroy();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


}
