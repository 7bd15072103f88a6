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
import d.a.a0.b_2
import d.a.o

class NotificationTimeRangeViewModel constructor(
  private val dataModel: NotificationSettingsUpdater?,
  private val itemState: ObservableFlag?,
  override val navigationController: NavigationController,
  private val tracker: AnalyticsTracker
) : BaseObservable(), NotificationSettingHost {

  override val viewType: NotificationSettingItemType = NotificationSettingItemType.PushTimeRange
  override val updatePushNotificationUseCase: ObservableFlag?
    get() = itemState

  private var switchEnabledValue = true

  val isSwitchEnabled: Boolean
    get() = switchEnabledValue

  private var selectedPositionValue = 1

  val selectedPosition: Int
    get() = selectedPositionValue

  override val putNotificationSettingsUseCase: NotificationSettingsUpdater?
    get() = dataModel

  val loadingSubject: b_2<Boolean> = b_2.Z()

  fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    // An unchanged position returns early, so re-picking the current range is neither tracked nor
    // saved again.
    if (selectedPosition == position) {
      return
    }
    val adapter = parent.adapter as NotificationSettingListFragment.NotificationSettingListRecyclerAdapter.NotificationTimeRangeSpinnerAdapter
    tracker.trackEvent("select_push_time_range", adapter.getItem(position).code)
    // The previous position is kept before the permission request so every outcome below can put
    // the spinner back to it.
    val oldPosition = selectedPosition
    navigationController.requireNotificationPermission()
      .D {
        // Any answer other than Allow reverts the selection right away.
        if (it != NavigationController.NotificationType.Allow) {
          setSelectedPosition(oldPosition)
        }
        it
      }.t {
        it == NavigationController.NotificationType.Allow
      }
      .u {
        // Loading is set true before the save and set false again in both the success and the
        // error handler.
        loadingSubject.e(true)
        putTimeRange(adapter.getItem(oldPosition), adapter.getItem(position))
          .E()
      }
      .M({
        // A false result also reverts to the old position.
        setSelectedPosition(if (it) position else oldPosition)
        loadingSubject.e(false)
        l.a.a_2.a("onItemSelectedTime: $selectedPosition")
      }, {
        // On error, the old position is restored and a message is shown.
        setSelectedPosition(oldPosition)
        l.a.a_2.g("onItemSelectedTime: $selectedPosition : $it")
        loadingSubject.e(false)
        navigationController.showMessage(R.string.msg_notification_setting_disable)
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
