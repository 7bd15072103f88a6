/*
 * Declares fetching the coupon list as a Single that emits once.
 */
package app.data.source;

import com.elvirel.monotarobasket.domain.model.CouponList;

import io.reactivex.Single;

public interface CouponRepository {

    /**
     * クーポン一覧を取得する。
     *
     * @return [Single] <[CouponList]>
     */
    Single<CouponList> getCoupons();
}
