/*
 * Models seven kinds of user and app state as subclasses of one closed type, each carrying one
 * value. The factory turns a key and value into the matching subclass in two ways: create takes
 * values already of the target type, while fromKeyString also looks up the key by name and
 * converts looser input such as strings and numbers. toKeyValue goes the other way, giving back
 * the key and the carried value. Invalid input ends in a ValidationException, and every throwable
 * leaves the factory unchanged through a shared rethrow helper.
 */
package app.analytics.notifications;

import app.biometric.error.AppException;
import app.biometric.error.ValidationException;
import com.google.common.base.Optional;
import com.elvirel.monotarobasket.domain.model.CartItemCount;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.JvmClassMappingKt;

public abstract class UserStatus {
    /**
     * Private, so only classes nested in this one can extend it; that keeps the set of subclasses
     * to the seven below, which toKeyValue covers case by case.
     */
    private UserStatus() {
        // no-op
    }

    /**
     * Carries a cart item count; equality and hash depend only on that value.
     */
    public final static class CartItemCountStatus extends UserStatus {
        private final CartItemCount cartItemCount;

        public CartItemCountStatus(CartItemCount cartItemCount) {
            this.cartItemCount = cartItemCount;
        }

        public final CartItemCount getCartItemCount() {
            return this.cartItemCount;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof also rejects null; Objects.equals treats two null counts as equal,
            // matching hashCode's 0 for null.
            return other instanceof CartItemCountStatus
                    && Objects.equals(this.cartItemCount, ((CartItemCountStatus) other).cartItemCount);
        }

        @Override
        public int hashCode() {
            return this.cartItemCount != null ? this.cartItemCount.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "UserStatusCartItemCount(cartItemCount=" + this.cartItemCount + ")";
        }
    }

    /**
     * Carries a coupon count; equality follows the wrapped value, and null counts compare equal.
     */
    public final static class CouponCountStatus extends UserStatus {
        private final CouponCount couponCount;

        public CouponCountStatus(CouponCount couponCount) {
            this.couponCount = couponCount;
        }

        public final CouponCount getCouponCount() {
            return this.couponCount;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof CouponCountStatus
                    && Objects.equals(this.couponCount, ((CouponCountStatus) other).couponCount);
        }

        @Override
        public int hashCode() {
            return this.couponCount != null ? this.couponCount.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "UserStatusCouponCount(couponCount=" + this.couponCount + ")";
        }
    }

    /**
     * Carries the user, which may be null when there is no user.
     */
    public final static class UserInfoStatus extends UserStatus {
        private final User user;

        public UserInfoStatus(User user) {
            this.user = user;
        }

        /**
         * Gives a status with a null user; toKeyValue then yields the User key paired with null.
         */
        public UserInfoStatus() {
            this(null);
        }

        public final User getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof UserInfoStatus
                    && Objects.equals(this.user, ((UserInfoStatus) other).user);
        }

