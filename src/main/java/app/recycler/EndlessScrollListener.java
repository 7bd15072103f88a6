/*
 * Scroll listener for paged loading on a LinearLayoutManager. After each scroll it checks whether
 * the item count has grown since the last request, and once the visible range nears the end it
 * asks for the next page number. loading blocks new requests until the count rises above
 * previousTotal.
 */
package app.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final boolean resetOnInit;
    private final EndlessScrollListener.OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    private int currentPage;
    private int previousTotal;

    // True when the visible range reaches within five items of the end of the list
    private final boolean shouldLoadMore(RecyclerView.LayoutManager layoutManager) {
        // Example: 10 visible items starting at position 6 in a list of 20 gives 10 + 6 + 5 = 21
        // >= 20, so more is loaded; starting at position 4 gives 19, so nothing is loaded.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItem = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            return visibleItemCount + firstVisibleItem + 5 >= totalItemCount;
        } else {
            // Any other kind of layout manager makes onScrolled throw here.
            throw new IllegalArgumentException("LinearLayoutManagerのみサポートしています。");
        }
    }

    private final void reset() {
        this.currentPage = 0;
        this.previousTotal = 0;
        this.loading = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            throw new NullPointerException();
        } else {
            int totalItemCount = layoutManager.getItemCount();
            // A shrunken list restarts the page count at 0 and lowers previousTotal to the new
            // size. Only an empty list also forces loading back on, so paging waits for the first
            // items to arrive.
            if (totalItemCount < this.previousTotal) {
                this.currentPage = 0;
                this.previousTotal = totalItemCount;
                if (totalItemCount == 0) {
                    this.loading = true;
                }
            }

            // A count above the baseline means the requested page has arrived: clear loading and
            // make the new count the baseline, for example moving from 20 to 40 after page 1.
            if (this.loading && totalItemCount > this.previousTotal) {
                this.loading = false;
                this.previousTotal = totalItemCount;
            }

            if (!this.loading) {
                layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    throw new NullPointerException();
                } else {
                    if (shouldLoadMore(layoutManager)) {
                        // The page is incremented before the call, so the first request passes 1;
                        // loading is set afterwards so that later scrolls wait for the new items.
                        ++this.currentPage;
                        this.onLoadMoreListener.onLoadMore(this.currentPage);
                        this.loading = true;
                    }

                }
            }
        }
    }

    public EndlessScrollListener(boolean resetOnInit, EndlessScrollListener.OnLoadMoreListener onLoadMoreListener) {
        super();
        this.resetOnInit = resetOnInit;
        this.onLoadMoreListener = onLoadMoreListener;
        this.loading = true;
        if (this.resetOnInit) {
            this.reset();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }
}
