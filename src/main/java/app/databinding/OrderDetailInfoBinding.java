/*
 * Shows a ContentItem's content in titleText of an order-detail row. The item lives in the
 * superclass field mDetailItem. setDetailItem registers it as local field 0 and stores it. A
 * field-id-0 change from the item sets bit 1, and invalidateAll sets bit 2. executeBindings
 * rereads the content when either bit is set (mask 3). A null item or null content passes null to
 * the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentItem;

public class OrderDetailInfoBinding extends OrderDetailItemBinding3  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;


  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags;

  public OrderDetailInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots with no ids or includes: slot 0 is the root layout and slot 1 the title text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OrderDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RelativeLayout) bindings[0],
        (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag((Object) null);
    this.titleText.setTag((Object) null);
    setRootTag(root);
    this.invalidateAll();
  }


  /**
   * Only a whole-object change (field id 0) dirties the binding; property-specific ids return
   * false and cause no rebind.
   */
  private boolean onChangeViewModel(ContentItem ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    java.lang.String viewModelContent = null;
    // Reads the item stored by setDetailItem, snapshotted once so the whole pass uses the same
    // object.
    ContentItem viewModel = this.mDetailItem;
    if (((dirtyFlags & 3L) != 0L)) {



      if (viewModel != null) {
        // read viewModel.content
        viewModelContent = viewModel.getContent();
      }
    }
    if ((dirtyFlags & 3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, viewModelContent);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ContentItem) object, fieldId);
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  public void setDetailItem(@Nullable ContentItem detailItem) {
    // Re-registering drops the listener on any previous item, so only the current item's changes
    // reach onChangeViewModel.
    updateRegistration(0, detailItem);
    this.mDetailItem = detailItem;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies listeners of property id 20 once the new item is stored and bit 1 is set.
    notifyPropertyChanged(20);
    super.requestRebind();
  }


  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
