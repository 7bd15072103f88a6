/*
 * Implements OrderSource by passing roFormNo straight to the delivery-company source's getOrder
 * and returning its Single, so lookup failures surface as that Single's error.
 */
package app.analytics.notifications;

import app.data.source.DeliveryCompanySource;
import com.elvirel.monotarobasket.domain.model.Order;
import io.reactivex.Single;

public final class OrderSourceImpl implements OrderSource {
    private final DeliveryCompanySource repository;

    public OrderSourceImpl(DeliveryCompanySource orderDetailRepository) {
        this.repository = orderDetailRepository;
    }

    @Override // app.analytics.notifications.OrderSource
    public Single<Order> getOrder(String roFormNo) {
        return this.repository.getOrder(roFormNo);
    }
}
