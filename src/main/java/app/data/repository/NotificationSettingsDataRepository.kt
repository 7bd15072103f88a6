/*
 * Persists notification, deep-link, credential and version settings in a key-value PreferenceStore
 * and exposes each read or write as an RxJava Single. Category and ship subscriptions are each
 * stored as one comma-separated string under their own key. A null channel overwrites that string
 * with a fixed default list, while a non-null channel toggles its value in the list.
 * observeEnvLoaded reads the initialization flag and, when it is stored as text, writes the
 * defaults through isAllNotificationsEnabled; for the text "true" it also rewrites the flag as a
 * Boolean through updateEnv. The CanceledAppVersion key is written by saveAppVersion and read back
 * as integers by getSubscribedCategories.
 */
package app.data.repository

import app.storage.PreferenceStore
import app.data.util.StringListKt.joinWithComma
import app.biometric.error.ValidationException
import app.data.source.DataStoreRepository
import app.data.source.DeepLinkParamsRepository
import app.data.source.DeepLinkRepository
import app.data.source.KeyValueRepository
import app.data.source.NotificationCategoryRepository
import com.elvirel.monotarobasket.domain.model.AppVersion
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings
import com.elvirel.monotarobasket.infrastructure.common.EncryptedData
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class NotificationSettingsDataRepository(localDataStoreDataSource: PreferenceStore) :
    DataStoreRepository, NotificationCategoryRepository, KeyValueRepository, DeepLinkRepository,
    DeepLinkParamsRepository {

  private val dataSource = localDataStoreDataSource

  /**
   * A null channel overwrites the category list with the PrivateBrand and All defaults; any other
   * channel's value is added to the list when absent or removed when present.
   */
  override fun saveNotificationSubscriptionChannel(channel: NotificationSubscriptionChannel?): Single<Boolean> {
    return if (channel == null) {
      hasCategorySubscription()
    } else {
      isCategorySubscribed(channel.value)
    }
  }

  override fun saveNotificationCategorySale(notificationCategorySale: NotificationCategorySale): Single<Boolean> {
    // Uses the sale code's text as the list entry, so it shares the toggle and the category key
    // with subscription channels.
    return isCategorySubscribed(notificationCategorySale.code.toString())
  }

  override fun observeEnvLoaded(): Single<Boolean> {
    // A stored Boolean is returned unchanged; a value that is neither Boolean nor String yields
    // false.
    return dataSource.getValue(NotificationSettingKey.IsInitialized.value).flatMap { value ->
      when (value) {
        is Boolean -> Single.just(value)

        // Flag stored as text: write the default subscriptions and compare both results
        is String -> {
          // True only when all three default steps report true; the zip below compares it with
          // isValInit, so defaults true with the flag rewrite true gives true, and defaults false
          // with text other than "true" gives false.
          val isAllEnabled = isAllNotificationsEnabled()
          val isValInit = if (value == "true") updateEnv() else Single.just(true)

          // Both Singles are built here but only run when the zip is subscribed. updateEnv
          // runs only when the stored text is exactly "true"; any other text fixes that side at
          // true.
          Singles.zip(isAllEnabled, isValInit).map { it.first == it.second }
        }

        else -> Single.just(false)
      }
    }
  }

  override fun updateEnv(): Single<Boolean> {
    // Stores a real Boolean, so later observeEnvLoaded calls take the Boolean branch and do not
    // write the defaults again.
    return dataSource.putValue(NotificationSettingKey.IsInitialized.value, true)
  }

  override fun getUserNotificationSettings(): Single<UserNotificationSettings> {
    // Requests every NotificationSettingKey in one call and hands the resulting map to the mapper.
    return dataSource.getMany(NotificationSettingKey.entries.map { it.value }).map { mp ->
      UserNotificationSettingsMapper().parseSettings(mp)
    }
  }

  override fun saveAppVersion(appVersion: AppVersion): Single<Boolean> {
    // Each element of appVersionName passes through toInt and back to text before the elements are
    // joined with commas, and the result is stored under the key getSubscribedCategories splits
    // back into integers.
    return isCanceledVersion(joinWithComma(appVersion.appVersionName.map { it.toInt().toString() }))
  }

  fun isCanceledVersion(appVersionName: String): Single<Boolean> {
    return dataSource.putValue(NotificationSettingKey.CanceledAppVersion.value, appVersionName)
  }

  override fun getValue(key: String): Single<Any> {
    return dataSource.getValue(key)
  }

  override fun putValue(key: String, value: Any?): Single<Boolean> {
    return dataSource.putValue(key, value)
  }

  override fun saveNotificationSubscriptionShipChannel(channel: NotificationSubscriptionShipChannel?): Single<Boolean> {
    return if (channel == null) {
      hasShipChannelSubscription()
    } else {
      isShipChannelSubscribed(channel.value)
    }
  }

  private fun hasStoredUserId(): Single<Boolean> {
    return dataSource.getLoginUser().flatMap { storedLoginUser ->
      if(storedLoginUser.isEmpty()){
        Single.just(true)
      } else {
        dataSource.putValue("userId", storedLoginUser)
      }
    }
  }

  private fun hasShipChannelSubscription(): Single<Boolean> {
    val key = NotificationSettingKey.NotificationSettingShip.value
    val types = listOf(
        NotificationSubscriptionShipChannel.ShipNotice,
        NotificationSubscriptionShipChannel.ShipDelay,
        NotificationSubscriptionShipChannel.ArrivalNotice
    )

    // Overwrites rather than merges: whatever ship list was stored is replaced by these three
    // defaults.
    return dataSource.putString(key, joinWithComma(types.map { it.value }))
  }

  override fun saveEncryptedData(encryptedPassword: EncryptedData): Single<Boolean> {
    val moshi = Moshi.Builder().build()
    val jsonAdapter = moshi.adapter(EncryptedData::class.java)
    // serializeNulls keeps null fields in the JSON as explicit nulls instead of dropping them.
    val value = jsonAdapter.serializeNulls().toJson(encryptedPassword)

    return dataSource.putValue(NotificationSettingKey.EncryptedPassword.value, value)
  }

  override fun getEncryptedData(): Single<EncryptedData> {
    return dataSource
        .getNonEmptyString(NotificationSettingKey.EncryptedPassword.value)
        .map {
          // Malformed JSON surfaces as ValidationException, while any other failure is rethrown
          // unchanged; either one becomes the Single's error.
          try {
            val jsonAdapter = Moshi.Builder().build().adapter(EncryptedData::class.java).nullSafe()
            jsonAdapter.fromJson(it)
          } catch (e: Exception) {
            if (e is JsonEncodingException)
                throw ValidationException("invalid value")

            throw e
          }
        }
  }

  override fun clearEncryptedData(): Single<Boolean> {
    return dataSource.remove(NotificationSettingKey.EncryptedPassword.value)
  }

  override fun hasEncryptedData(): Single<Boolean> {
    // Reports only whether the key is present, without parsing the stored JSON.
    return dataSource.contains(NotificationSettingKey.EncryptedPassword.value)
  }

  override fun getDeepLinkParams(): Single<Map<String, String>> {
    val keys =
        listOf(NotificationSettingKey.DeepLinkGclid.value, NotificationSettingKey.DeepLinkGbraid.value)

    // A stored key "deeplink_x" comes back as "x", matching the names saveDeepLinkParams was
    // given; keys without that prefix are left unchanged.
    return dataSource.getMany(keys).map { m -> m.mapKeys { it.key.removePrefix("deeplink_") } }
  }

  override fun saveDeepLinkParams(values: Map<String, String>): Single<Boolean> {
    // Entries with an empty key or an empty value are skipped; every other entry is written under
    // its key with a "deeplink_" prefix, the form getDeepLinkParams strips.
    values.filter { it.key.isNotEmpty() }.forEach { if(it.value.isNotEmpty()) { putValue("deeplink_${it.key}", it.value) }}
    return Single.just(true)
  }

  override fun clearDeepLinkParams(): Single<Boolean> {
    val keys =
        listOf(NotificationSettingKey.DeepLinkGclid.value, NotificationSettingKey.DeepLinkGbraid.value)
    // Removes the same two keys that getDeepLinkParams reads.
    dataSource.removeAll(keys)

    return Single.just(true)
  }

  override fun getSubscribedCategories(): Single<List<Int>> {
    // An absent value yields six zeros; otherwise "1, 2,3" is trimmed part by part to [1, 2, 3],
    // and a part that is not an integer makes toInt throw inside map, so the Single errors.
    return dataSource
        .getStringOrNull(NotificationSettingKey.CanceledAppVersion.value)
        ?.map { s -> s.split(",").map { it.trim().toInt() } }
        ?: Single.just(listOf(0, 0, 0, 0, 0, 0))
  }

  override fun savePushTimeRange(range: NotificationTimeRange?): Single<Boolean> {
    // A null range stores the fixed code "timeRange001".
    val rangeCode = range?.code ?: "timeRange001"
    return dataSource.putString(
        NotificationSettingKey.NotificationSettingPushTimeRangeCode.value, rangeCode)
  }

  override fun setEncryptionEnabled(enabled: Boolean): Single<Boolean> {
    return dataSource.putValue(NotificationSettingKey.UseBiometricAuth.value, enabled)
  }

  override fun isEncryptionEnabled(): Single<Boolean> {
    // A non-Boolean stored value makes the cast fail the Single with ClassCastException.
    return dataSource.getValue(NotificationSettingKey.UseBiometricAuth.value).map { it as Boolean }
  }

  private fun isAllNotificationsEnabled(): Single<Boolean> {
    // Maps to true only when each step reports true: ship defaults written, PrivateBrand present
    // in the category list, and the login user copied or empty.
    return Singles.zip(
            hasShipChannelSubscription(), isPrivateBrandSubscribed(), hasStoredUserId()
        )
        .map { it.first && it.second && it.third }
  }

  private fun getStoredList(key: String): Single<List<String>>? {
    // A null return means the key holds no string, and callers treat that as an empty list; parts
    // are not trimmed, so entries must match the stored text exactly.
    return dataSource.getStringOrNull(key)?.map { valueStr ->
      valueStr.split(",")
    }
  }

  // Toggles value in the stored comma-separated list; an empty list is stored as null
  private fun updateChannelList(
    currentList: List<String>,
    value: String,
    key: String,
  ): Single<Boolean> {
    // Stored ["1","3"] with value "3" gives ["1"] and stores "1"; with value "2" it gives
    // ["1","3","2"] and stores "1,3,2". minus drops only the first matching entry.
    val newList = if (currentList.contains(value)) currentList - value else currentList + value
    val output = if (newList.isNotEmpty()) joinWithComma(newList) else null
    return dataSource.putString(key, output)
  }

  private fun isCategorySubscribed(value: String): Single<Boolean> {
    val key = NotificationSettingKey.NotificationSettingCategory.value
    val currentList: Single<List<String>>? = getStoredList(key)

    // The toggled list is written inside flatMap, after the stored list has been read; with no
    // stored list the value is toggled against an empty list, so it is added.
    return currentList?.flatMap {
      updateChannelList(it, value, key)
    } ?: updateChannelList(listOf(), value, key)
  }

  private fun isShipChannelSubscribed(value: String): Single<Boolean> {
    val key = NotificationSettingKey.NotificationSettingShip.value
    val currentList: Single<List<String>>? = getStoredList(key)

    // Same toggle as the category path, applied to the ship key.
    return currentList?.flatMap {
      updateChannelList(it, value, key)
    } ?: updateChannelList(listOf(), value, key)
  }

  private fun hasCategorySubscription(): Single<Boolean> {
    val key = NotificationSettingKey.NotificationSettingCategory.value
    val category = listOf(NotificationSubscriptionChannel.PrivateBrand, NotificationSubscriptionChannel.All)

    // Overwrites the category list with these two defaults, discarding earlier toggles.
    return dataSource.putString(key, joinWithComma(category.map { it.value }))
  }

  private fun isPrivateBrandSubscribed(): Single<Boolean> {
    val key = NotificationSettingKey.NotificationSettingCategory.value
    val value = NotificationSubscriptionChannel.PrivateBrand.value
    val currentList = getStoredList(key) ?: Single.just(listOf())

    return currentList.flatMap {
      // Unlike a direct toggle, this only adds PrivateBrand: when it is already listed the method
      // returns true without writing, so it never removes the entry.
      if(it.contains(value)) Single.just(true) else isCategorySubscribed(value)
    }
  }

}
