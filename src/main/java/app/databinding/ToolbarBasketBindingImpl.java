/*
 * Drives the basket toolbar from a BasketViewModel. The root is shown only while the model's
 * isLoggedIn field holds true, and clicks on it go to onBasketClicked. The title shows the cart
 * item count's string value, using that count's own visibility. Both observable fields are
 * registered in slots 0 and 1 on each pass, so a change sets its own bit and only the dependent
 * outputs are recomputed. The bits are 0x1 for isLoggedIn, 0x2 for cartItemCount, 0x4 for a new
 * model and 0x8 for full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ToolbarBasketBindingImpl extends ToolbarBasketBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the basket icon is looked up by id, in slot 2; slot 0 is the root and slot 1 the title.
    sViewsWithIds.put(com.elvirel.monotarobasket.R.id.ic_basket, 2);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;
  @Nullable
  private CartClickListener mCartClickListener;

  public ToolbarBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed, one for each observable field read in executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.title.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation is bit 0x8 here, and every mask tested in executeBindings includes it.
        mDirtyFlags = 0x8L;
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
    // The model itself is not registered for changes; only its two fields are, and that happens in
    // executeBindings.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 carries isLoggedIn and slot 1 cartItemCount, matching the registrations in
        // executeBindings.
        return onChangeIsLoggedIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeCartItemCount((androidx.databinding.ObservableField<com.elvirel.monotarobasket.domain.model.CartItemCount>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsLoggedIn(androidx.databinding.ObservableField<java.lang.Boolean> IsLoggedIn, int fieldId) {
    // Field id 0 alone counts as a change; other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCartItemCount(androidx.databinding.ObservableField<com.elvirel.monotarobasket.domain.model.CartItemCount> CartItemCount, int fieldId) {
    if (fieldId == 0) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taken and cleared under the lock; notifications during this pass set new bits for the next
      // one.
      mDirtyFlags = 0;
    }
    com.elvirel.monotarobasket.presentation.main.BasketViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoggedIn = null;
    int viewModelCartItemCountVisibility = 0;
    boolean viewModelIsLoggedInGet = false;
    java.lang.String viewModelCartItemCountStringValue = null;
    com.elvirel.monotarobasket.domain.model.CartItemCount viewModelCartItemCountGet = null;
    androidx.databinding.ObservableField<com.elvirel.monotarobasket.domain.model.CartItemCount> viewModelCartItemCount = null;
    CartClickListener viewModelOnBasketClickedAndroidViewViewOnClickListener = null;
    int viewModelIsLoggedInGetViewController = 0;

    if ((dirtyFlags & 0xfL) != 0) {

        // Mask 0xd covers an isLoggedIn change, a new model or full invalidation, so a cart count
        // change alone skips this block.
        if((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoggedIn
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
                // Re-registering slot 0 points observation at the current model's isLoggedIn
                // field, so a newly set model's field is the one watched.
                updateRegistration(0, viewModelIsLoggedIn);

                // read viewModel.isLoggedIn.get()
                viewModelIsLoggedInGet = safeUnbox(viewModelIsLoggedIn != null ? viewModelIsLoggedIn.get() : null);

            // A null model, field or value has already unboxed to false here, so the root ends up
            // GONE.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoggedInGet) {
                        // These branch bits only mark the local copy and are not read later in
                        // this pass.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.isLoggedIn.get() ? View.VISIBLE : View.GONE
            viewModelIsLoggedInGetViewController = ((viewModelIsLoggedInGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The listener depends only on the model, so mask 0xc leaves it alone when just a field
        // changes.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.onBasketClicked(_)
                viewModelOnBasketClickedAndroidViewViewOnClickListener = (((mCartClickListener == null) ? (mCartClickListener = new CartClickListener()) : mCartClickListener).setValue(viewModel));
            }
        }

        if((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cartItemCount
                    viewModelCartItemCount = viewModel.getCartItemCount();
                }
                // Slot 1 now watches the current model's cartItemCount field.
                updateRegistration(1, viewModelCartItemCount);

                if (viewModelCartItemCount != null) {
                    // read viewModel.cartItemCount.get()
                    viewModelCartItemCountGet = viewModelCartItemCount.get();
                }

                // With no count object the title gets null text and visibility 0, which is
                // View.VISIBLE.
                if (viewModelCartItemCountGet != null) {
                    // read viewModel.cartItemCount.get().visibility
                    viewModelCartItemCountVisibility = viewModelCartItemCountGet.getVisibility();
                    // read viewModel.cartItemCount.get().stringValue
                    viewModelCartItemCountStringValue = viewModelCartItemCountGet.getStringValue();
                }
        }
    }
    // Example: if only isLoggedIn fires, the flags are 0x1. 0x1 & 0xd is nonzero, so the root
    // visibility updates. 0x1 & 0xc and 0x1 & 0xe are zero, so the listener and the title stay as
    // they were.
    if ((dirtyFlags & 0xdL) != 0) {
        this.rootLayout.setVisibility(viewModelIsLoggedInGetViewController);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.rootLayout.setOnClickListener(viewModelOnBasketClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.title, viewModelCartItemCountStringValue);
        this.title.setVisibility(viewModelCartItemCountVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public static class CartClickListener implements android.view.View.OnClickListener{
    private com.elvirel.monotarobasket.presentation.main.BasketViewModel value;
    public CartClickListener setValue(com.elvirel.monotarobasket.presentation.main.BasketViewModel value) {
      this.value = value;
      // A null model yields a null listener, which clears the root's click handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onBasketClicked(arg0);
    }
  }

}