        @Override
        public int hashCode() {
            return this.user != null ? this.user.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "UserStatusUser(user=" + this.user + ")";
        }
    }

    /**
     * Carries the screen name string; equality is by string content.
     */
    public final static class ScreenNameStatus extends UserStatus {
        private final String screenName;

        public ScreenNameStatus(String screenName) {
            this.screenName = screenName;
        }

        public final String getScreenName() {
            return this.screenName;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ScreenNameStatus
                    && Objects.equals(this.screenName, ((ScreenNameStatus) other).screenName);
        }

        @Override
        public int hashCode() {
            return this.screenName != null ? this.screenName.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "UserStatusScreenName(screenName=" + this.screenName + ")";
        }
    }

    /**
     * Carries the search-enabled flag.
     */
    public final static class SearchEnabledStatus extends UserStatus {
        private final boolean enabled;

        public SearchEnabledStatus(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SearchEnabledStatus
                    && this.enabled == ((SearchEnabledStatus) other).enabled;
        }

        @Override
        public int hashCode() {
            // Hash 1 for true and 0 for false, consistent with equals on the flag.
            return this.enabled ? 1 : 0;
        }

        @Override
        public String toString() {
            return "UserStatusSearchEnabled(enabled=" + this.enabled + ")";
        }
    }

    /**
     * Carries the shopping-cart-enabled flag; same equality and hash scheme as the search flag.
     */
    public final static class ShoppingCartEnabledStatus extends UserStatus {
        private final boolean enabled;

        public ShoppingCartEnabledStatus(boolean enabled) {
            this.enabled = enabled;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ShoppingCartEnabledStatus
                    && this.enabled == ((ShoppingCartEnabledStatus) other).enabled;
        }

        @Override
        public int hashCode() {
            return this.enabled ? 1 : 0;
        }

        @Override
        public String toString() {
            return "UserStatusShoppingCartEnabled(enabled=" + this.enabled + ")";
        }
    }

    /**
     * Carries the search URL string; equality is by string content.
     */
    public final static class SearchUrlStatus extends UserStatus {
        private final String url;

        public SearchUrlStatus(String url) {
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof SearchUrlStatus
                    && Objects.equals(this.url, ((SearchUrlStatus) other).url);
        }

        @Override
        public int hashCode() {
            return this.url != null ? this.url.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "UserStatusSearchUrl(url=" + this.url + ")";
        }
    }

    /**
     * Private constructor: the shared instance in the factory field is how callers reach these
     * methods, and the class keeps no state between calls.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Returns, not throws, the exception; each caller throws it. A null value gives the "value
         * is null" message; otherwise the message names the value's Kotlin class and the key, so a
         * Long sent for CouponCount reports that class.
         */
        private AppException buildInvalidValueException(AppSettingKey key, Object value) {
            return value == null ? new ValidationException("value is null") : new ValidationException("invalid value type " + JvmClassMappingKt.getKotlinClass(value.getClass()) + " pair for key = " + key);
        }

        /**
         * Expects values already of their final type: a Guava Optional for User, a Boolean for the
         * two flags, the domain count objects for the two counts, and a String for the URL and
         * screen name. A null value fails every instanceof test, so it always ends in the "value
         * is null" exception, User included. A null key makes the switch throw
         * NullPointerException, which the catch passes on unchanged.
         */
        public final UserStatus create(AppSettingKey key, Object value) {
            try {
                switch (key) {
                    case User:
                        User user = null;

                        if (value instanceof Optional) {
                            Optional optional = (Optional) value;
                            // An absent Optional gives a null user, so the status is built with no
                            // user; an Optional holding something other than a User fails this
                            // cast with ClassCastException.
                            user = (User) optional.orNull();
                        }
                        else {
                            // failed type check
                            throw buildInvalidValueException(key, value);
                        }
                       return new UserInfoStatus(user);

                    case SearchEnabled:
                        if (value instanceof Boolean) {
                            // The Boolean is unboxed into the status's primitive flag.
                            return new SearchEnabledStatus((Boolean) value);
                        }
                        else {
                            throw buildInvalidValueException(key, value);
                        }
                    case ShoppingCartEnabled:
                        if (value instanceof Boolean) {
                            return new ShoppingCartEnabledStatus((Boolean) value);
                        }
                        else {
                            throw buildInvalidValueException(key, value);
                        }

                    case CartItemCount:
                        if (value instanceof CartItemCount) {
                            return new CartItemCountStatus((CartItemCount) value);
                        }
                        else {
                            throw buildInvalidValueException(key, value);
                        }

                    case CouponCount:
                        if (value instanceof CouponCount) {
                            return new CouponCountStatus((CouponCount) value);
                        }
                        else {
                            throw buildInvalidValueException(key, value);
                        }
                    case SearchUrl:
                        if (value instanceof String) {
                            return new SearchUrlStatus((String) value);
                        }
                        else {
                            throw buildInvalidValueException(key, value);
                        }
                    case ScreenName:
                        if (value instanceof String) {
                            return new ScreenNameStatus((String) value);
                        }
                        else {
                            throw buildInvalidValueException(key, value);
                        }
                }

                // unreachable
                throw new NoWhenBranchMatchedException();
            } catch (Throwable thrown) {
                // Catching Throwable and handing it to rethrow changes nothing about what is
                // thrown; it lets checked throwables leave without a throws clause.
                throw rethrow(thrown);
            }
        }

        /*
        keyStringをバリデーションし、UserStatusを生成する
         */
        public final UserStatus fromKeyString(String keyString, Object value) {
            // Unlike create, this accepts loose input: counts from an Integer, String or Double,
            // flags from a String or Boolean, a null User, and any other User value passed to
            // User.Companion.translate.
            try {
                AppSettingKey key = AppSettingKey.lookup.fromName(keyString);
                // A name that lookup cannot map ends here with the "unknown key" message naming
                // the string.
                if ( key == null ) {
                    throw new ValidationException("unknown key " + keyString);
                }

                switch (key) {
                    case CartItemCount:
                        // Integer is tested first and used directly; a Long, Float or null reaches
                        // the last else and throws. For example 3 builds new CartItemCount(3), "3"
                        // goes to factory("3") and 3.0 to factory(3.0).
                        if (value instanceof Integer) {
                            if (value instanceof Integer) {
                                return new CartItemCountStatus(new CartItemCount((Integer) value) );
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        }
                        else if (value instanceof String) {
                            if (value instanceof String) {
                                return new CartItemCountStatus(CartItemCount.Companion.factory((String) value));
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        }
                        else if (value instanceof Double) {
                            if (value instanceof Double) {
                                return new CartItemCountStatus(CartItemCount.Companion.factory((Double) value));
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        } else {
                                throw buildInvalidValueException(key, value);
                        }
                    case CouponCount:
                        // Same three accepted types and order as the cart item count, building
                        // CouponCount instead.
                        if (value instanceof Integer) {
                            if (value instanceof Integer) {
                                return new CouponCountStatus(new CouponCount((Integer) value));
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        }
                        else if (value instanceof String) {
                            if (value instanceof String) {
                                return new CouponCountStatus(CouponCount.Companion.factory((String) value));
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        }
                        else if (value instanceof Double) {
                            if (value instanceof Double) {
                                return new CouponCountStatus(CouponCount.Companion.factory((Double) value));
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        } else {
                            throw buildInvalidValueException(key, value);
                        }
                    case User:
                        // A null value means no user and gives a status with a null user instead
                        // of an exception.
                        if ( value == null) return new UserInfoStatus(null);
                        User user = User.Companion.translate(value);
                        return new UserInfoStatus(user);

                    case SearchEnabled:
                        // Boolean.parseBoolean gives true only for "true" in any letter case, so
                        // "TRUE" is true while "1", "yes" or "" silently become false without an
                        // exception.
                        if (value instanceof String) {
                            if (value instanceof String) {
                                return new SearchEnabledStatus(Boolean.parseBoolean((String) value));
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        }
                        else if (value instanceof Boolean) {
                            if (value instanceof Boolean) {
                                return new SearchEnabledStatus((Boolean) value);
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        } else {
                            throw buildInvalidValueException(key, value);
                        }
                    case ShoppingCartEnabled:
                        // Same parsing as the search flag: only "true" in any case counts as true.
                        if (value instanceof String) {
                            if (value instanceof String) {
                                return new ShoppingCartEnabledStatus(Boolean.parseBoolean((String) value));
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        }
                        else if (value instanceof Boolean) {
                            if (value instanceof Boolean) {
                                return new ShoppingCartEnabledStatus((Boolean) value);
                            } else {
                                throw buildInvalidValueException(key, value);
                            }
                        } else {
                            throw buildInvalidValueException(key, value);
                        }
                    case SearchUrl:
                        // Null or any non-String value ends in the exception; an empty string is
                        // accepted as a URL.
                        String urlValue = value instanceof String ? (String) value : null;
                        if (urlValue == null) {
                            throw buildInvalidValueException(key, value);
                        }
                        return new SearchUrlStatus(urlValue);
                    case ScreenName:
                        // Same rule as the URL: only a String passes, and an empty one is
                        // accepted.
                        String screenName = value instanceof String ? (String) value : null;
                        if (screenName == null) {
                            throw buildInvalidValueException(key, value);
                        }
                        return new ScreenNameStatus(screenName);

                }

                // unreachable
                throw new NoWhenBranchMatchedException();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The factory has no fields, so this one instance serves every caller.
     */
    public static final Factory factory = new Factory();

    /**
     * Returns the key and the raw carried value, with flags boxed to Boolean and the user possibly
     * null. For every status except the user one, the pair can be passed back to create; create
     * wants the User wrapped in an Optional, so that value must be wrapped first.
     */
    public final Pair<AppSettingKey, Object> toKeyValue() {
        if (this instanceof UserInfoStatus) {
            return new Pair<>(
                    AppSettingKey.User, ((UserInfoStatus)this).getUser()
            );
        } else if ( this instanceof SearchEnabledStatus) {
            return new Pair<>(
                    AppSettingKey.SearchEnabled, ((SearchEnabledStatus)this).getEnabled()
            );
        } else if (this instanceof ShoppingCartEnabledStatus) {
            return new Pair<>(
                    AppSettingKey.ShoppingCartEnabled, ((ShoppingCartEnabledStatus)this).getEnabled()
            );
        } else if ( this instanceof CartItemCountStatus) {
            return new Pair<>(
                    AppSettingKey.CartItemCount, ((CartItemCountStatus)this).getCartItemCount()
            );
        } else if ( this instanceof CouponCountStatus) {
            return new Pair<>(
                    AppSettingKey.CouponCount, ((CouponCountStatus)this).getCouponCount()
            );
        } else if ( this instanceof SearchUrlStatus ) {
            return new Pair<>(
                    AppSettingKey.SearchUrl, ((SearchUrlStatus)this).getUrl()
            );
        } else if ( this instanceof ScreenNameStatus ) {
            return new Pair<>(
                    AppSettingKey.ScreenName, ((ScreenNameStatus)this).getScreenName()
            );
        } else {
            // The seven branches above match all subclasses the private constructor allows, so
            // this throw is left for a subclass not listed here.
            throw new NoWhenBranchMatchedException();
        }
    }

}
