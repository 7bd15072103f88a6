/*
 * Declares the coupon row binding. It holds the row's text views and check icon as public final
 * fields and keeps the bound CouponItemViewModel in mCoupon. The subclass implements setCoupon,
 * which stores the model and redraws these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.coupon.CouponItemViewModel;

public abstract class CouponBinding extends ViewDataBinding {
  /**
   * Holds the bound coupon model. It is written only by the subclass's setCoupon, read by
   * getCoupon, and null until a coupon is set.
   */
  protected CouponItemViewModel mCoupon;

  public final TextView couponCode;

  public final TextView couponName;

  public final TextView couponNumber;

  public final ImageView checkIcon;

  public final TextView targetText;

  public final TextView threshold;

  public final TextView useButton;

  public final TextView validPeriod;

  /**
   * Receives the views already located in the inflated layout and keeps eight of them as fields.
   * The binding component, root and observable slot count go straight to ViewDataBinding.
   */
  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout couponPeriodLayout, RelativeLayout layoutCouponMain,
      RelativeLayout targetLayout, TextView couponName, TextView threshold,
      TextView txtCouponTitle, TextView validPeriod, TextView txtCouponValidPeriod,
      TextView couponCode, TextView targetText, TextView useButton, TextView couponNumber,
      ImageView checkIcon, RelativeLayout useCouponButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCode = couponCode;
    this.couponName = couponName;
    this.couponNumber = couponNumber;
    this.checkIcon = checkIcon;
    this.targetText = targetText;
    this.threshold = threshold;
    this.useButton = useButton;
    this.validPeriod = validPeriod;
  }

  public CouponItemViewModel getCoupon() {
      return mCoupon;
  }

  /**
   * CouponBindingImpl stores the model, observes it and schedules a rebind. Passing null blanks
   * the texts and leaves both clickable areas with no listener.
   */
  public abstract void setCoupon(@Nullable CouponItemViewModel coupon);
}
