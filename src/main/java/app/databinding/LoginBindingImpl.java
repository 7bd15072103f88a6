/*
 * Binds a LoginPresenter to the login layout, where the only bound behaviour is the login button's
 * click listener forwarding to the presenter's onLogoClick. setViewModel, or a change notification
 * from the registered presenter, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears the bits under the lock and reapplies the
 * listener when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class LoginBindingImpl extends LoginBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the array mapBindings fills: toolbar 2, content 3, progress view
    // 4. Slots 0 and 1 hold the root layout and the login button.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.elvirel.monotarobasket.R.id.toolbar, 2);
    sViewsWithIds.put(com.elvirel.monotarobasket.R.id.content, 3);
    sViewsWithIds.put(com.elvirel.monotarobasket.R.id.progressView, 4);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;
  @Nullable
  private LoginClickListener mLoginButtonClickListener;

  public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indexed 0 to 4 as the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.elvirel.monotarobasket.presentation.common.progress.ProgressView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    this.loginButton.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks every binding pending so the first pass sets the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending presenter bit is folded into the
        // full-invalidation bit 0x2, which executeBindings treats the same way.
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
    // Only variable id 20, the same id setViewModel announces, is accepted; any other id returns
    // false and changes nothing.
    if (20 == variableId) {
      setViewModel((com.elvirel.monotarobasket.presentation.login.LoginPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.elvirel.monotarobasket.presentation.login.LoginPresenter ViewModel) {
    // Moves observation in slot 0 to the new presenter, so its notifications reach onFieldChange
    // with localFieldId 0.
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
        return onChangeViewModel((com.elvirel.monotarobasket.presentation.login.LoginPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elvirel.monotarobasket.presentation.login.LoginPresenter ViewModel, int fieldId) {
    // Only field id 0 marks the presenter dirty and returns true; other ids return false and cause
    // no rebind.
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
      // Reads and clears the flags under one lock, so a change arriving during this pass sets
      // fresh bits and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.elvirel.monotarobasket.presentation.login.LoginPresenter viewModel = this.viewModel;
    LoginClickListener viewModelOnLogoClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the listener stays null, so the button's listener is cleared
            // rather than left pointing at an old presenter.
            if (viewModel != null) {
                // read viewModel.onLogoClick(_)
                viewModelOnLogoClickAndroidViewViewOnClickListener = (((mLoginButtonClickListener == null) ? (mLoginButtonClickListener = new LoginClickListener()) : mLoginButtonClickListener).setValue(viewModel));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.loginButton.setOnClickListener(viewModelOnLogoClickAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public static class LoginClickListener implements android.view.View.OnClickListener{
    private com.elvirel.monotarobasket.presentation.login.LoginPresenter value;
    public LoginClickListener setValue(com.elvirel.monotarobasket.presentation.login.LoginPresenter value) {
      this.value = value;
      // Returning null for a null presenter lets the caller hand the result straight to
      // setOnClickListener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onLogoClick(arg0);
    }
  }

}
