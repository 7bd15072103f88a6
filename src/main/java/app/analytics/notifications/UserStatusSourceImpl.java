/*
 * Exposes the user's status values from UserStatusRepository both as streams and as one-off
 * snapshots. The constructor fetches each repository stream once, and the stream getters hand out
 * those stored references. Snapshots go through fetchStatuses, which maps each AppSettingKey to a
 * repository relay, reads that relay's latest value and wraps key and value with
 * UserStatus.factory. getUserStatuses asks for every key; getUserStatus asks for one and unwraps
 * the single result.
 */
package app.analytics.notifications;

import app.data.source.UserStatusRepository;
import com.google.common.base.Optional;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.elvirel.monotarobasket.domain.model.CartItemCount;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class UserStatusSourceImpl implements UserStatusSource {
    /**
     * Source of every relay; kept so fetchStatuses can read current values on each snapshot
     * request.
     */
    private final UserStatusRepository repository;
    private final Observable<CartItemCount> cartItemCountObservable;
    private final Observable<CouponCount> couponCountObservable;
    private final Observable<Boolean> searchEnabledObservable;
    private final Observable<String> screenNameObservable;
    private final Observable<Boolean> shoppingCartEnabledObservable;
    private final Observable<Optional<User>> userObservable;

    public UserStatusSourceImpl(UserStatusRepository userStatusRepository) {
        this.repository = userStatusRepository;
        // Each stream is fetched once here, so the getters return the same instances for the life
        // of this object.
        this.userObservable = userStatusRepository.observeUser();
        this.cartItemCountObservable = this.repository.observeCartItemCount();
        this.couponCountObservable = this.repository.observeCouponCount();
        this.searchEnabledObservable = this.repository.observeSearchEnabled();
        this.shoppingCartEnabledObservable = this.repository.observeShowCartSetting();
        this.repository.observeUserStatuses();
        this.screenNameObservable = this.repository.observeScreenName();
    }

    /** Builds a status from the current value held for each requested key. */
    private final Single<List<UserStatus>> fetchStatuses(List<? extends AppSettingKey> keys) {
        // One status per requested key, in the same order as keys.
        ArrayList<UserStatus> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (AppSettingKey appSettingKey : keys) {
            UserStatus.Factory factory;
            BehaviorRelay relay;
            // Each key only chooses which relay's current value becomes the status value; every
            // branch uses the same factory. A null key throws NullPointerException at this switch.
            switch (appSettingKey) {
                case User:
                    factory = UserStatus.factory;
                    relay = this.repository.observeUser();
                    break;
                case CartItemCount:
                    factory = UserStatus.factory;
                    relay = this.repository.observeCartItemCount();
                    break;
                case CouponCount:
                    factory = UserStatus.factory;
                    relay = this.repository.observeCouponCount();
                    break;
                case SearchEnabled:
                    factory = UserStatus.factory;
                    relay = this.repository.observeSearchEnabled();
                    break;
                case ShoppingCartEnabled:
                    factory = UserStatus.factory;
                    relay = this.repository.observeShowCartSetting();
                    break;
                // SearchUrl has no dedicated stream and reads the latest value of the
                // observeUserStatuses relay.
                case SearchUrl:
                    factory = UserStatus.factory;
                    relay = this.repository.observeUserStatuses();
                    break;
                case ScreenName:
                    factory = UserStatus.factory;
                    relay = this.repository.observeScreenName();
                    break;
                // Any key without a case above fails here with NoWhenBranchMatchedException.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // getValue returns the relay's latest value at this moment, or null if the relay has
            // never received one, so a status is a snapshot and may carry null.
            arrayList.add(factory.create(appSettingKey, relay.getValue()));
        }
        // The list is built eagerly when fetchStatuses runs, before anyone subscribes; Single.just
        // only wraps it, so resubscribing re-emits the same snapshot instead of reading the relays
        // again.
        Single<List<UserStatus>> statuses = Single.just(arrayList);
        return statuses;
    }

    /**
     * Turns a list of statuses into its first element; used to unwrap the one-key list in
     * getUserStatus.
     */
    static final class FirstItemMapper implements Function<List<? extends UserStatus>, UserStatus> {
        /**
         * Holds no state, so one shared instance serves every call.
         */
        public static final FirstItemMapper instance = new FirstItemMapper();

        FirstItemMapper() {
        }

        @Override // io.reactivex.functions.Function
        public final UserStatus apply(List<? extends UserStatus> list) {
            // first throws NoSuchElementException on an empty list, which map delivers as an
            // error; with one requested key the list always holds exactly one entry.
            return CollectionsKt.first(list);
        }
    }

    /**
     * The stream getters below return the Observables captured in the constructor rather than
     * calling the repository again.
     */
    @Override // app.analytics.notifications.UserStatusSource
    public Observable<CartItemCount> getCartItemCount() {
        return this.cartItemCountObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Observable<Boolean> observeShoppingCartEnabled() {
        return this.shoppingCartEnabledObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Observable<Optional<User>> getUser() {
        return this.userObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Observable<Boolean> observeSearchEnabled() {
        return this.searchEnabledObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Observable<CouponCount> getCouponCount() {
        return this.couponCountObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Observable<String> getScreenName() {
        return this.screenNameObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Single<List<UserStatus>> getUserStatuses() {
        // Requests every AppSettingKey in declaration order, giving one status per constant.
        return fetchStatuses(ArraysKt.toList(AppSettingKey.values()));
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Single<UserStatus> getUserStatus(AppSettingKey key) {
        // Wraps the key in a one-element list, reuses fetchStatuses and maps the result to its
        // only entry; the value is read when this method runs, not on subscription.
        Single<UserStatus> status = fetchStatuses(CollectionsKt.arrayListOf(new AppSettingKey[]{key})).map(FirstItemMapper.instance);
        return status;
    }
}
