/*
 * Concrete binding for one sale notification row that shows a SaleSettingItem's icon and enabled
 * state and reports switch toggles back to it. setViewModel and model field changes set bits in
 * mDirtyFlags. executeBindings takes and clears them under the lock and reloads the icon only when
 * a new model or a full rebind is pending. It re-sets the switch on any pending change. The single
 * CheckedChangeListener is built with this binding as its callback and attached on a full rebind,
 * and onItemChecked passes toggles to onAllToggled on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.ui.listener.CheckedChangeListener;
import app.ui.binding.ImageBindingKt;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.common.switchbutton.SilentSwitch;
import com.elvirel.monotarobasket.presentation.notificationsetting.SaleSettingItem;

public class SwitchItemBinding extends NotificationSettingRowBinding implements CheckedChangeListener.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_special_price, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.title_authorization, 5);
        sViewsWithIds.put(R.id.description, 6);
    }

    // 0x1: view model or its property 0, 0x2: property 1, 0x4: full rebind
    private long mDirtyFlags;

    public SwitchItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SwitchItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field, the model. Slot 1 is the icon, slot 2 the switch and slot 0 the root;
        // slots 3 to 6 come from the id map above.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (SilentSwitch) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.notifySwitch.setTag(null);
        setRootTag(root);
        this.mCheckedListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    /**
     * Field 0 sets 0x1 and field 1 sets 0x2; other fields return false and leave the flags
     * unchanged.
     */
    private boolean onChangeSwitchFlags(final SaleSettingItem switchFlags, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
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
            // 0x4 alone is the full-rebind bit, the only one that attaches the listener, and it
            // also reloads the icon.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSwitchFlags((SaleSettingItem) object, fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(final SaleSettingItem viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onItemChecked(final int id, final CompoundButton view, final boolean isChecked) {
        SaleSettingItem viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onAllToggled(isChecked);
        }
    }

    private final CompoundButton.OnCheckedChangeListener mCheckedListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean switchEnabled = false;
        String switchFlagsIconUrl = null;
        final SaleSettingItem viewModel = this.viewModel;
        // 0x7 is every bit, so any pending change re-reads isEnabled, while only 0x5 (a new model
        // or a full rebind) also re-reads the icon URL. For example, a change to field 1 leaves
        // 0x2, which passes 0x7 but not 0x5, so the switch is reset and the icon is not reloaded.
        final long dirtyFlagsSwitchFlags = dirtyFlags & 0x7L;
        if (dirtyFlagsSwitchFlags != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    switchFlagsIconUrl = viewModel.getIconUrl();
                }
            }
            // With a null model the switch falls back to unchecked.
            if (viewModel != null) {
                switchEnabled = viewModel.isEnabled();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null URL is passed through when there is no model.
            ImageBindingKt.loadImage(this.iconImage, switchFlagsIconUrl);
        }
        if (dirtyFlagsSwitchFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notifySwitch, switchEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners attach only on a full rebind, so replacing the model keeps the same
            // listener, which reads this.viewModel when a toggle happens.
            CompoundButtonBindingAdapter.setListeners(this.notifySwitch, mCheckedListener, null);
        }
    }
}
