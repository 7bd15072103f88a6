package app.data.api.mapper

import com.elvirel.monotarobasket.domain.model.Coupon
import com.elvirel.monotarobasket.domain.model.CouponList
import com.elvirel.monotarobasket.infrastructure.api.entity.CouponEntity

class CouponMapper {
    /** A null list gives an empty CouponList; missing names become "", a quantity that is not a number 0. */
    fun toCouponList(entities: List<CouponEntity>?): CouponList = CouponList(
        entities.orEmpty().map {
            Coupon(
                it.couponId, it.couponName ?: "", it.elvirelNo ?: "", it.lowerLimit, it.price, it.rate,
                it.couponCode, it.validFrom, it.validTo, it.quantity?.toIntOrNull() ?: 0, it.isUse, it.couponType
            )
        }
    )
}
