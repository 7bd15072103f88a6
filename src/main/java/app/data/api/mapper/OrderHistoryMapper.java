/*
 * Converts an order-history API result into the domain list, carrying over the order number, order
 * date, form number and delivery status for each entry.
 */
package app.data.api.mapper;

import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus;
import com.elvirel.monotarobasket.domain.model.OrderHistory;
import com.elvirel.monotarobasket.domain.model.OrderHistoryList;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryEntity;
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryResultEntity;

import java.util.ArrayList;
import java.util.List;

public final class OrderHistoryMapper {
    /**
     * Builds one OrderHistory per entity in the same order, and copies the entry count and total
     * hit count through unchanged.
     */
    public final OrderHistoryList toOrderHistoryList(OrderHistoryResultEntity resultEntity) {
        List<OrderHistoryEntity> entities = resultEntity.getResult().getOrderHistoryList();
        ArrayList<OrderHistory> orderHistories = new ArrayList<>(entities.size());

        for(OrderHistoryEntity entity: entities) {
            // A null delivery status becomes OrderDeliveryStatus.None. Otherwise the boxed number
            // is unboxed and passed to typeOf, so a status of 3 goes through typeOf(3).
            orderHistories.add(new OrderHistory(entity.getRecvOrderNo(), entity.getRecvOrderDate(), entity.getRoFormNo(), entity.getDeliveryStatus() == null ? OrderDeliveryStatus.None : OrderDeliveryStatus.Companion.typeOf(entity.getDeliveryStatus().intValue())));
        }

        var orderCount = resultEntity.getResult().getOrderCount();
        var orderHit = resultEntity.getResult().getOrderHit();
        return new OrderHistoryList(orderHistories, orderCount, orderHit);
    }
}
