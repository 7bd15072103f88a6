/*
 * Implements OrderHistorySource by forwarding the page number unchanged to the coupon source's
 * order-history call; page range checks and numbering base are left to that source.
 */
package app.analytics.notifications;

import app.data.source.CouponSource;
import com.elvirel.monotarobasket.domain.model.OrderHistoryList;
import io.reactivex.Single;

public final class OrderHistorySourceImpl implements OrderHistorySource {
    private final CouponSource repository;

    public OrderHistorySourceImpl(CouponSource orderHistoryRepository) {
        this.repository = orderHistoryRepository;
    }

    @Override // app.analytics.notifications.OrderHistorySource
    public Single<OrderHistoryList> getOrderHistory(int page) {
        return this.repository.getOrderHistory(page);
    }
}
