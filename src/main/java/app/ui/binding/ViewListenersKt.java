/*
 * Binding helpers that attach a pull-to-refresh callback to a SwipeRefreshLayout and an
 * endless-scroll load-more listener to a RecyclerView.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.EndlessScrollListener;

public final class ViewListenersKt
{
    public static final void setOnPullToRefresh(final SwipeRefreshLayout $this$setOnSwipeRefreshListener, final Runnable onPulledToRefresh) {
        $this$setOnSwipeRefreshListener.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // The Runnable runs on each refresh gesture; the spinner keeps showing until
                // something else calls setRefreshing(false).
                onPulledToRefresh.run();
            }
        });
    }
    
    public static final void setRecyclerViewScrollCallback(final RecyclerView $this$setRecyclerViewScrollCallback, final boolean reverse, final EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
        // Clearing first means rebinding the same RecyclerView does not stack several
        // EndlessScrollListeners that would each ask for more items; it also removes scroll
        // listeners added elsewhere.
        $this$setRecyclerViewScrollCallback.clearOnScrollListeners();
        $this$setRecyclerViewScrollCallback.addOnScrollListener(new EndlessScrollListener(reverse, onLoadMoreListener));
    }
}
