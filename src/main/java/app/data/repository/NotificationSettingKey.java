/*
 * Lists the key strings under which settings are kept in a string map, and getValue returns the
 * key used for lookups. Changing a key string means entries saved under the old string are no
 * longer found.
 */
package app.data.repository;

enum NotificationSettingKey {
    NotificationSettingCategory("notification_setting_category_pref"),
    NotificationSettingPushTimeRangeCode("notification_setting_push_time_range_code_pref"),
    NotificationSettingShip("notification_setting_ship_channel_pref"),
    IsInitialized("is_initialized_pref"),
    CanceledAppVersion("is_canceled_update_version_pref"),
    UseBiometricAuth("use_biometric_auth"),
    EncryptedPassword("encrypted_password"),
    DeepLinkGclid("deeplink_gclid"),
    DeepLinkGbraid("deeplink_gbraid");

    private final String value;

    NotificationSettingKey(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
