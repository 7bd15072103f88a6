/*
 * Declares the root layout, the form-number TextView and the bindable OrderFormNumber model for an
 * order-detail row. A subclass implements setViewModel and reads mViewModel when it binds. Unlike
 * the other base classes here, no getter for the model is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderFormNumber;

public abstract class OrderDetailFormBaseBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView formText;

  @Bindable
  protected OrderFormNumber mViewModel;

  protected OrderDetailFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout,
                                       TextView textView21, TextView formText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    this.formText = formText;
  }


  public abstract void setViewModel(@Nullable OrderFormNumber viewModel);
}
