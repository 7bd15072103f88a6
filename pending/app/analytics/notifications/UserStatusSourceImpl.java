package app.analytics.notifications;

import app.data.source.UserStatusRepository;
import b.b.b.a.e_2;
import b.c.a.b_2;
import com.elvirel.monotarobasket.domain.model.CartItemCount;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;
import d.a.i_2;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The repository streams are obtained once at construction, and every getter hands back those same
 * instances. fetchStatuses instead asks the repository again on each call.
 */
public final class UserStatusSourceImpl implements UserStatusSource {
    private final UserStatusRepository repository;
    private final i_2<CartItemCount> cartItemCountObservable;
    private final i_2<CouponCount> couponCountObservable;
    private final i_2<Boolean> searchEnabledObservable;
    private final i_2<String> screenNameObservable;
    private final i_2<Boolean> shoppingCartEnabledObservable;
    private final i_2<e_2<User>> userObservable;

    /**
     * The repository is stored before the other streams are read through this.repository.
     */
    public UserStatusSourceImpl(UserStatusRepository userStatusRepository) {
        this.repository = userStatusRepository;
        this.userObservable = userStatusRepository.getUser();
        this.cartItemCountObservable = this.repository.getCartItemCount();
        this.couponCountObservable = this.repository.getCouponCount();
        this.searchEnabledObservable = this.repository.observeSearchEnabled();
        this.shoppingCartEnabledObservable = this.repository.observeShoppingCartEnabled();
        this.repository.getSearchUrl();
        this.screenNameObservable = this.repository.getScreenName();
    }

    /** Builds a status from the current value held for each requested key. */
    private final Single<List<UserStatus>> fetchStatuses(List<? extends AppSettingKey> keys) {
        ArrayList<UserStatus> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
        for (AppSettingKey appSettingKey : keys) {
            UserStatus.Factory factory;
            b_2 relay;
            switch (appSettingKey) {
                case User:
                    factory = UserStatus.factory;
                    relay = this.repository.getUser();
                    break;
                case CartItemCount:
                    factory = UserStatus.factory;
                    relay = this.repository.getCartItemCount();
                    break;
                case CouponCount:
                    factory = UserStatus.factory;
                    relay = this.repository.getCouponCount();
                    break;
                case SearchEnabled:
                    factory = UserStatus.factory;
                    relay = this.repository.observeSearchEnabled();
                    break;
                case ShoppingCartEnabled:
                    factory = UserStatus.factory;
                    relay = this.repository.observeShoppingCartEnabled();
                    break;
                case SearchUrl:
                    factory = UserStatus.factory;
                    relay = this.repository.getSearchUrl();
                    break;
                case ScreenName:
                    factory = UserStatus.factory;
                    relay = this.repository.getScreenName();
                    break;
                // This is unreachable while every AppSettingKey has a case above. Adding a key
                // without a case makes this throw.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            arrayList.add(factory.create(appSettingKey, relay.b0()));
        }
        Single<List<UserStatus>> statuses = Single.just(arrayList);
        return statuses;
    }

    /**
     * CollectionsKt.first throws on an empty list. getUserStatus always passes exactly one key, so
     * the list it maps has one element.
     */
    static final class FirstItemMapper implements Function<List<? extends UserStatus>, UserStatus> {
        public static final FirstItemMapper instance = new FirstItemMapper();

        FirstItemMapper() {
        }

        @Override // io.reactivex.functions.Function
        public final UserStatus apply(List<? extends UserStatus> list) {
            return CollectionsKt.first(list);
        }
    }

    @Override // app.analytics.notifications.UserStatusSource
    public i_2<CartItemCount> getCartItemCount() {
        return this.cartItemCountObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public i_2<Boolean> observeShoppingCartEnabled() {
        return this.shoppingCartEnabledObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public i_2<e_2<User>> getUser() {
        return this.userObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public i_2<Boolean> observeSearchEnabled() {
        return this.searchEnabledObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public i_2<CouponCount> getCouponCount() {
        return this.couponCountObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public i_2<String> getScreenName() {
        return this.screenNameObservable;
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Single<List<UserStatus>> getUserStatuses() {
        // Built from all AppSettingKey values, so one status is produced per key.
        return fetchStatuses(kotlin.b0.e_2.L(AppSettingKey.values()));
    }

    @Override // app.analytics.notifications.UserStatusSource
    public Single<UserStatus> getUserStatus(AppSettingKey key) {
        // A one-element key list goes through fetchStatuses, and its only status is taken by
        // FirstItemMapper.
        Single<UserStatus> status = fetchStatuses(CollectionsKt.arrayListOf(new AppSettingKey[]{key})).map(FirstItemMapper.instance);
        return status;
    }
}
