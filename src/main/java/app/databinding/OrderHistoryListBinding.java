/*
 * Abstract base binding for the fragment_order_history_list layout, holding the RecyclerView, the
 * SwipeRefreshLayout and the current OrderHistoryListViewModel. Callers create it through inflate,
 * which passes the layout id to the data binding library's inflateInternal and returns the binding
 * the library builds for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListViewModel;

public abstract class OrderHistoryListBinding extends ViewDataBinding {
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mRefreshLayout;
    protected OrderHistoryListViewModel mViewModel;

    protected OrderHistoryListBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView headerIcon, final RelativeLayout headerLayout, final TextView note, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout, final TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
    }

    public OrderHistoryListViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(final OrderHistoryListViewModel viewModel);

    public static OrderHistoryListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default DataBindingComponent so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderHistoryListBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // inflateInternal is generic in its return type, so the result is returned as
        // OrderHistoryListBinding without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_history_list, root, attachToRoot, bindingComponent);
    }
}
