/*
 * Binds a LogoutViewModel to the logout layout, showing the container only once the model reports
 * the page as loaded and hiding it otherwise. setViewModel and change notifications from the
 * registered model set dirty bit 0x1, invalidateAll sets 0x2, and either one makes executeBindings
 * recompute the container's visibility.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class LogoutBindingImpl extends LogoutBinding   {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the progress view is found by id, in slot 2; the root and the container fill slots 0
    // and 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.elvirel.monotarobasket.R.id.progressView, 2);
  }
  // views
  private final android.widget.RelativeLayout rootLayout;

  public LogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (com.elvirel.monotarobasket.presentation.common.progress.ProgressView) bindings[2]
        );
    this.container.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything pending so the first pass sets the container's visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (20 == variableId) {
      setViewModel((com.elvirel.monotarobasket.presentation.logout.LogoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.elvirel.monotarobasket.presentation.logout.LogoutViewModel ViewModel) {
    // Observes the new model in slot 0 so its notifications reach onFieldChange.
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
        return onChangeViewModel((com.elvirel.monotarobasket.presentation.logout.LogoutViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elvirel.monotarobasket.presentation.logout.LogoutViewModel ViewModel, int fieldId) {
    // Only field id 0 sets the model bit; other ids are ignored and return false.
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
      // Taken and cleared together under the lock so changes made during the pass are kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelPageLoadedViewControllerViewGone = 0;
    boolean viewModelPageLoaded = false;
    com.elvirel.monotarobasket.presentation.logout.LogoutViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves viewModelPageLoaded false, which later becomes GONE.
            if (viewModel != null) {
                // read viewModel.isPageLoaded()
                viewModelPageLoaded = viewModel.isPageLoaded();
            }

        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelPageLoaded) {
                    // These branch bits are set only on the local copy and are not read again in
                    // this pass.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read viewModel.isPageLoaded() ? View.VISIBLE : View.GONE
        viewModelPageLoadedViewControllerViewGone = ((viewModelPageLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: isPageLoaded() true gives VISIBLE; false, or no model at all, gives GONE.
        this.container.setVisibility(viewModelPageLoadedViewControllerViewGone);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
