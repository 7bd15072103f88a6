/*
 * Abstract base binding for the fragment_order_info layout, combining a RecyclerView with an
 * included OrderDetailFormBaseBinding. It holds two separate models, a ContentList and an
 * OrderFormNumber, each with its own getter and an abstract setter for the concrete subclass.
 * inflate creates it through the data binding library with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentList;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderFormNumber;

public abstract class OrderInfoBinding extends ViewDataBinding {
    public final RecyclerView mRecyclerView;
    public final OrderDetailFormBaseBinding mInfoItemLayout;
    protected ContentList mInfoViewModel;

    protected OrderFormNumber mItemViewModel;

    protected OrderInfoBinding(final Object bindingComponent, final View root, final int localFieldCount, final OrderDetailFormBaseBinding infoItemLayout, final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.mInfoItemLayout = infoItemLayout;
        // Marks the included binding as contained in this one, so the library links its pending
        // bindings to this binding's rebind.
        this.setContainedBinding(this.mInfoItemLayout);
        this.mRecyclerView = recyclerView;
    }

    public ContentList getInfoViewModel() {
        return mInfoViewModel;
    }

    public abstract void setInfoViewModel(final ContentList viewModel);

    public OrderFormNumber getItemViewModel() {
        return mItemViewModel;
    }

    public abstract void setItemViewModel(final OrderFormNumber viewModel);

    public static OrderInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // Relies on the generic return of inflateInternal to yield an OrderInfoBinding for this
        // layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_info, root, attachToRoot, bindingComponent);
    }
}
