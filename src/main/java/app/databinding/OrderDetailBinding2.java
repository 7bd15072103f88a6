/*
 * Abstract base binding for a row that shows a title and a value for a ProductItem. A subclass
 * supplies the views and implements setViewModel, and this class exposes the root, title and value
 * views and the current model.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ProductItem;

public abstract class OrderDetailBinding2 extends ViewDataBinding {
    public final RelativeLayout mRoot;
    public final TextView mDetailValue;
    public final TextView mDetailTitle;

    protected ProductItem mViewModel;

    protected OrderDetailBinding2(final Object bindingComponent, final View root, final int localFieldCount, final RelativeLayout rootLayout, final TextView detailValue, final TextView detailTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = rootLayout;
        this.mDetailValue = detailValue;
        this.mDetailTitle = detailTitle;
    }

    public ProductItem getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(final ProductItem viewModel);
}
