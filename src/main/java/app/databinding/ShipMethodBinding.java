/*
 * Concrete binding for a layout with no bound variables: it maps the root and two text views and
 * passes them to ItemHeaderBinding. The dirty-flag cycle still runs. invalidateAll sets bit 0x1
 * and requests a rebind, and executeBindings simply clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;

public class ShipMethodBinding extends ItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_yamato, 1);
        sViewsWithIds.put(R.id.txt_direct, 2);
    }

    public ShipMethodBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShipMethodBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false. Slot 0 is the root, and slots 2 and 1 are the two text views from the id map
        // above.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; clearing the flags lets hasPendingBindings
        // report false after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
