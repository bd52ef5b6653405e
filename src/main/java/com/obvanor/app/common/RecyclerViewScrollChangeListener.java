/*
 * Calls ScrollToBottomListener.loadMore when a list stops scrolling with its last item on screen,
 * which drives paging. It checks only on the switch to idle, so a fling reports once when it
 * settles, not on every frame. It handles only LinearLayoutManager and its subclasses such as
 * GridLayoutManager, and a null listener turns the check off.
 */
package com.obvanor.app.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滑动到底部时回调loadMore，用于上拉加载更多
 */
public class RecyclerViewScrollChangeListener extends RecyclerView.OnScrollListener {

    private ScrollToBottomListener listener;

    public RecyclerViewScrollChangeListener(ScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int itemCount = manager.getItemCount();
            // This counts partly visible items, so a sliver of the last row is enough; it returns
            // -1 when nothing is laid out.
            int lastPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            // 停止滑动时最后一项可见，即到达底部
            if (itemCount > 0 && lastPosition == itemCount - 1) {
                listener.loadMore();
            }
        }
    }

    public interface ScrollToBottomListener {
        void loadMore();
    }
}
