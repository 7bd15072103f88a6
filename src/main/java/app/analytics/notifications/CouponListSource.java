/*
 * Declares a single-shot Rx source of the coupon list.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.CouponList;
import io.reactivex.Single;

public interface CouponListSource {
    Single<CouponList> observeCouponList();
}
