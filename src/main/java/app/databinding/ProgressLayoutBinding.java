/*
 * Shows the progress layout root while the bound ProgressState's loading ObservableBoolean is true
 * and sets it to GONE otherwise. setState only stores the state and sets dirty bit 0x2.
 * executeBindings registers the state's loading object in slot 0, so toggling that boolean calls
 * onVisibilityChanged, sets 0x1 and leads to another bind. Replacing the whole state goes through
 * setState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;

public class ProgressLayoutBinding extends ProgressStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // The ProgressBar has no binding expression and is found by id at index 1; index 0 is the
        // root.
        sViewIds.put(R.id.progress_bar, 1);
    }
    // views
    private final android.widget.RelativeLayout progressLayout;
    // dirty flag: 0x1 state.loading, 0x2 state, 0x4 invalidate all
    private  long mDirtyFlags = -1L;
    
    public ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIds));
    }
    private ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which executeBindings fills with state.getLoading().
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.progressLayout = (android.widget.RelativeLayout) bindings[0];
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces pending bits and is inside the 0x7 mask, so visibility is reapplied
                // on the next pass.
                mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading boolean; only field 0 sets 0x1, and other field ids return
                // false.
                return onVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableBoolean Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(com.elvirel.monotarobasket.presentation.common.progress.ProgressState State) {
        // The state object itself is not observed; only its loading boolean is, and that is
        // registered later in executeBindings.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvirel.monotarobasket.presentation.common.progress.ProgressState State = mState;
        androidx.databinding.ObservableBoolean stateLoading = null;
        boolean stateLoadingGet = false;
        int stateLoadingVisVISIBLEGONE = 0;

        // Mask 0x7 covers a loading change, a state change and invalidate all.
        if ((dirtyFlags & 0x7L) != 0) {
                if (State != null) {
                    // read state.loading
                    stateLoading = State.getLoading();
                }

                // Re-registering on every pass keeps slot 0 following the current state's loading
                // object. A null state leaves stateLoading null, which drops the previous
                // listener.
                updateRegistration(0, stateLoading);

                // A null state or null loading leaves stateLoadingGet false, so the layout ends up
                // GONE.
                if (stateLoading != null) {
                    // read state.loading.get()
                    stateLoadingGet = stateLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(stateLoadingGet) {
                        // These branch bits are set on the local copy only; nothing below reads
                        // them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read state.loading.get() ? View.VISIBLE : View.GONE
                stateLoadingVisVISIBLEGONE = stateLoadingGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: loading true makes the root VISIBLE; loading false, or no state, makes it
            // GONE.
            this.progressLayout.setVisibility(stateLoadingVisVISIBLEGONE);
        }
    }
}
