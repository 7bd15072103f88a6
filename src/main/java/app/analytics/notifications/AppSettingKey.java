/*
 * Defines setting keys, with a lookup object whose fromName maps an exact, case-sensitive constant
 * name to its key.
 */
package app.analytics.notifications;

public enum AppSettingKey {
  CartItemCount,
  CouponCount,
  User,
  SearchEnabled,
  ShoppingCartEnabled,
  SearchUrl,
  ScreenName;

  public static final Companion lookup = new Companion();

  public static final class Companion {
    private Companion() {
    }

    public final AppSettingKey fromName(String name) {
      AppSettingKey[] values = AppSettingKey.values();

      for (int index = 0; index < values.length; ++index) {
        AppSettingKey value = values[index];
        if (value.name().equals(name)) {
          return value;
        }
      }

      // No match, including a null name, gives null instead of an exception.
      return null;
    }
  }
}
