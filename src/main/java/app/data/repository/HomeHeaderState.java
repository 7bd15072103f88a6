/*
 * Holds in-memory header state as BehaviorRelays, each seeded with a default so any new subscriber
 * gets a value at once. The getters hand out the relays themselves, so callers read and push
 * updates through the same shared instances. Nothing in this class writes to the relays after
 * construction.
 */
package app.data.repository;

import app.data.source.UserStatusRepository;

import com.google.common.base.Optional;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.elvirel.monotarobasket.domain.model.CartItemCount;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;

public final class HomeHeaderState implements UserStatusRepository {
    private BehaviorRelay<CartItemCount> cartItemCount = BehaviorRelay.createDefault(CartItemCount.Companion.getEMPTY());
    private BehaviorRelay<Boolean> cartVisible = BehaviorRelay.createDefault(Boolean.TRUE);

    private BehaviorRelay<CouponCount> couponCount = BehaviorRelay.createDefault(CouponCount.Companion.getEMPTY());

    private BehaviorRelay<Boolean> menuEnabled = BehaviorRelay.createDefault(Boolean.TRUE);

    /**
     * The screen name starts as "app_home" until a caller accepts another value.
     */
    private final BehaviorRelay<String> screenName = BehaviorRelay.createDefault("app_home");

    /**
     * This initializer calls getCurrentScreenName(), which returns a constant and reads no fields,
     * so calling it before later fields are set changes nothing. The relay starts at the keyword
     * search URL.
     */
    private BehaviorRelay<String> searchUrl = BehaviorRelay.createDefault(getCurrentScreenName());

    /**
     * fromNullable(null) yields an absent Optional, so subscribers first see no user.
     */
    private BehaviorRelay<Optional<User>> userState = BehaviorRelay.createDefault(Optional.fromNullable(null));

    @Override // app.data.source.UserStatusRepository
    public BehaviorRelay<CartItemCount> observeCartItemCount() {
        return this.cartItemCount;
    }

    @Override // app.data.source.UserStatusRepository
    public BehaviorRelay<Boolean> observeShowCartSetting() {
        return this.cartVisible;
    }

    @Override // app.data.source.UserStatusRepository
    public BehaviorRelay<CouponCount> observeCouponCount() {
        return this.couponCount;
    }

    @Override // app.data.source.UserStatusRepository
    public String getCurrentScreenName() {
        // Returns a fixed URL no matter what the screenName relay holds; it is also the seed for
        // the searchUrl relay.
        return "https://www.shop.example/sp/common/keyword_search.shtml";
    }

    @Override // app.data.source.UserStatusRepository
    public BehaviorRelay<Boolean> observeSearchEnabled() {
        return this.menuEnabled;
    }

    @Override // app.data.source.UserStatusRepository
    public BehaviorRelay<String> observeScreenName() {
        return this.screenName;
    }

    /**
     * Hands out the searchUrl relay, so subscribers receive URL strings here.
     */
    @Override // app.data.source.UserStatusRepository
    public BehaviorRelay<String> observeUserStatuses() {
        return this.searchUrl;
    }

    @Override // app.data.source.UserStatusRepository
    public BehaviorRelay<Optional<User>> observeUser() {
        return this.userState;
    }
}
