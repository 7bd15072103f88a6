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
     * Builds one OrderHistory per entity in the same order, and copies the page number and total
     * pages through unchanged.
     */
    public final OrderHistoryList toOrderHistoryList(OrderHistoryResultEntity resultEntity) {
        List<OrderHistoryEntity> entities = resultEntity.getResult().getOrderHistories();
        ArrayList<OrderHistory> orderHistories = new ArrayList<>(entities.size());

        for(OrderHistoryEntity entity: entities) {
            // A null delivery status code maps to None, so intValue is never called on null.
            orderHistories.add(new OrderHistory(entity.getOrderNo(), entity.getOrderDate(), entity.getTotalPrice(), entity.getDeliveryStatusCode() == null ? OrderDeliveryStatus.None : OrderDeliveryStatus.Companion.typeOf(entity.getDeliveryStatusCode().intValue())));
        }

        var pageNo = resultEntity.getResult().getPageNo();
        var totalPages = resultEntity.getResult().getTotalPages();
        return new OrderHistoryList(orderHistories, pageNo, totalPages);
    }
}
