/*
 * Binds a CategorySettingItem to one category row, setting the category name, the icon, the enable
 * switch and the switch's enabled state and alpha, which depend on the push setting. setSettings
 * and each kind of change notification from the item set a distinct dirty bit, and executeBindings
 * reads only the getters whose bits are set before writing to the views. Toggling the switch
 * travels back through a CheckedChangeListener to onItemChecked, which hands the new state to the
 * item. Only passes that follow invalidateAll attach that listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageBindingKt;

import com.elvirel.monotarobasket.presentation.common.switchbutton.SilentSwitch;
import com.elvirel.monotarobasket.presentation.notificationsetting.CategorySettingItem;

public class NotificationSettingItemBinding extends NotificationSettingBinding implements app.ui.listener.CheckedChangeListener.CheckedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public NotificationSettingItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, icon, category name and switch. All of them are located
        // through binding tags, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationSettingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single observed item under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (SilentSwitch) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.categoryName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.enabledSwitch.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listener.CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that attaches the switch listener. It also satisfies
                // every read mask (0x9, 0xb, 0xd), so a full pass reloads all values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSettings(@Nullable CategorySettingItem Settings) {
        // Registers the item under local id 0 so that its property changes reach onFieldChange.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((CategorySettingItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(CategorySettingItem Settings, int fieldId) {
        // Maps item field ids to bits. Id 0 sets 0x1 (everything under the 0x1 masks), id 6 sets
        // 0x2 (push state only, via mask 0xb) and id 3 sets 0x4 (checked state only, via mask
        // 0xd). For example, a change with field id 3 yields flags 0x4, so only isEnabled is read
        // and only setChecked runs.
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
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemChecked(int i, android.widget.CompoundButton view, boolean arg3) {
        // localize variables for thread safety
        CategorySettingItem settings = this.mSettings;
        // With no item the toggle is dropped. The id argument i is not consulted.
        boolean settingsNotNull = (settings) != (null);
        if (settingsNotNull) {
            settings.applyCategoryEnabled(arg3);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        float iconImageAlpha = 0f;
        CategorySettingItem settings = this.mSettings;
        boolean settingsCategoryEnabled = false;
        boolean settingsPushEnabled = false;
        boolean settingsCategoryNameNotNull = false;
        java.lang.String settingsCategoryName = null;
        java.lang.String settingsIconUrl = null;
        java.lang.String labelTextValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // isEnabled feeds only the switch's checked state, so it is read when bit 0x1, 0x4 or
            // 0x8 is set.
            if ((dirtyFlags & 0xdL) != 0 && settings != null) {
                // read settings.categoryEnabled
                settingsCategoryEnabled = settings.isEnabled();
            }
            if((dirtyFlags & 0x9L) != 0) {

                    // The name and icon URL are read together when bit 0x1 or 0x8 is set. With no
                    // item both stay null.
                    if(settings != null) {
                            // read settings.categoryName
                            settingsCategoryName = settings.getCategoryName();
                            // read settings.iconUrl
                            settingsIconUrl = settings.getIconUrl();
                    }

                        // read settings.categoryName != null
                        settingsCategoryNameNotNull = (settingsCategoryName) != (null);
                    if((dirtyFlags & 0x9L) != 0) {
                        if(settingsCategoryNameNotNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }
            // Push state is read when bit 0x1, 0x2 or 0x8 is set. Without an item it stays false.
            // For example, pushEnabled true gives icon alpha 1.0, while false gives 0.5 and
            // disables both the name and the switch.
            if((dirtyFlags & 0xbL) != 0) {

                    if(settings != null) {
                            // read settings.pushEnabled
                            settingsPushEnabled = settings.isPushEnabled();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(settingsPushEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read settings.pushEnabled ? 1.0f : 0.5f
                    iconImageAlpha = ((settingsPushEnabled) ? (1.0f) : (0.5f));
            }
        }
        // A null category name is shown as an empty string instead of being passed to setText.
        if ((dirtyFlags & 0x9L) != 0) {
            // read settings.categoryName != null ? settings.categoryName : ""
            labelTextValue = ((settingsCategoryNameNotNull) ? (settingsCategoryName) : (""));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.categoryName.setEnabled(settingsPushEnabled);
            this.enabledSwitch.setEnabled(settingsPushEnabled);
            // View.setAlpha exists only from API 11, so older platforms keep the icon's default
            // alpha.
            if(getBuildSdkInt() >= 11) {

                this.arrowIcon.setAlpha(iconImageAlpha);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.categoryName, labelTextValue);
            // The icon URL is loaded into the view named arrowIcon. With no item the URL passed is
            // null.
            ImageBindingKt.loadImage(this.arrowIcon, settingsIconUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Writing the checked state from code happens before the listener is attached on the
            // first pass.
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, settingsCategoryEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when bit 0x8 is set, so the listener is attached after invalidateAll and
            // not on every item change. The inverse-binding listener is null because the switch
            // state flows back only through mCallback1.
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
