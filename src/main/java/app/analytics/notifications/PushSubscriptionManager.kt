/*
 * Registers this device's push settings and reports the result as a Single. It takes the first
 * device token and calls deleteUserNotificationSettings for it. It combines that result with the
 * stored user settings, then saves those settings for the same token. Before saving, channels and
 * categories are emptied unless the All channel is present. Errors from the delete step are logged
 * and dropped, so the save still runs.
 */
package app.analytics.notifications

import app.data.repository.NotificationSettingsDataRepository
import app.data.source.OrderSource
import app.data.source.PushNotificationRepository
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

class PushSubscriptionManager(
  private val pushNotificationRepository: PushNotificationRepository,
  private val pushNotificationSettingsRepository: OrderSource,
  private val dataStoreDataSource: NotificationSettingsDataRepository,
) : ObservableFlag {
  override fun observe(): Single<Boolean> {
    return pushNotificationRepository.deviceToken
      .take(1L)
      .flatMap { deviceToken ->
        Observables.combineLatest(
          pushNotificationSettingsRepository.deleteUserNotificationSettings(deviceToken).toObservable()
            .map {
              Timber.d("update push notification settings: finished $it, token=${deviceToken.token}")
              deviceToken
            }
            .onErrorReturn {
              Timber.e("Failed to update push notification settings: $it, token=${deviceToken.token}")
              deviceToken
            },
          dataStoreDataSource.userNotificationSettings.toObservable()
        ).flatMap { (_, storedSettings) ->
          // Without the "All" channel, the device is registered with no subscriptions
          val settings: UserNotificationSettings =
            if (!storedSettings.channels.contains(NotificationSubscriptionChannel.All)) {
              storedSettings.copy(
                channels = emptyList(),
                categories = emptyList(),
              )
            } else {
              storedSettings
            }

          pushNotificationSettingsRepository.saveUserNotificationSettings(
            deviceToken,
            settings
          ).toObservable()
        }
      }
      .singleOrError()
  }
}
