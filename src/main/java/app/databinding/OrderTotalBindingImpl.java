/*
 * Shows an order's total and tax, each as a formatted string or an empty one. setItem and the
 * item's notifications set bit 0x1, and invalidateAll sets 0x2. executeBindings takes those bits,
 * reads both amounts and picks a text for each. Bits 0x4 to 0x20 exist only within one pass and
 * record which branch each amount took, so only a shown string is formatted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals;

public class OrderTotalBindingImpl extends OrderTotalBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // txt_total has no bound value and is found by id into slot 3. Slots 1 and 2 hold the bound
    // total and tax views.
    sViewsWithIds.put(R.id.txt_total, 3);
  }

  private final RelativeLayout mboundView0;

  public OrderTotalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private OrderTotalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one observable slot, which holds the OrderTotals item registered in setItem.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.totalAmount.setTag(null);
    this.taxAmount.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 passes the 0x3 checks in executeBindings, so the first pass binds both texts
        // even with no item.
        mDirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((OrderTotals) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(OrderTotals Item, int fieldId) {
    // Field id 0 means every property of the item may have changed; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable OrderTotals Item) {
    // Registers the item in slot 0 so its notifications reach onChangeItem.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so a change during binding schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemTotalAmount = 0;
    int itemTaxAmount = 0;
    boolean hasTotalAmount = false;
    boolean hasTaxAmount = false;
    OrderTotals Item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves both amounts at 0, so both texts become empty.
            if (Item != null) {
                itemTotalAmount = Item.getTotalAmount();
                itemTaxAmount = Item.getTotalTax();
            }

            // Only positive amounts are shown; 0 or a negative amount gives an empty string.
            hasTotalAmount = itemTotalAmount > 0;
            hasTaxAmount = itemTaxAmount > 0;
        if((dirtyFlags & 0x3L) != 0) {
            if(hasTotalAmount) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(hasTaxAmount) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // Bit 0x20 (tax above 0) formats the tax, so a tax of 100 fills format_tax with 100. Bit 0x8
    // does the same for the total with format_total_amount.
    java.lang.String taxText = ((dirtyFlags & 0x20L) != 0) ? taxAmount.getResources().getString(R.string.format_tax, itemTaxAmount) : null;
    java.lang.String totalText = ((dirtyFlags & 0x8L) != 0) ? totalAmount.getResources().getString(R.string.format_total_amount, itemTotalAmount) : null;
    java.lang.String totalAmountValue = null;
    java.lang.String taxAmountValue = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // For a total of 1200 and a tax of 0, totalAmount gets the formatted 1200 and taxAmount
        // gets an empty string.
        totalAmountValue = hasTotalAmount ? totalText : "";
        taxAmountValue = hasTaxAmount ? taxText : "";
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.totalAmount, totalAmountValue);
        TextViewBindingAdapter.setText(this.taxAmount, taxAmountValue);
    }
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
