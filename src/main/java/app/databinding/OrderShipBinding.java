/*
 * Binds a shipment list screen: it shows or hides messageText according to
 * ShipDetailViewModel.isEmpty() and drives an included footer binding. The model arrives through
 * setShipItem, which registers it as local field 0. onChangeViewModel sets bit 1 for a
 * whole-object change and bit 4 for property 15, and invalidateAll sets bit 8. Any of these (mask
 * 13) recomputes the visibility. The included binding is handled as local field 1 in
 * onFieldChange, counted in hasPendingBindings, invalidated together with this binding and
 * executed at the end of each executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailViewModel;

public class OrderShipBinding extends FragmentOrderShipListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;


  static {
    // IncludedLayouts has four slots. view_order_ship_footer is included under the root (slot 0)
    // and placed at slot 2, and the recyclerView id maps to slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"view_order_ship_footer"}, new int[]{2}, new int[]{R.layout.view_order_ship_footer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  private final RelativeLayout rootLayout;
  private final TextView messageText;
  /**
   * Bits 1, 4 and 8 drive the visibility; bits 16 and 32 only record the isEmpty branch on a local
   * copy.
   */
  private long mDirtyFlags;

  public OrderShipBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private OrderShipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: field 0 is the model and field 1 the included binding, matching
    // onFieldChange.
    super(bindingComponent, root, 2, (ItemHeaderBinding) bindings[2],
        (RecyclerView) bindings[3]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.messageText = (TextView) bindings[1];
    this.messageText.setTag((Object) null);
    setRootTag(root);
    this.invalidateAll();
  }


  /**
   * An id-0 change from the included binding sets bit 2; that binding's own views are rebound by
   * executeBindingsOn at the end of each pass.
   */
  private boolean onChangeFooter(ItemHeaderBinding Footer, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }

      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeViewModel(ShipDetailViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }

      return true;
    } else if (fieldId == 15) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
      }

      return true;
    } else {
      return false;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The included binding's pending state counts too, so a dirty footer keeps this binding
    // reporting pending work.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    int messageTextVISIBLEViewMessageTextGONE = 0;
    ShipDetailViewModel viewModel = this.mDetail;
    boolean viewModelIsEmpty = false;
    // Mask 13 is 1|4|8: a new model, property 15 or full invalidation.
    if (((dirtyFlags & 13L) != 0L)) {


      if (viewModel != null) {
        // read viewModel.isEmpty()
        viewModelIsEmpty = viewModel.isEmpty();
      }
      if ((dirtyFlags & 13L) != 0) {
        if (viewModelIsEmpty) {
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }
      }
      // read viewModel.isEmpty() ? View.VISIBLE : View.GONE
      messageTextVISIBLEViewMessageTextGONE = ((viewModelIsEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: isEmpty() true gives View.VISIBLE and the message appears; false, or a null model,
    // gives View.GONE.
    if ((dirtyFlags & 13L) != 0) {

      this.messageText.setVisibility(messageTextVISIBLEViewMessageTextGONE);
    }
    // batch finished
    executeBindingsOn(this.headerBinding);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ShipDetailViewModel) object, fieldId);
      case 1 :
        return onChangeFooter((ItemHeaderBinding) object, fieldId);
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    }
    // Invalidating the included binding as well makes a full refresh cover the footer's views.
    this.headerBinding.invalidateAll();

    requestRebind();
  }

  @Override
  public void setShipItem(@Nullable ShipDetailViewModel shipItem) {
    // Moves the listener to the new item before storing it, so a replaced item no longer dirties
    // this binding.
    updateRegistration(0, shipItem);
    this.mDetail = shipItem;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies listeners of property id 20 once bit 1 is set.
    notifyPropertyChanged(20);
    super.requestRebind();
  }


  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): footer
      flag 2 (0x4L): viewModel property 15
      flag 3 (0x8L): null
      flag 4 (0x10L): !viewModel.isEmpty()
      flag 5 (0x20L): viewModel.isEmpty()
    flag mapping end*/
}
