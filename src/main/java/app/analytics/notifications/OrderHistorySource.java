/*
 * Declares a paged request for the user's order history.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.OrderHistoryList;
import io.reactivex.Single;

public interface OrderHistorySource {
    Single<OrderHistoryList> getOrderHistory(int page);
}
