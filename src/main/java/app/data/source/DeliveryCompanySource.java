package app.data.source;

import com.elvirel.monotarobasket.domain.model.Order;

import io.reactivex.Single;

/**
 * getOrder looks up an order by an explicit id; getLatestOrder takes no id.
 */
public interface DeliveryCompanySource {

    /**
     * 注文データを取得する（指定したオーダーID）
     *
     * @return [Single] <[Order]>
     */
    Single<Order> getOrder(String ordersId);

    /**
     * 注文データを取得する（最新のオーダー）
     *
     * @return [Single] <[Order]>
     */
    Single<Order> getLatestOrder();
}
