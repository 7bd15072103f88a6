/*
 * Declares access to user status: live streams for cart item count, coupon count, the user (which
 * may be absent), the screen name and two Boolean settings, plus one-shot snapshots of a single
 * UserStatus chosen by key or of all statuses together.
 */
package app.analytics.notifications;

import com.google.common.base.Optional;
import com.elvirel.monotarobasket.domain.model.CartItemCount;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface UserStatusSource {
    Observable<CartItemCount> getCartItemCount();

    Observable<CouponCount> getCouponCount();

    Observable<Optional<User>> getUser();

    Single<UserStatus> getUserStatus(AppSettingKey key);

    Single<List<UserStatus>> getUserStatuses();

    Observable<String> getScreenName();

    Observable<Boolean> observeSearchEnabled();

    Observable<Boolean> observeShoppingCartEnabled();
}
