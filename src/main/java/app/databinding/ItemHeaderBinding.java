/*
 * Abstract data-binding base for a header row: it hands the binding component, root view and
 * observed-field count to ViewDataBinding and exposes the RelativeLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;
  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView headerTitleText, TextView headerSubtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
