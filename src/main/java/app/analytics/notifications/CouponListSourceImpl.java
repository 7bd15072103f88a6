/*
 * Serves the coupon list by handing back the coupon repository's Single as is, so timing, caching
 * and errors are the repository's.
 */
package app.analytics.notifications;

import app.data.source.CouponRepository;
import com.elvirel.monotarobasket.domain.model.CouponList;
import io.reactivex.Single;

public final class CouponListSourceImpl implements CouponListSource {
    private final CouponRepository couponRepository;

    public CouponListSourceImpl(CouponRepository couponRepository) {
        this.couponRepository = couponRepository;
    }

    @Override
    public Single<CouponList> observeCouponList() {
        return this.couponRepository.getCoupons();
    }
}
