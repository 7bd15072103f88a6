/*
 * Backs the notification time-range spinner row by holding a switch-enabled flag and the selected
 * spinner position as bindable properties. A new selection first asks for notification permission.
 * If permission is refused, the position goes back. If it is allowed, loadingSubject emits true
 * and putTimeRange saves the change, and the new position is kept only when the result is true.
 * Errors restore the old position, end loading and show a message dialog.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting

import android.view.View
import android.widget.AdapterView
import androidx.databinding.BaseObservable
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import app.analytics.notifications.NotificationSettingsUpdater
import app.analytics.notifications.ObservableFlag
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class NotificationTimeRangeViewModel constructor(
  private val dataModel: NotificationSettingsUpdater?,
  private val itemState: ObservableFlag?,
  val navigationController: NavigationController,
  private val tracker: AnalyticsTracker
) : BaseObservable(), NotificationSettingHost {

  override fun getViewType() = NotificationSettingItemType.PushTimeRange
  override fun getUpdatePushNotificationUseCase(): ObservableFlag? =
    itemState

  private var switchEnabledValue = true

  val isSwitchEnabled: Boolean
    get() = switchEnabledValue

  private var selectedPositionValue = 1

  val selectedPosition: Int
    get() = selectedPositionValue

  override fun getPutNotificationSettingsUseCase(): NotificationSettingsUpdater? =
    dataModel

  val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()

  fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    // Choosing the position already held sends no tracking event and no request.
    if (selectedPosition == position) {
      return
    }
    val adapter = parent.adapter as NotificationSettingListFragment.NotificationSettingAdapter.TimeRangeSpinnerAdapter
    tracker.trackEvent("select_push_time_range", adapter.getItem(position).code)
    // The position is read before the asynchronous chain starts, so a revert always returns to the
    // value from before this selection.
    val oldPosition = selectedPosition
    navigationController.requireNotificationPermission()
      .map {
        // A refused permission restores the old position here, and the filter below then drops the
        // event so nothing is saved.
        if (it != NavigationController.NotificationType.Allow) {
          setSelectedPosition(oldPosition)
        }
        it
      }.filter {
        it == NavigationController.NotificationType.Allow
      }
      .flatMap {
        loadingSubject.onNext(true)
        // Both the old and the new spinner items are passed on to the save rule.
        NotificationSettingHost.NotificationSettingRules.putTimeRange(this, adapter.getItem(oldPosition), adapter.getItem(position))
          .toObservable()
      }
      .subscribe({
        // With old position 1, new position 3 and a false result, the position stays at 1.
        setSelectedPosition(if (it) position else oldPosition)
        loadingSubject.onNext(false)
        Timber.d("onItemSelectedTime: $selectedPosition")
      }, {
        setSelectedPosition(oldPosition)
        Timber.e("onItemSelectedTime: $selectedPosition : $it")
        loadingSubject.onNext(false)
        navigationController.showMessageDialog(R.string.msg_notification_setting_disable)
      })
  }

  fun setSwitchEnabled(enabled: Boolean) {
    switchEnabledValue = enabled
    // data binding property id
    notifyPropertyChanged(6)
  }

  fun setSelectedPosition(position: Int) {
    selectedPositionValue = position
    // data binding property id
    notifyPropertyChanged(18)
  }
}
