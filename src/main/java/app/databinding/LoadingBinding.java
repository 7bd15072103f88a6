/*
 * Binds a layout holding one ProgressBar with no bound expressions, so its binding cycle only
 * tracks whether a rebind is pending. The constructor maps the root into a one-slot array and
 * hands slot 0 to the superclass as the progress bar. It then calls invalidateAll, which sets the
 * single dirty bit and requests a rebind. executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingBinding extends ProgressBarBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;


  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bit 1 is the only flag. It is set by invalidateAll and cleared by executeBindings. The -1 set
   * in the constructor is replaced by 1 as soon as invalidateAll runs.
   */
  private long mDirtyFlags;

  public LoadingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[0]);
    this.mDirtyFlags = -1L;
    this.progressBar.setTag((Object) null);
    setRootTag(root);
    // Marks the binding dirty and requests the first pass, so hasPendingBindings reports true
    // until that pass runs.
    this.invalidateAll();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means invalidateAll ran after the last executeBindings.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }

    requestRebind();
  }


  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
