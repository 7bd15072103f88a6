/*
 * Shows or hides the whole error layout according to the bound WebViewModel. setViewModel
 * registers the model in observable slot 0 and marks it dirty. A later property change reported on
 * field 0 or 16 sets a dirty bit through onSummaryChanged. executeBindings then reads
 * isPageLoading() once and sets the root to VISIBLE or GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;

public class OrderErrorBinding extends OrderInfoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        // No included layouts; the two id-mapped views take indexes 1 and 2, and index 0 of the
        // three-slot bindings array is the root.
        sIncludes = null;
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.elvirel_sorry_image, 1);
        sViewIds.put(R.id.error_message, 2);
    }
    // dirty flag: 0x1 view model, 0x2 page loading, 0x4 invalidate all
    private  long mDirtyFlags = -1L;
    
    public OrderErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private OrderErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable slot, 0, that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root's mapping tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings applies visibility even before
        // any model is set.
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
                // Plain assignment replaces pending bits with 0x4, which the 0x7 mask in
                // executeBindings still covers.
                mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered by setViewModel; other slots are not used,
                // so they report no change.
                return onSummaryChanged((app.basket.factory.WebViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSummaryChanged(app.basket.factory.WebViewModel Summary, int fieldId) {
        switch (fieldId) {
            // Field 0 means the whole object changed; by the flag legend, field 16 sets the
            // page-loading bit. Any other field returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.basket.factory.WebViewModel ViewModel) {
        // Registering first moves slot 0's listener from the previous model to this one, so later
        // changes on it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.basket.factory.WebViewModel Summary = mViewModel;
        boolean viewModelIsPageLoading = false;
        int viewModelIsPageLoadingViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null model leaves viewModelIsPageLoading false, so the root ends up GONE.
                if (Summary != null) {
                    // read viewModel.isPageLoading()
                    viewModelIsPageLoading = Summary.isPageLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsPageLoading) {
                        // 0x10 and 0x8 record which branch was taken on the local copy only;
                        // nothing below reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.isPageLoading() ? View.VISIBLE : View.GONE
                viewModelIsPageLoadingViewVISIBLEViewGONE1 = viewModelIsPageLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with isPageLoading() true the root becomes VISIBLE; with false or no model
            // it becomes GONE.
            this.mRoot.setVisibility(viewModelIsPageLoadingViewVISIBLEViewGONE1);
        }
    }
}
