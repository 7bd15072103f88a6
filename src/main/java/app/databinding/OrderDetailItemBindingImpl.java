/*
 * Binds a DeliveryChargeHeaderItem to a two-view row by copying the item's text into amountText.
 * setViewModel and change notifications from the registered item set dirty bit 0x1, and
 * invalidateAll sets 0x2. Either bit makes executeBindings reread the text and apply it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class OrderDetailItemBindingImpl extends OrderDetailItemBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No view is looked up by id: mapBindings fills slot 0 with the root container and slot 1 with
    // amountText.
    sViewsWithIds = null;
  }

  public OrderDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private OrderDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.container.setTag(null);
    this.amountText.setTag(null);
    setRootTag(root);
    // Everything starts pending so the first pass sets the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces the field's all-ones start value and any earlier bits with the
        // single full-invalidation bit.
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
    // Accepts only variable id 20, the id setViewModel notifies; other ids return false.
    if (20 == variableId) {
      setViewModel((com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeHeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeHeaderItem ViewModel) {
    // Registers the new item in slot 0 so its notifications arrive at onFieldChange.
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
        return onChangeViewModel((com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeHeaderItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeHeaderItem ViewModel, int fieldId) {
    // Field id 0 alone marks the item dirty and returns true; any other id returns false, so no
    // rebind is requested.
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
      // Swapped out under the lock so notifications during the pass set new bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelText = null;
    com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeHeaderItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {

            // With no item the text stays null and is passed to setText as such.
            if (viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.amountText, viewModelText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
