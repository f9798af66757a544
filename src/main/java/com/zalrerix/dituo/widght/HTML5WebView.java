/*
 * Wraps a WebView in a ready-made screen: the constructor builds the title bar and both containers
 * around this view, then turns on JavaScript, DOM storage and the wide-viewport settings. Callers
 * set the title and hook up the back and share views through the getters. The inner chrome client
 * switches between two states held in customView and customViewCallback. Showing a page's custom
 * view hides the column with the bar and the page. Hiding it restores that column and tells the
 * page through the saved callback.
 */
package com.zalrerix.dituo.widght;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrerix.dituo.R;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

/**
 * getLayout() is the root to pass to setContentView. It holds the blue title bar (back, title,
 * share) with this web view below it, and on top a container that shows the custom view a page
 * asks for through WebChromeClient.onShowCustomView (full-screen video).
 */
public class HTML5WebView extends WebView {

    private static final int TITLE_BAR_DP = 48;

    private FrameLayout layout;
    private LinearLayout contentView;
    private FrameLayout customViewContainer;
    private TextView titleView;
    private ImageView backView;
    private TextView shareView;

    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private final MyWebChromeClient chromeClient = new MyWebChromeClient();

    public HTML5WebView(Context context) {
        super(context);
        // buildLayout makes contentView the parent of this view, so adding the view to another
        // ViewGroup would throw IllegalStateException; the screen must use getLayout() instead.
        buildLayout(context);
        initSettings();
    }

    private void buildLayout(Context context) {
        int barHeight = UIUtils.dip2px(TITLE_BAR_DP);
        int padding = UIUtils.dip2px(12);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.parseColor("#2695ff"));

        backView = new ImageView(context);
        backView.setImageResource(R.mipmap.white_left);
        backView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backView.setPadding(padding, padding, padding, padding);
        // The back view is a square as tall as the bar; 12dp padding on each side leaves a 24dp
        // area, and CENTER_INSIDE only scales the icon down to fit it.
        titleBar.addView(backView, new LinearLayout.LayoutParams(barHeight, barHeight));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        // Width 0 with weight 1 gives the title all the room between the back and share views,
        // kept to one line.
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        shareView = new TextView(context);
        shareView.setText("分享");
        shareView.setTextColor(Color.WHITE);
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        shareView.setGravity(Gravity.CENTER);
        shareView.setPadding(padding, 0, padding, 0);
        titleBar.addView(shareView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // Height 0 with weight 1 makes the web view fill everything below the 48dp bar.
        contentView.addView(this, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        customViewContainer = new FrameLayout(context);
        customViewContainer.setBackgroundColor(Color.BLACK);
        // GONE until a custom view arrives, so the black container takes no space and gets no
        // touches.
        customViewContainer.setVisibility(View.GONE);

        layout = new FrameLayout(context);
        layout.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after contentView, so inside the FrameLayout it is drawn above the page when
        // visible.
        layout.addView(customViewContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Kept in a field so hideCustomView reaches the same instance and its state.
        setWebChromeClient(chromeClient);
        // Links open inside this view instead of an outside browser.
        setWebViewClient(new WebViewClient());
    }

    public View getLayout() {
        return layout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getBackView() {
        return backView;
    }

    public View getShareView() {
        return shareView;
    }

    /**
     * True while a page's full-screen custom view is shown.
     */
    public boolean inCustomView() {
        return customView != null;
    }

    public void hideCustomView() {
        // Runs the same cleanup as a page-initiated exit, and does nothing when no custom view is
        // shown.
        chromeClient.onHideCustomView();
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is held: a second request is turned down by telling the page at
            // once that it is hidden, and the shown view stays.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customViewCallback = callback;
            customViewContainer.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            customViewContainer.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {
            if (customView == null) {
                return;
            }
            customViewContainer.removeView(customView);
            customViewContainer.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            customView = null;
            // Both fields are cleared before the page is told, so if that callback leads to
            // another onHideCustomView call, the null check returns at once.
            CustomViewCallback callback = customViewCallback;
            customViewCallback = null;
            callback.onCustomViewHidden();
        }
    }
}
