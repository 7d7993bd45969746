// Stand-in for XRecyclerView: a RecyclerView that asks for a refresh and for more rows.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class XRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Progress animation styles: accepted, the stand-in draws no spinner.
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * true starts a refresh (onRefresh) unless one is running.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing && loadingListener != null) {
            this.refreshing = true;
            loadingListener.onRefresh();
        } else if (!refreshing) {
            this.refreshing = false;
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * Once the list is scrolled away from its top so that the last row shows, asks for more rows
     * (onLoadMore), once until loadMoreComplete.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager layout = getLayoutManager();
        Adapter adapter = getAdapter();
        if (loadingListener == null || loadingMore || refreshing || adapter == null
                || !(layout instanceof LinearLayoutManager) || !canScrollVertically(-1)) {
            return;
        }
        int count = adapter.getItemCount();
        if (count > 0 && ((LinearLayoutManager) layout).findLastVisibleItemPosition() == count - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /**
     * A drag down that starts with the list at its top refreshes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && !canScrollVertically(-1)
                && e.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4) {
            setRefreshing(true);
        }
        return super.dispatchTouchEvent(e);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
