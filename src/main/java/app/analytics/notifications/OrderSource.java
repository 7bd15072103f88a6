/*
 * Declares a one-shot lookup of an order by its roFormNo.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.Order;
import io.reactivex.Single;

public interface OrderSource {
    Single<Order> getOrder(String roFormNo);
}
