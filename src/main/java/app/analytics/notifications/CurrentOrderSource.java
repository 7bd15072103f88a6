/*
 * Declares a one-shot request for the current order.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.Order;
import io.reactivex.Single;

public interface CurrentOrderSource {
    Single<Order> getCurrentOrder();
}
