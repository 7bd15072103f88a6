/*
 * Abstract binding for the order history detail screen: three ToggleButton tabs over a
 * SwipeDisableViewPager, driven by an OrderHistoryDetailViewModel. The static inflate methods
 * create the concrete binding from fragment_order_history_detail, and the three-argument form
 * supplies the default binding component. The concrete subclass's setViewModel stores the model in
 * viewModel, which getViewModel returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.common.viewpager.SwipeDisableViewPager;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.OrderHistoryDetailViewModel;

public abstract class OrderHistoryDetailBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setViewModel, and null until then.
     */
    protected OrderHistoryDetailViewModel viewModel;
    public final ToggleButton firstTab;
    public final ToggleButton secondTab;
    public final ToggleButton thirdTab;
    public final SwipeDisableViewPager viewPager;

    protected OrderHistoryDetailBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ToggleButton firstTab,
        ToggleButton secondTab,
        ToggleButton thirdTab,
        LinearLayout tabLayout,
        SwipeDisableViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.viewPager = viewPager;

    }

    public static OrderHistoryDetailBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderHistoryDetailBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object component) {
        // Delegates layout inflation and binding creation to ViewDataBinding and casts the result
        // to this type.
        return (OrderHistoryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_history_detail, root, attachToRoot, component);
    }

    /**
     * Returns the model last passed to setViewModel, or null if none was passed.
     */
    public OrderHistoryDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations must register the model so that its tab-selection changes trigger rebinding.
     */
    public abstract void setViewModel(OrderHistoryDetailViewModel viewModel);

}
