/*
 * Declares fetching order history one page at a time, with the page number passed as an int.
 */
package app.data.source;

import com.elvirel.monotarobasket.domain.model.OrderHistoryList;

import io.reactivex.Single;

public interface CouponSource {

    /**
     * 注文履歴 を取得する。
     *
     * @return [Single] <[OrderHistoryList]>
     */
    Single<OrderHistoryList> getOrderHistory(int page);
}
