/*
 * Binds the order history detail screen to its OrderHistoryDetailViewModel: each tab's checked
 * state follows one model flag, and each tab's click goes to one model handler. setViewModel
 * registers the model as observed field 0. Its change reports become dirty bits in onFieldChange,
 * and executeBindings reads those bits to update only the affected tabs. Click listeners are small
 * reusable holders, created on first use and pointed at the current model on each model change or
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.common.viewpager.SwipeDisableViewPager;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.OrderHistoryDetailViewModel;

public class OrderHistoryDetailBindingImpl extends OrderHistoryDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tab row and the pager are found by id into slots 4 and 5; slots 0 to 3 are the
        // tagged root and the three tabs.
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    /**
     * Cached listener holders, kept across rebinds and re-pointed by bind rather than recreated.
     */
    private SecondTabClickListener mSecondListener;
    private ThirdTabClickListener mThirdListener;
    private FirstTabClickListener mFirstListener;
    // Bit 0x1: viewModel, 0x2/0x4/0x8: its tab selections, 0x10: full rebind
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public OrderHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes firstTab and slot 1 becomes thirdTab, so the tab fields follow this
        // argument order, not the slot numbers.
        super(bindingComponent, root, 1
            , (ToggleButton) bindings[3]
            , (ToggleButton) bindings[2]
            , (ToggleButton) bindings[1]
            , (LinearLayout) bindings[4]
            , (SwipeDisableViewPager) bindings[5]
        );
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps model field ids to dirty bits: 0 means the whole model changed, while 11, 10 and 12 set
     * the bits that refresh the info, item-list and ship-list states. Other ids return false, so
     * no rebind is requested.
     */
    private boolean onChangeViewModel(OrderHistoryDetailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-rebind bit alone, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((OrderHistoryDetailViewModel) object, fieldId);
    }

    @Override
    public void setViewModel(OrderHistoryDetailViewModel ViewModel) {
        // Re-registering slot 0 moves change observation to the new model.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderHistoryDetailViewModel viewModel = this.viewModel;
        SecondTabClickListener secondTabListener = null;
        ThirdTabClickListener thirdTabListener = null;
        FirstTabClickListener firstTabListener = null;
        boolean infoSelected = false;
        boolean itemListSelected = false;
        boolean shipListSelected = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 combines the model, info and full-rebind bits. For example, a field 11 report
            // sets 0x2, which passes only this mask, so just thirdTab is rechecked. A null model
            // yields false.
            infoSelected = (dirtyFlags & 0x13L) != 0 && viewModel != null ? viewModel.isInfoSelected() : false;
            // Listeners are rebound only on a model change or full rebind (0x11). With a null
            // model they stay null, which clears the tabs' click listeners.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                if (mSecondListener == null) {
                    mSecondListener = new SecondTabClickListener();
                }
                secondTabListener = mSecondListener.bind(viewModel);
                if (mThirdListener == null) {
                    mThirdListener = new ThirdTabClickListener();
                }
                thirdTabListener = mThirdListener.bind(viewModel);
                if (mFirstListener == null) {
                    mFirstListener = new FirstTabClickListener();
                }
                firstTabListener = mFirstListener.bind(viewModel);
            }
            // 0x15 pairs the model and full-rebind bits with the item-list bit, and 0x19 pairs
            // them with the ship-list bit.
            itemListSelected = (dirtyFlags & 0x15L) != 0 && viewModel != null ? viewModel.isItemListSelected() : false;
            shipListSelected = (dirtyFlags & 0x19L) != 0 && viewModel != null ? viewModel.isShipListSelected() : false;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // firstTab shows the ship-list state, secondTab the item-list state and thirdTab the
            // info state.
            CompoundButtonBindingAdapter.setChecked(this.firstTab, shipListSelected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.firstTab.setOnClickListener(firstTabListener);
            this.secondTab.setOnClickListener(secondTabListener);
            this.thirdTab.setOnClickListener(thirdTabListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondTab, itemListSelected);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdTab, infoSelected);
        }
    }

    /**
     * Forwards clicks to the bound model's onShipClick. bind returns null for a null model, so the
     * listener is only installed while it has a model to call.
     */
    public static class FirstTabClickListener implements View.OnClickListener{
        private OrderHistoryDetailViewModel value;
        public FirstTabClickListener bind(OrderHistoryDetailViewModel value) {

            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onShipClick(view);
        }
    }

    /**
     * Same pattern, calling the model's onItemClick.
     */
    public static class SecondTabClickListener implements View.OnClickListener{
        private OrderHistoryDetailViewModel value;
        public SecondTabClickListener bind(OrderHistoryDetailViewModel value) {

            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onItemClick(view);
        }
    }

    /**
     * Same pattern, calling the model's onInfoClick.
     */
    public static class ThirdTabClickListener implements View.OnClickListener{
        private OrderHistoryDetailViewModel value;
        public ThirdTabClickListener bind(OrderHistoryDetailViewModel value) {

            this.value = value;
            return this.value == null ? null : this;
        }


        @Override
        public void onClick(View view) {
            this.value.onInfoClick(view);
        }
    }
}
