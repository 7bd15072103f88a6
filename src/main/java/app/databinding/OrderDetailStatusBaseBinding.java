/*
 * Declares the root layout, one TextView and the bindable TitleItem model for an order-detail
 * status row, plus a getter for that model. The concrete subclass implements setViewModel and
 * reads mViewModel when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.TitleItem;

public abstract class OrderDetailStatusBaseBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView;

  @Bindable
  protected TitleItem mViewModel;

  protected OrderDetailStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    this.textView = textView;
  }


  public TitleItem getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable TitleItem viewModel);
}
