/*
 * Reduces domain models to plain values: both count types become their inner value, a User becomes
 * a small map keyed by strings, and any other object is returned unchanged.
 */
package app.basket.factory;

import com.elvirel.monotarobasket.domain.model.CartItemCount;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ModelValueMapper {
    private final Object toMap(User user) {
        // The map has exactly the keys name, organization and userId, each filled from the
        // matching getter.
        return MapsKt.mapOf(TuplesKt.to("name", user.getName()), TuplesKt.to("organization", user.getOrganization()), TuplesKt.to("userId", user.getUserId()));
    }

    // Count models become their plain value, users become a map; anything else passes through
    public final Object unwrapValue(Object from) {
        Object result;
        if (from instanceof CartItemCount) {
            result = ((CartItemCount)from).getValue();
        } else if (from instanceof CouponCount) {
            result = ((CouponCount)from).getValue();
        } else if (from instanceof User) {
            result = this.toMap((User)from);
        } else {
            result = from;
        }

        return result;
    }
}
