/*
 * Turns a TitleItem's labelResId into text. A positive id is resolved as a string resource through
 * the root view's Context. Zero, a negative id or a null model yields an empty string.
 * setViewModel registers the model as local field 0 and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings recomputes and sets the label whenever either bit is set (mask 3).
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

import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.TitleItem;

public class OrderDetailStatusBinding extends OrderDetailStatusBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;


  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags;

  public OrderDetailStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OrderDetailStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RelativeLayout) bindings[0],
        (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag((Object) null);
    this.textView.setTag((Object) null);
    setRootTag(root);
    this.invalidateAll();
  }


  private boolean onChangeViewModel(TitleItem ViewModel, int fieldId) {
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
    // Defaults to 0, so a null model takes the empty-string branch.
    int viewModelLabelResId = 0;
    boolean viewModelLabelResIdGT0 = false;
    java.lang.String viewModelIsNotNullDotLabelResIdGContextGetStringViewModelLabelResId = null;
    java.lang.String labelText = null;
    TitleItem viewModel = this.mViewModel;
    // Both rebind reasons, a new or changed model and full invalidation, lead here through mask 3.
    if (((dirtyFlags & 3L) != 0L)) {






      if (viewModel != null) {
        // read viewModel.labelResId
        viewModelLabelResId = viewModel.getLabelResId();
      }


      // read viewModel.labelResId > 0
      viewModelLabelResIdGT0 = (viewModelLabelResId) > (0);
      // Always true inside this block, because it repeats the enclosing mask. Bits 4 and 8 only
      // mark the branch on the local copy.
      if ((dirtyFlags & 3L) != 0) {
        if (viewModelLabelResIdGT0) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      // Only ids above 0 are looked up, so 0 never reaches getString, which throws
      // Resources.NotFoundException for an id that does not exist. The lookup uses the root view's
      // Context, so the string follows that Context's resources, such as its locale.
      if (viewModelLabelResIdGT0) {
        // read getString(viewModel.labelResId)
        viewModelIsNotNullDotLabelResIdGContextGetStringViewModelLabelResId = this.getRoot().getContext().getString(viewModelLabelResId);
      }
    }
    // Example: labelResId 0 gives ""; a positive id gives the string the getString call above
    // returned.
    if ((dirtyFlags & 3L) != 0) {

      // read viewModel.labelResId > 0 ? getString(viewModel.labelResId) : ""
      labelText = ((viewModelLabelResIdGT0) ? (viewModelIsNotNullDotLabelResIdGContextGetStringViewModelLabelResId) : (""));
    }
    if ((dirtyFlags & 3L) != 0) {

      TextViewBindingAdapter.setText(this.textView, labelText);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((TitleItem) object, fieldId);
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
  public void setViewModel(@Nullable TitleItem viewModel) {
    // Moves the change listener from any previous model to this one before the model is stored.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // Notifies listeners of property id 20 after bit 1 is set.
    notifyPropertyChanged(20);
    super.requestRebind();
  }


  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
      flag 2 (0x4L): viewModel.labelResId <= 0
      flag 3 (0x8L): viewModel.labelResId > 0
    flag mapping end*/
}
