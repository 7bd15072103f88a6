/*
 * Binds one notification time-range row to a NotificationTimeRangeViewModel. The start and end
 * texts and the range spinner are enabled or disabled together, the spinner is dimmed and its
 * selection follows the model, and spinner picks go back to the model. setSetting registers the
 * model as observed field 0, so its property changes arrive in onFieldChange and set dirty bits.
 * executeBindings then reads those bits and touches only the affected views. The spinner listener
 * is attached once, on the full rebind that the constructor requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import app.ui.listener.ItemSelectedListener;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationTimeRangeViewModel;

public class NotificationSettingItemBindingImpl extends NotificationSettingBinding2 implements ItemSelectedListener.ItemSelectedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 4 to 6 hold these id'd views, while
     * slots 0 to 3 are the views whose binding tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_notification_time, 4);
        sViewsWithIds.put(R.id.title_notification_notify_info_time, 5);
        sViewsWithIds.put(R.id.value_switch_hide, 6);
    }
    /**
     * Adapter-level listener that routes spinner selections to onItemChosen with source id 1.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback1;

    // Bit 0x1: setting, 0x2: its enabled state, 0x4: its selection, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public NotificationSettingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root, the three tagged views and the three id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationSettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, which setSetting uses for the model.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (Spinner) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Switch) bindings[6]
            );
        // Binding tags are only needed while mapBindings locates the views, so they are cleared
        // once the views are held in fields.
        this.startTimeText.setTag(null);
        this.endTimeText.setTag(null);
        this.rangeSpinner.setTag(null);
        this.rangeLayout.setTag(null);

        setRootTag(root);
        mCallback1 = new ItemSelectedListener(this, 1);
        // Starts with only the full-rebind bit, so the first executeBindings sets the enabled
        // state, the selection and the spinner listener.
        invalidateAll();
    }

    /**
     * Turns a change report from the observed model into dirty bits: field id 0 marks the whole
     * model, and ids 6 and 18 mark the enabled and selection properties. Any other id returns
     * false, so no rebind is requested.
     */
    private boolean onChangeSetting(NotificationTimeRangeViewModel setting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit still waits for executeBindings.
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
            // Assigns rather than ORs, because the full-rebind bit alone passes every mask in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setSetting, is observed; reports for any
        // other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSetting((NotificationTimeRangeViewModel) object, fieldId);
    }

    @Override
    public final void onItemChosen(int sourceId, AdapterView parent, View view, int position, long id) {
        // Reads the model at selection time, so a pick made while no model is set does nothing.
        NotificationTimeRangeViewModel setting = this.Setting;
        if (setting != null) {
            setting.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void setSetting(NotificationTimeRangeViewModel Setting) {
        // Registering under field 0 moves observation to the new model, so only the current
        // model's changes reach onFieldChange.
        this.updateRegistration(0, Setting);
        this.Setting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes reported during binding set fresh
        // bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float alpha = 0f;
        NotificationTimeRangeViewModel setting = this.Setting;
        boolean enabled = false;
        int index = 0;

        // 0xf covers every input bit; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines the model, selection and full-rebind bits. For example, a field 18
            // report sets 0x4, and 0x4 & 0xd is nonzero, so the selected position is reread. With
            // a null model the index stays 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (setting != null) {
                        index = setting.getSelectedPosition();
                    }
            }

            // 0xb combines the model, enabled and full-rebind bits. A field 6 report sets 0x2,
            // which passes this mask but not 0xd, so only the enabled state is refreshed. A null
            // model leaves enabled false.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (setting != null) {
                        enabled = setting.isSwitchEnabled();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(enabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // An enabled row draws the spinner fully opaque; a disabled one draws it at
                    // half alpha.
                    alpha = ((enabled) ? (1.0f) : 0.5f);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.startTimeText.setEnabled(enabled);
            this.endTimeText.setEnabled(enabled);
            this.rangeSpinner.setEnabled(enabled);
            // View.setAlpha exists from API level 11, so older builds skip the dimming.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.rangeSpinner.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AdapterViewBindingAdapter.setSelection(this.rangeSpinner, index);
        }
        // Only the full-rebind bit attaches the listener, so it is set once rather than on every
        // model change.
        if ((dirtyFlags & 0x8L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.rangeSpinner, mCallback1, null, null);
        }
    }
}
