/*
 * Drives a WebView from a WebViewModel. The model's currentUrl and requestHeaders are loaded
 * through WebViewBindingKt.loadUrlWithHeaders, isPageLoaded switches the WebView between VISIBLE
 * and GONE, and webViewConfig is applied while the model is also handed to the included offline
 * layout. setViewModel registers the model as local field 1 and sets bit 2. onChangeViewModel maps
 * property ids 17, 8 and 19 to bits 4, 8 and 16, and invalidateAll sets bit 32 and invalidates the
 * offline layout. executeBindings gives each output its own mask, so for example a page-loaded
 * change only touches visibility and does not reload the URL.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basket.factory.WebViewConfig;
import app.basket.factory.WebViewModel;
import app.ui.binding.WebViewBindingKt;
import com.elvirel.monotarobasket.R;

import java.util.Map;

public class WebViewBinding extends WebViewBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;


  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // IncludedLayouts has three slots: view_offline is included under the root (slot 0) at slot 2,
    // and the WebView is slot 1.
    sIncludes.setIncludes(0, new String[]{"view_offline"}, new int[]{2}, new int[]{R.layout.view_offline});
    sViewsWithIds = null;
  }

  private final RelativeLayout rootLayout;
  private long mDirtyFlags;

  public WebViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: field 0 is the offline layout and field 1 the model, matching
    // onFieldChange.
    super(bindingComponent, root, 2, (OrderInfoItemBinding) bindings[2],
        (WebView) bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.webView.setTag((Object) null);
    setRootTag(root);
    this.invalidateAll();
  }


  /**
   * Field id 0 (whole object) sets bit 2; ids 17, 8 and 19 set bits 4, 8 and 16. Any other id
   * returns false and causes no rebind.
   */
  private boolean onChangeViewModel(WebViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }

      return true;
    } else if (fieldId == 17) {
      synchronized (this) {
        this.mDirtyFlags |= 4L;
      }

      return true;
    } else if (fieldId == 8) {
      synchronized (this) {
        this.mDirtyFlags |= 8L;
      }

      return true;
    } else if (fieldId == 19) {
      synchronized (this) {
        this.mDirtyFlags |= 16L;
      }

      return true;
    } else {
      return false;
    }
  }
  /**
   * An id-0 change from the offline layout sets bit 1; that layout's own views are rebound by
   * executeBindingsOn at the end of each pass.
   */
  private boolean onChangeOfflineLayout(OrderInfoItemBinding OfflineLayout, int fieldId) {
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
    // A dirty offline layout keeps this binding reporting pending work.
    if (offlineLayout.hasPendingBindings()) {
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
    // These defaults mean a null model loads a null URL with null headers, hides the WebView and
    // applies a null config.
    Map<String, String> viewModelRequestHeaders = null;
    WebViewConfig viewModelWebViewConfig = null;
    String viewModelCurrentUrl = null;
    boolean viewModelIsPageLoaded = false;
    int webViewGONEViewWebViewVISIBLE = 0;
    WebViewModel viewModel = this.mViewModel;

    // Mask 58 is 2|8|16|32: a new model, property 8, property 19 or full invalidation rereads the
    // URL and the headers.
    if (((dirtyFlags & 58L) != 0L)) {
            if (viewModel != null) {
        // read viewModel.requestHeaders
        viewModelRequestHeaders = viewModel.getRequestHeaders();
        // read viewModel.currentUrl
        viewModelCurrentUrl = viewModel.getCurrentUrl();
      }
    }
    // Mask 38 is 2|4|32: a new model, property 17 or full invalidation rereads isPageLoaded.
    if (((dirtyFlags & 38L) != 0L)) {
            if (viewModel != null) {
        // read viewModel.isPageLoaded
        viewModelIsPageLoaded = viewModel.isPageLoaded();
      }
      if ((dirtyFlags & 38L) != 0) {
        if (viewModelIsPageLoaded) {
            dirtyFlags |= 128L;
        } else {
            dirtyFlags |= 64L;
        }
      }
      // read viewModel.isPageLoaded ? View.VISIBLE : View.GONE
      webViewGONEViewWebViewVISIBLE = ((viewModelIsPageLoaded) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 34 is 2|32: only a new model or full invalidation reapplies webViewConfig and rebinds
    // the offline layout; property changes never do.
    if ((dirtyFlags & 34L) != 0) {

        if (viewModel != null) {
            // read viewModel.webViewConfig
            viewModelWebViewConfig = viewModel.getWebViewConfig();
        }
        // Hands the same model, possibly null, to the included offline layout.
        this.offlineLayout.setViewModel(viewModel);
        WebViewBindingKt.setWebViewConfig(this.webView, viewModelWebViewConfig);



    }
    // Example: isPageLoaded false, or a null model, yields GONE; true yields VISIBLE.
    if ((dirtyFlags & 38L) != 0) {

        this.webView.setVisibility(webViewGONEViewWebViewVISIBLE);
    }
    // Example: a property 17 change alone sets only bit 4, which is outside 58, so the page is not
    // reloaded.
    if ((dirtyFlags & 58L) != 0) {

        WebViewBindingKt.loadUrlWithHeaders(this.webView, viewModelCurrentUrl, viewModelRequestHeaders);
    }
    // batch finished
    executeBindingsOn(this.offlineLayout);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOfflineLayout((OrderInfoItemBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((WebViewModel) object, fieldId);
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 32L;
    }
    this.offlineLayout.invalidateAll();

    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable WebViewModel viewModel) {
        // Registering under field 1 moves the listener from any previous model, so only the
        // current model's property changes reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    // Notifies listeners of property id 20 after bit 2 is set.
    notifyPropertyChanged(20);
    super.requestRebind();
  }


  /* flag mapping
      flag 0 (0x1L): offlineLayout
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): viewModel property 17 (isPageLoaded)
      flag 3 (0x8L): viewModel property 8
      flag 4 (0x10L): viewModel property 19
      flag 5 (0x20L): null
      flag 6 (0x40L): !viewModel.isPageLoaded
      flag 7 (0x80L): viewModel.isPageLoaded
    flag mapping end*/
}
