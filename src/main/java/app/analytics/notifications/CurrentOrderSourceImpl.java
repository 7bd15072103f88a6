/*
 * Implements CurrentOrderSource by delegating to the delivery-company source's latest-order call,
 * so "current" here means whatever that source reports as its latest order.
 */
package app.analytics.notifications;

import app.data.source.DeliveryCompanySource;
import com.elvirel.monotarobasket.domain.model.Order;
import io.reactivex.Single;

public final class CurrentOrderSourceImpl implements CurrentOrderSource {
    private final DeliveryCompanySource repository;

    public CurrentOrderSourceImpl(DeliveryCompanySource orderDetailRepository) {
        this.repository = orderDetailRepository;
    }

    @Override // app.analytics.notifications.CurrentOrderSource
    public Single<Order> getCurrentOrder() {
        return this.repository.getLatestOrder();
    }
}
