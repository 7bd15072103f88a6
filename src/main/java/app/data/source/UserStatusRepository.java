package app.data.source;

import com.elvirel.monotarobasket.domain.model.CartItemCount;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;

import com.google.common.base.Optional;
import com.jakewharton.rxrelay2.BehaviorRelay;

/**
 * Each piece of user state is observed as its own stream, and the user is wrapped in Optional rather
 * than emitted directly. getCurrentScreenName is the only synchronous read and returns a plain
 * String; everything else must be subscribed to.
 */
public interface UserStatusRepository {

    /**
     * Observes the current user.
     *
     * @return A stream with the current user.
     */
    BehaviorRelay<Optional<User>> observeUser();

    /**
     * Observes the screen name.
     *
     * @return A stream with current screen name.
     */
    BehaviorRelay<String> observeScreenName();

    /**
     * Observes the product search feature.
     *
     * @return A stream with boolean value indicating whether or not the product search feature is enabled.
     */
    BehaviorRelay<Boolean> observeSearchEnabled();

    /**
     * Observes the show cart setting.
     * スマホでショッピングカートが使えるかどうか
     *
     * @return A stream with boolean value indicating whether or not the show cart setting is enabled.
     */
    BehaviorRelay<Boolean> observeShowCartSetting();

    /**
     * Observes the number of items in the shopping cart.
     *
     * @return A stream with the number of items in the cart.
     */
    BehaviorRelay<CartItemCount> observeCartItemCount();

    /**
     * Observes the number of usable coupons.
     *
     * @return A stream with object containing the number of coupons.
     */
    BehaviorRelay<CouponCount> observeCouponCount();

    /**
     * Observes the user statuses.
     *
     * @return A stream with the user statuses.
     */
    BehaviorRelay<String> observeUserStatuses();

    /**
     * Retrieves the current screen's name.
     *
     * @return The screen name.
     */
    String getCurrentScreenName();
}
