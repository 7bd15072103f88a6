/*
 * Concrete binding for the order history list that connects paging and pull-to-refresh to an
 * OrderHistoryListViewModel. A LoadMoreListener and a DelayedPositionRunnable are built in the
 * constructor with this binding as their callback, and the matching callbacks here, onProgress and
 * onDelayedPosition, call into the current model. Model changes set bits in mDirtyFlags.
 * executeBindings clears them under the lock and re-installs the scroll callback with the model's
 * refreshing state. It installs the pull-to-refresh callback only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listener.DelayedPositionRunnable;
import app.ui.listener.LoadMoreListener;
import app.ui.binding.ViewListenersKt;
import app.recycler.EndlessScrollListener;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListViewModel;

public class OrderHistoryListContentBinding extends OrderHistoryListBinding implements LoadMoreListener.ProgressCallback, DelayedPositionRunnable.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.header_icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.note, 6);
    }

    /**
     * Holds slot 0 of the bindings array, the root view; the view mapped from header_layout is
     * slot 3 and goes to the base constructor instead.
     */
    private final RelativeLayout mHeaderLayout;
    private final EndlessScrollListener.OnLoadMoreListener mLoadMoreListener;
    private final Runnable mRefreshCallback;
    // 0x1: view model or its property 0, 0x2: property 13, 0x4: full rebind
    private long mDirtyFlags;

    public OrderHistoryListContentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderHistoryListContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field, the view model. Slot 2 is the RecyclerView and slot 1 the
        // SwipeRefreshLayout; the header views come from slots 3 to 6 as mapped above.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[6], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        (this.mHeaderLayout = (RelativeLayout) bindings[0]).setTag(null);
        this.mRecyclerView.setTag(null);
        this.mRefreshLayout.setTag(null);
        setRootTag(root);
        this.mLoadMoreListener = new LoadMoreListener(this, 2);
        this.mRefreshCallback = new DelayedPositionRunnable(this, 1);
        invalidateAll();
    }

    /**
     * Maps view model field 0 to bit 0x1 and field 13 to 0x2; other fields return false and leave
     * the flags unchanged.
     */
    private boolean i0(final OrderHistoryListViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone marks a full rebind, the only case that installs the refresh callback.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return i0((OrderHistoryListViewModel) object, fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(final OrderHistoryListViewModel viewModel) {
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onDelayedPosition(final int position) {
        final OrderHistoryListViewModel viewModel = mViewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.load(false, true);
        }
    }

    @Override
    public final void onProgress(final int seekBar, final int progress) {
        final OrderHistoryListViewModel viewModel = mViewModel;
        final boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.emitLoadingState(viewModel.getPageNumber(), 2);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean switchEnabled = false;
        final OrderHistoryListViewModel viewModel = mViewModel;
        // 0x7 is every bit, so any pending change re-reads isRefreshing; a null model yields
        // false.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                switchEnabled = viewModel.isRefreshing();
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // Runs on every pass that has flags set, handing the RecyclerView the current
            // refreshing state together with the same load-more listener instance.
            ViewListenersKt.setRecyclerViewScrollCallback(mRecyclerView, switchEnabled, mLoadMoreListener);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            ViewListenersKt.setOnPullToRefresh(mRefreshLayout, mRefreshCallback);
        }
    }
}
