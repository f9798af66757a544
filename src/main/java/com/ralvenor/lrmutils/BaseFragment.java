// Base Fragment: a state container (loading, empty, error, net error, loaded) with lazy-load hooks.
package com.ralvenor.lrmutils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class BaseFragment extends Fragment {

    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NET_ERROR = 4;
    public static final int STATE_404 = 5;
    public static final int STATE_SUCCESS = 6;

    /** Whether the page is visible to the user, from setUserVisibleHint. */
    protected boolean isVisible;

    /** The current state; kept across view rebuilds and applied when the view is built. */
    private int state = STATE_LOADING;

    private FrameLayout container;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View netErrorView;
    private View loadedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(getContext());
        loadingView = createLoadingView(inflater, container, savedInstanceState);
        if (loadingView == null) {
            loadingView = defaultLoadingView();
        }
        emptyView = createEmptyView(inflater, container, savedInstanceState);
        if (emptyView == null) {
            emptyView = defaultTextView("暂无数据");
        }
        errorView = createErrorView(inflater, container, savedInstanceState);
        if (errorView == null) {
            errorView = defaultErrorView();
        }
        netErrorView = createNetErrorView(inflater, container, savedInstanceState);
        if (netErrorView == null) {
            netErrorView = defaultTextView("网络不可用，点击重试");
            netErrorView.setOnClickListener(new RetryListener());
        }
        container.addView(loadingView, matchParent());
        container.addView(emptyView, matchParent());
        container.addView(errorView, matchParent());
        container.addView(netErrorView, matchParent());
        // The hint may have been set before the view existed (ViewPager does so for its current page).
        isVisible = getUserVisibleHint();
        setLoadedView(createLoadedView(false));
        applyState();
        return container;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /** Called when the page becomes visible, and by subclasses once their view is ready. */
    public void lazyLoad() {
    }

    /**
     * Switches the visible page state (STATE_*). May be called before the view exists; the state is
     * then applied when it is built.
     */
    public void show(int state) {
        this.state = state;
        applyState();
    }

    /** The page shown in STATE_SUCCESS; is404Error is true when reloading after an error. */
    public abstract View createLoadedView(boolean is404Error);

    /** Custom loading view, or null for the default. */
    public abstract View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Custom empty view, or null for the default. */
    public abstract View createEmptyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Custom error view, or null for the default. */
    public abstract View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Custom no-network view, or null for the default. */
    public abstract View createNetErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Drawable shown by the default error view; 0 for none. */
    public abstract int initBaseFragmentErrorDrawableResId();

    /** Puts the loaded view into the container, detaching it from an earlier container first. */
    private void setLoadedView(View view) {
        if (view == loadedView && view != null && view.getParent() == container) {
            return;
        }
        if (loadedView != null && loadedView.getParent() == container) {
            container.removeView(loadedView);
        }
        loadedView = view;
        if (view != null) {
            ViewParent oldParent = view.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(view);
            }
            container.addView(view, matchParent());
        }
    }

    private void applyState() {
        if (container == null) {
            return;
        }
        loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == STATE_ERROR || state == STATE_404 ? View.VISIBLE : View.GONE);
        netErrorView.setVisibility(state == STATE_NET_ERROR ? View.VISIBLE : View.GONE);
        if (loadedView != null) {
            loadedView.setVisibility(state == STATE_SUCCESS ? View.VISIBLE : View.GONE);
        }
    }

    /** Retry from an error page: back to loading and reload the page. */
    private class RetryListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            show(STATE_LOADING);
            setLoadedView(createLoadedView(true));
        }
    }

    private View defaultLoadingView() {
        FrameLayout layout = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        layout.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    private View defaultErrorView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int resId = initBaseFragmentErrorDrawableResId();
        if (resId != 0) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(resId);
            layout.addView(imageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView textView = new TextView(getContext());
        textView.setText("加载失败，点击重试");
        layout.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOnClickListener(new RetryListener());
        return layout;
    }

    private TextView defaultTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
