package app.analytics.notifications;

import b.b.b.a.e_2;
import com.elvirel.monotarobasket.domain.model.CartItemCount;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;
import d.a.i_2;
import io.reactivex.Single;

import java.util.List;

public interface UserStatusSource {
    i_2<CartItemCount> getCartItemCount();

    i_2<CouponCount> getCouponCount();

    i_2<e_2<User>> getUser();

    /**
     * Reads the status for one key; getUserStatuses reads every key at once.
     */
    Single<UserStatus> getUserStatus(AppSettingKey key);

    Single<List<UserStatus>> getUserStatuses();

    i_2<String> getScreenName();

    i_2<Boolean> observeSearchEnabled();

    i_2<Boolean> observeShoppingCartEnabled();
}
