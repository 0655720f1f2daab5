// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves here: only what the app calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView that refreshes on refresh() and asks for more when its last item is scrolled
 * into view, one load at a time, until setNoMore(true).
 */
public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean noMore;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void refresh() {
        loading = true;
        refreshListener.onRefresh();
    }

    /**
     * Ends the refresh or load in progress.
     */
    public void refreshComplete(int pageSize) {
        loading = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (loadMoreListener != null && !loading && !noMore && count > 0
                && manager.findLastVisibleItemPosition() == count - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
