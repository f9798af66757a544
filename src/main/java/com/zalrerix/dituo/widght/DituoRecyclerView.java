package com.zalrerix.dituo.widght;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The adapter is used as given (no header or footer rows), so item positions are data positions.
 * A drag down by PULL_DP while the list is at its top calls onRefresh(); a drag or fling up that
 * ends with the last item visible calls onLoadMore(). Each stays blocked until its *Complete() call.
 */
public class DituoRecyclerView extends RecyclerView {

    private static final int PULL_DP = 60;

    private DituoRecyclerViewLoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final float pullDistance;
    private float downY;
    /** Y where the list was first seen at its top during the gesture, or -1. */
    private float pullStartY = -1;
    /** The last gesture moved the content up (towards the end of the list). */
    private boolean draggedUp;

    public DituoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DituoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets a vertical LinearLayoutManager.
     */
    public void initLinearLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setLoadingListener(DituoRecyclerViewLoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watched here rather than in onTouchEvent, because clickable items take the down event.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                draggedUp = false;
                pullStartY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY < 0 && isAtTop()) {
                    pullStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                draggedUp = downY - ev.getY() > touchSlop;
                if (pullStartY >= 0 && ev.getY() - pullStartY > pullDistance && isAtTop()) {
                    startRefresh();
                }
                pullStartY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Idle after a drag or fling up: ask for the next page if the end is showing.
        if (state == SCROLL_STATE_IDLE && draggedUp) {
            draggedUp = false;
            if (loadingMoreEnabled && loadingListener != null && !loadingMore && !refreshing
                    && isLastItemVisible()) {
                loadingMore = true;
                loadingListener.onLoadMore();
            }
        }
    }

    private void startRefresh() {
        if (pullRefreshEnabled && loadingListener != null && !refreshing) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    private boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    private boolean isLastItemVisible() {
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (layoutManager == null || adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last = NO_POSITION;
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return last >= adapter.getItemCount() - 1;
    }
}
