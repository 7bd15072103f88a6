/*
 * Concrete binding that keeps three notification switches in step with a ShipSettingViewModel in
 * both directions. setViewModel and model property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and refreshes only the
 * switches whose bits are set. User toggles come in through three CheckedChangeListener instances
 * built with this binding as their callback, and onItemChecked forwards each one to the matching
 * view model method. Every access to mDirtyFlags is synchronized on the binding, so a bit set
 * while executeBindings runs is not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.ui.listener.CheckedChangeListener;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.common.switchbutton.SilentSwitch;
import com.elvirel.monotarobasket.presentation.notificationsetting.ShipSettingViewModel;

public class NotificationSettingsContentBinding extends NotificationSettingsBinding implements CheckedChangeListener.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 3 are not in
     * this map; the private constructor uses them for the root layout and the three switches.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ship_notice, 4);
        sViewsWithIds.put(R.id.shipment_title, 5);
        sViewsWithIds.put(R.id.layout_delay_in_shipment, 6);
        sViewsWithIds.put(R.id.delay_title, 7);
        sViewsWithIds.put(R.id.layout_arrival, 8);
        sViewsWithIds.put(R.id.arrival_title, 9);
    }

    private final LinearLayout mShipNoticeLayout;
    // 0x1: view model or its property 0, 0x2/0x4/0x8: properties 5/4/2, 0x10: full rebind
    private long mDirtyFlags;

    public NotificationSettingsContentBinding(final DataBindingComponent bindingComponent, final View root) {
        // Ten slots, indices 0 to 9, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Field count 1 means one observable, the view model as local field 0, can be registered.
        // Slots 3, 2 and 1 become the arrival, delay and notice switches, and the base constructor
        // keeps only those switches.
        super(bindingComponent, root, 1
                , (SilentSwitch) bindings[3]
                , (TextView) bindings[9]
                , (SilentSwitch) bindings[2]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[4]
                , (SilentSwitch) bindings[1]
                , (TextView) bindings[5]
        );
        // Starts with every bit set; invalidateAll below replaces this with the full-rebind bit
        // 0x10 before any bindings run.
        this.mDirtyFlags = -1L;
        this.mArrivalSwitch.setTag("arrivalNotice");
        this.mShipDelaySwitch.setTag("shipDelay");
        this.mShipNoticeLayout = (LinearLayout) bindings[0];
        // Clears the tag the data binding layout put on this view, now that it has been mapped.
        this.mShipNoticeLayout.setTag(null);
        this.mShipNoticeSwitch.setTag("shipNotice");
        setRootTag(root);
        // The ids 3, 1 and 2 given here are the values onItemChecked switches on for arrival,
        // notice and delay.
        this.mArrivalListener = new CheckedChangeListener(this, 3);
        this.mShipNoticeListener = new CheckedChangeListener(this, 1);
        this.mShipDelayListener = new CheckedChangeListener(this, 2);
        invalidateAll();
    }

    /**
     * Turns a view model property change into a dirty bit: field 0 sets 0x1, field 5 sets 0x2,
     * field 4 sets 0x4 and field 2 sets 0x8. Any other field id returns false, telling the base
     * class nothing here changed.
     */
    private boolean onChangeSwitchFlags(final ShipSettingViewModel switchFlags, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x10 alone forces every switch value to be re-read and
            // the listeners to be attached.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the view model registered in setViewModel, and the field count
                // of 1 allows no other.
                return onChangeSwitchFlags((ShipSettingViewModel) object, fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(final ShipSettingViewModel viewModel) {
        // Registering before storing moves the change observer from any old model to the new one;
        // a null model only unregisters.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(final int id, final CompoundButton view, final boolean isChecked) {
        switch (id) {
            case 1: {
                ShipSettingViewModel viewModel = this.mViewModel;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onCheckedChangedShipNotice(isChecked);
                    break;
                }
                break;
            }
            case 2: {
                ShipSettingViewModel viewModel = this.mViewModel;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onCheckedChangedShipDelay(isChecked);
                    break;
                }
                break;
            }
            case 3: {
                ShipSettingViewModel viewModel = this.mViewModel;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onCheckedChangedArrivalNotice(isChecked);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Created once in the constructor and attached to the switches only on a full rebind, so the
     * same instances stay installed.
     */
    private final CompoundButton.OnCheckedChangeListener mArrivalListener;
    private final CompoundButton.OnCheckedChangeListener mShipNoticeListener;
    private final CompoundButton.OnCheckedChangeListener mShipDelayListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means changes that arrive after
            // this point set fresh bits and lead to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean switchExecuted2 = false;
        final ShipSettingViewModel viewModel = this.mViewModel;
        boolean switchShipNoticeEnabled = false;
        boolean switchShipDelayEnabled = false;
        // 0x1F covers every bit, so the model is read on any pending change; if a bit is set but
        // the model is null, the switches fall back to unchecked.
        final long dirtyFlagsSwitchFlags = dirtyFlags & 0x1FL;
        if (dirtyFlagsSwitchFlags != 0L) {
            // Each mask is 0x10 | 0x1 plus one property bit: 0x15 adds 0x4 for the delay switch,
            // 0x13 adds 0x2 for notice and 0x19 adds 0x8 for arrival. For example, a change to
            // field 4 leaves only 0x4 set, so 0x4 & 0x15 is nonzero while 0x13 and 0x19 miss, and
            // only the delay switch is reset.
            if ((dirtyFlags & 0x15L) != 0L) {
                if (viewModel != null) {
                    switchShipDelayEnabled = viewModel.isShipDelayEnabled();
                }
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                if (viewModel != null) {
                    switchShipNoticeEnabled = viewModel.isShipNoticeEnabled();
                }
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                if (viewModel != null) {
                    switchExecuted2 = viewModel.isArrivalNoticeEnabled();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mArrivalSwitch, switchExecuted2);
        }
        // Listeners are attached only on a full rebind. setViewModel sets 0x1, not 0x10, so a new
        // model keeps the listeners already in place, and they read mViewModel when a toggle
        // happens.
        if ((dirtyFlags & 0x10L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.mArrivalSwitch, mArrivalListener, null);
            CompoundButtonBindingAdapter.setListeners(this.mShipDelaySwitch, mShipDelayListener, null);
            CompoundButtonBindingAdapter.setListeners(this.mShipNoticeSwitch, mShipNoticeListener, null);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mShipDelaySwitch, switchShipDelayEnabled);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mShipNoticeSwitch, switchShipNoticeEnabled);
        }
    }
}
