/*
 * Binds a CouponViewModel to the coupon list layout and shows one text view only while the model
 * reports itself empty. setCoupon and observed changes on the model set bits in mDirtyFlags and
 * request a rebind. executeBindings later swaps those bits out under the lock, reads isEmpty once
 * and sets the view's visibility. invalidateAll runs from the constructor, so the first pass
 * applies the current state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.coupon.CouponViewModel;

public class CouponListBindingImpl extends CouponListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 2–6 of the array that mapBindings fills. Slots 0 and 1 are
        // the root and the bound text view, which are found through their binding tags rather than
        // by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.header_icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public CouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 slots, one per view the layout exposes, then delegates to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the coupon model is observed, under local
        // id 0. Each array cast must match the slot number assigned in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which executeBindings' 0x7 mask treats like any other change,
                // so the next pass recomputes the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this stays true from construction until the
            // first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCoupon(@Nullable CouponViewModel Coupon) {
        // Registers the new model under local id 0 so that its change notifications arrive in
        // onFieldChange with that id.
        updateRegistration(0, Coupon);
        this.coupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners that variable id 20 changed, then schedules the
        // rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCoupon((CouponViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoupon(CouponViewModel Coupon, int fieldId) {
        // Field id 0 marks bit 0x1 and field id 15 marks bit 0x2. Both fall inside the 0x7 mask,
        // so either one recomputes visibility. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean couponEmpty = false;
        int couponEmptyViewGONEViewVISIBLE = 0;
        CouponViewModel coupon = this.coupon;

        if ((dirtyFlags & 0x7L) != 0) {

                    // A null model leaves couponEmpty false, which hides the text view.
                    if(coupon != null) {
                            // read coupon.empty
                            couponEmpty = coupon.isEmpty();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(couponEmpty) {
                            // These bits are set only on the local copy and vanish when the method
                            // returns.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read coupon.empty ? View.VISIBLE : View.GONE
                    couponEmptyViewGONEViewVISIBLE = ((couponEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(couponEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
