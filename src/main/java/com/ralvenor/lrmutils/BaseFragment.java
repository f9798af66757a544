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

    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 3;
    private static final int STATE_SUCCESS = 6;

    /** Whether the page is visible to the user, from setUserVisibleHint. */
    protected boolean isVisible;

    /** The current state; kept across view rebuilds and applied when the view is built. */
    private int state = STATE_LOADING;

    private FrameLayout container;
    private View loadingView;
    private View errorView;
    private View loadedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(getContext());
        loadingView = createLoadingView(inflater, container, savedInstanceState);
        if (loadingView == null) {
            loadingView = defaultLoadingView();
        }
        errorView = createErrorView(inflater, container, savedInstanceState);
        if (errorView == null) {
            errorView = defaultErrorView();
        }
        container.addView(loadingView, matchParent());
        container.addView(errorView, matchParent());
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
     * Switches the visible page state: 1 loading, 3 error, 6 loaded. May be called before the view
     * exists; the state is then applied when it is built.
     */
    public void show(int state) {
        this.state = state;
        applyState();
    }

    /** The page shown in STATE_SUCCESS; is404Error is true when reloading after an error. */
    public abstract View createLoadedView(boolean is404Error);

    /** Custom loading view, or null for the default. */
    public abstract View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Custom empty view; the container shows no empty page, so it is not asked for. */
    public abstract View createEmptyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Custom error view, or null for the default. */
    public abstract View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Custom no-network view; the container shows no such page, so it is not asked for. */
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
        errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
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

    private static FrameLayout.LayoutParams matchParent() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
