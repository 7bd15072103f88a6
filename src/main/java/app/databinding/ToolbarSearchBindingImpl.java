/*
 * Binds a BasketViewModel to the search toolbar's root. The root is shown only while the model's
 * isAvailable field holds true, and clicks on it go to onSearchClicked. The isAvailable field is
 * registered in slot 0 on each pass, so its changes set their own dirty bit. The bits are 0x1 for
 * isAvailable, 0x2 for a new model and 0x4 for full invalidation; visibility uses mask 0x7 and the
 * click listener uses 0x6.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ToolbarSearchBindingImpl extends ToolbarSearchBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the basket icon is looked up by id, in slot 1; slot 0 is the root.
    sViewsWithIds.put(com.elvirel.monotarobasket.R.id.ic_basket, 1);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;
  @Nullable
  private SearchClickListener mSearchClickListener;

  public ToolbarSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ToolbarSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation is bit 0x4, which is included in both masks executeBindings tests.
        mDirtyFlags = 0x4L;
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
    if (20 == variableId) {
      setViewModel((com.elvirel.monotarobasket.presentation.main.BasketViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.elvirel.monotarobasket.presentation.main.BasketViewModel ViewModel) {
    // The model itself is not observed; only its isAvailable field is, and it is registered in
    // executeBindings.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIsAvailable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsAvailable(androidx.databinding.ObservableField<java.lang.Boolean> IsAvailable, int fieldId) {
    // Field id 0 alone marks isAvailable dirty; other ids return false.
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
      dirtyFlags = mDirtyFlags;
      // Read and cleared together under the lock so later notifications get their own pass.
      mDirtyFlags = 0;
    }
    com.elvirel.monotarobasket.presentation.main.BasketViewModel viewModel = this.viewModel;
    int viewModelIsAvailableVisibility = 0;
    SearchClickListener viewModelOnSearchClickedAndroidViewViewOnClickListener = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAvailable = null;
    boolean viewModelIsAvailableGet = false;

    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.isAvailable
                viewModelIsAvailable = viewModel.isAvailable();
            }
            // Moves slot 0's observation to the current model's isAvailable field.
            updateRegistration(0, viewModelIsAvailable);

            // read viewModel.isAvailable.get()
            viewModelIsAvailableGet = safeUnbox(viewModelIsAvailable != null ? viewModelIsAvailable.get() : null);

        // A null model, field or value has unboxed to false by now, so the root will be GONE.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelIsAvailableGet) {
                    // These branch bits only mark the local copy and are not read later in this
                    // pass.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read viewModel.isAvailable.get() ? View.VISIBLE : View.GONE
        viewModelIsAvailableVisibility = ((viewModelIsAvailableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // Example: if only isAvailable fires, the flags are 0x1. 0x1 & 0x6 is zero, so the
        // listener is kept and only the visibility is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.onSearchClicked(_)
                viewModelOnSearchClickedAndroidViewViewOnClickListener = (((mSearchClickListener == null) ? (mSearchClickListener = new SearchClickListener()) : mSearchClickListener).setValue(viewModel));
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.rootLayout.setOnClickListener(viewModelOnSearchClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.rootLayout.setVisibility(viewModelIsAvailableVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public static class SearchClickListener implements android.view.View.OnClickListener{
    private com.elvirel.monotarobasket.presentation.main.BasketViewModel value;
    public SearchClickListener setValue(com.elvirel.monotarobasket.presentation.main.BasketViewModel value) {
      this.value = value;
      // Returning null for a null model makes setOnClickListener clear the root's handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSearchClicked(arg0);
    }
  }

}
