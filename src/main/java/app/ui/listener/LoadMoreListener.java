package app.ui.listener;

import app.recycler.EndlessScrollListener;

/**
 * Adapts EndlessScrollListener load-more events; onLoadMore's value arrives
 * as progress alongside the fixed list position.
 */
public final class LoadMoreListener implements EndlessScrollListener.OnLoadMoreListener {
    final ProgressCallback listener;
    final int position;

    public interface ProgressCallback {
        void onProgress(int position, int progress);
    }

    public LoadMoreListener(ProgressCallback listener, int listPosition) {
        this.listener = listener;
        this.position = listPosition;
    }

    @Override
    public void onLoadMore(int progress) {
        listener.onProgress(position, progress);
    }
}
