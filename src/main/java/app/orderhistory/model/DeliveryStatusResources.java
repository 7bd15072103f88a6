/*
 * Maps each OrderDeliveryStatus to the Android resources used to show it, a background drawable
 * and a label string. The two lookups cover the same seven statuses. None is the only status
 * without a drawable, yet it still has a label.
 */
package app.orderhistory.model;

import android.annotation.SuppressLint;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus;

import kotlin.NoWhenBranchMatchedException;

public final class DeliveryStatusResources {
  @SuppressLint("SupportAnnotationUsage")
  public static final Integer drawableRes(OrderDeliveryStatus receiver) {
    int resId;
    // Switching on a null receiver throws NullPointerException before any case is tested.
    switch (receiver) {
      case None:
        return null;
      case Pending:
        resId = R.drawable.bg_delivery_status_pending;
        break;
      case Accept:
        resId = R.drawable.bg_delivery_status_accept;
        break;
      case PartlyShipped:
        resId = R.drawable.bg_delivery_status_partly_shipped;
        break;
      case Shipped:
        resId = R.drawable.bg_delivery_status_shipped;
        break;
      case Returned:
        resId = R.drawable.bg_delivery_status_returned;
        break;
      case Cancel:
        resId = R.drawable.bg_delivery_status_cancel;
        break;
      // Reached only by a status that is not listed above, which then throws instead of returning
      // a resource.
      default:
        throw new NoWhenBranchMatchedException();
    }
    return resId;
  }

  /**
   * Unlike drawableRes, this always returns a primitive resource id, including for None.
   */
  public static final int stringRes(OrderDeliveryStatus receiver) {
    int resId;
    switch (receiver) {
      case None:
        resId = R.string.delivery_status_nothing;
        break;
      case Pending:
        resId = R.string.delivery_status_pending;
        break;
      case Accept:
        resId = R.string.delivery_status_accept;
        break;
      case PartlyShipped:
        resId = R.string.delivery_status_partly_shipped;
        break;
      case Shipped:
        resId = R.string.delivery_status_shipped;
        break;
      case Returned:
        resId = R.string.delivery_status_returned;
        break;
      case Cancel:
        resId = R.string.delivery_status_cancel;
        break;
      // Any status added later without a case here throws at runtime instead of returning a label.
      default:
        throw new NoWhenBranchMatchedException();
    }
    return resId;
  }
}
