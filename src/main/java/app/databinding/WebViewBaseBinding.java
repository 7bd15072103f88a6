/*
 * Base type for a web-page screen binding. It holds the included offline-layout binding, the
 * WebView and the bindable WebViewModel. Its static inflate methods inflate the fragment_webview
 * layout into a binding of this type. The constructor marks the offline layout as a contained
 * binding, so rebind requests from it are routed through this binding. The concrete subclass
 * implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.basket.factory.WebViewModel;
import com.elvirel.monotarobasket.R;

public abstract class WebViewBaseBinding extends ViewDataBinding {

  @NonNull
  public final OrderInfoItemBinding offlineLayout;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebViewModel mViewModel;

  protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderInfoItemBinding offlineLayout,
                               WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.offlineLayout = offlineLayout;
        setContainedBinding(this.offlineLayout);
    this.webView = webView;
  }


  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static WebViewBaseBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {

    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Passes the fragment_webview layout id to inflateInternal, which inflates it and casts the
   * resulting binding to this type.
   */
  @Deprecated
  @NonNull
  public static WebViewBaseBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot,
                                           @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, root,
        attachToRoot, bindingComponent);
  }




  public WebViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
