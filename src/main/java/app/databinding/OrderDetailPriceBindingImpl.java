/*
 * Fills the price row's three text views from a DeliveryChargeItem, formatting amount, tax and
 * quantity with their own string resources. Any of the three that is null is shown as empty text.
 * setViewModel and change notifications from the registered item set dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings acts when either bit is set, rereading all three values
 * and writing all three views together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvirel.monotarobasket.R;

@SuppressWarnings("unchecked")
public class OrderDetailPriceBindingImpl extends OrderDetailPriceBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No views are looked up by id: slot 0 is the root layout, 1 the amount, 2 the tax and 3 the
    // quantity, matching the casts in the private constructor.
    sViewsWithIds = null;
  }
  // views
  private final android.widget.RelativeLayout rootLayout;

  public OrderDetailPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OrderDetailPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the parameter order: quantityText comes from slot 3 and taxText
    // from slot 2.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.amountText.setTag(null);
    this.quantityText.setTag(null);
    this.taxText.setTag(null);
    setRootTag(root);
    // All views start pending so the first pass fills the three texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs in, collapsing earlier bits into the full-invalidation bit.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 20, the one setViewModel notifies, is accepted; the rest return false.
    if (20 == variableId) {
      setViewModel((com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeItem ViewModel) {
    // Moves observation in slot 0 to the new item so its notifications arrive at onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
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
        return onChangeViewModel((com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeItem ViewModel, int fieldId) {
    // Only field id 0 marks the item dirty; other ids return false and request nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under one lock so changes during this pass set bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelTax = null;
    java.lang.Integer viewModelQuantity = null;
    java.lang.Integer viewModelAmount = null;
    java.lang.String viewModelAmountStringPlaceholder = null;
    boolean viewModelTaxNonNull = false;
    com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeItem viewModel = this.viewModel;
    java.lang.String viewModelTaxStringPlaceholder = null;
    boolean viewModelAmountNonNull = false;
    boolean viewModelQuantityNonNull = false;
    java.lang.String viewModelQuantityStringPlaceholder = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // With no item all three values stay null, and each view gets empty text.
            if (viewModel != null) {
                // read viewModel.quantity
                viewModelQuantity = viewModel.getQuantity();
                // read viewModel.amount
                viewModelAmount = viewModel.getAmount();
                // read viewModel.tax
                viewModelTax = viewModel.getTax();
            }

                // read viewModel.amount != null
                viewModelAmountNonNull = (viewModelAmount) != (null);
                // read viewModel.tax != null
                viewModelTaxNonNull = (viewModelTax) != (null);
                // read viewModel.quantity != null
                viewModelQuantityNonNull = (viewModelQuantity) != (null);
        if((dirtyFlags & 0x3L) != 0) {
            // Branch bits are set only on the local copy and are not read later in this pass.
            if(viewModelAmountNonNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelTaxNonNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelQuantityNonNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // read viewModel.amount != null ? @string/format_detail_item_amount(viewModel.amount) : ""
        viewModelAmountStringPlaceholder = ((viewModelAmountNonNull) ? (amountText.getResources().getString(R.string.format_detail_item_amount, viewModelAmount)) : (""));
        // read viewModel.tax != null ? @string/format_tax(viewModel.tax) : ""
        viewModelTaxStringPlaceholder = ((viewModelTaxNonNull) ? (taxText.getResources().getString(R.string.format_tax, viewModelTax)) : (""));
        // read viewModel.quantity != null ? @string/format_quantity(viewModel.quantity) : ""
        viewModelQuantityStringPlaceholder = ((viewModelQuantityNonNull) ? (quantityText.getResources().getString(R.string.format_quantity, viewModelQuantity)) : (""));
    }
    // Example: amount 500, tax null and quantity 2 give amountText the format_detail_item_amount
    // string for 500, taxText empty text, and quantityText the format_quantity string for 2.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.amountText, viewModelAmountStringPlaceholder);
        TextViewBindingAdapter.setText(this.taxText, viewModelTaxStringPlaceholder);
        TextViewBindingAdapter.setText(this.quantityText, viewModelQuantityStringPlaceholder);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
