/*
 * Shows an OrderFormNumber's formNo in formText, falling back to an empty string when the model or
 * its formNo is null. setViewModel registers the model as local field 0, so a whole-object change
 * from it (field id 0) sets bit 1 through onChangeViewModel. invalidateAll sets bit 2.
 * executeBindings recomputes the text whenever either bit is set (mask 3).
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

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderFormNumber;

public class OrderDetailFormBinding extends OrderDetailFormBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;


  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // txt_ro_form maps to slot 2, which the superclass receives as its second TextView; formText
    // is slot 1.
    sViewsWithIds.put(R.id.txt_ro_form, 2);
  }

  /**
   * Only bits 1 and 2 ever reach this field; bits 4 and 8 are set on a local copy during
   * executeBindings to record which branch of the null check was taken.
   */
  private long mDirtyFlags;

  public OrderDetailFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OrderDetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RelativeLayout) bindings[0],
        (TextView) bindings[2], (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag((Object) null);
    this.formText.setTag((Object) null);
    setRootTag(root);
    this.invalidateAll();
  }


  private boolean onChangeViewModel(OrderFormNumber ViewModel, int fieldId) {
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
    boolean viewModelFormNoIsNotNull = false;
    java.lang.String viewModelFormNo = null;
    java.lang.String formTextValue = null;
    OrderFormNumber viewModel = this.mViewModel;
    if (((dirtyFlags & 3L) != 0L)) {


      if (viewModel != null) {
        // read viewModel.formNo
        viewModelFormNo = viewModel.getFormNo();
      }
      // read viewModel.formNo != null
      viewModelFormNoIsNotNull = (viewModelFormNo) != (null);
      // Always true here, because the enclosing test uses the same mask. The 4 and 8 bits are set
      // on the local copy, so they never reach mDirtyFlags.
      if ((dirtyFlags & 3L) != 0) {
        if (viewModelFormNoIsNotNull) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
    }
    // Example: a formNo of "A-12" shows "A-12". A null model leaves formNo null, so formText gets
    // "" rather than null.
    if ((dirtyFlags & 3L) != 0) {

        // read viewModel.formNo != null ? viewModel.formNo : ""
        formTextValue = ((viewModelFormNoIsNotNull) ? (viewModelFormNo) : (""));
    }
    if ((dirtyFlags & 3L) != 0) {

      TextViewBindingAdapter.setText(this.formText, formTextValue);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((OrderFormNumber) object, fieldId);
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
  public void setViewModel(@Nullable OrderFormNumber viewModel) {
        // Registering before storing moves the listener from the previous model to the new one, so
        // a replaced model no longer dirties this binding.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies listeners of property id 20 after the model is stored and bit 1 is set.
    notifyPropertyChanged(20);
    super.requestRebind();
  }


  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
      flag 2 (0x4L): viewModel.formNo == null
      flag 3 (0x8L): viewModel.formNo != null
    flag mapping end*/
}
