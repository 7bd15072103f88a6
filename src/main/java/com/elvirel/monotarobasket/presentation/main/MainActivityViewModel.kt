/*
 * Backs the main screen by passing navigation to NavigationController and analytics to the
 * tracker. checkAppVersion subscribes to the updatable-version stream on the main thread, and for
 * each present version it records an update-dialog screen and shows a confirm/cancel dialog. The
 * nested listeners reach back through the consumer to this view model's tracker, controller and
 * canceled-version check. Subscriptions collect in compositeDisposable until disposeAll.
 */
package com.elvirel.monotarobasket.presentation.main

import android.content.DialogInterface
import android.view.View
import androidx.databinding.BaseObservable
import androidx.fragment.app.Fragment
import app.analytics.notifications.AppVersionChecker
import app.analytics.notifications.AppVersionSource
import app.analytics.notifications.GooglePlayServiceSource as CheckGoogleServiceAvailabilityUseCase
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.application.analytics.ScreenTracked
import com.elvirel.monotarobasket.domain.model.AppVersion
import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController

class MainActivityViewModel(
    private val navigationController: NavigationController,
    private val checkGoogleServiceAvailabilityUseCase: CheckGoogleServiceAvailabilityUseCase,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val verifyAppVersionUseCase: AppVersionSource,
    private val putCanceledAppVersionUseCase: AppVersionChecker,
    private val tracker: AnalyticsTracker,
) : BaseObservable() {

    /**
     * A marker instance whose only role is to carry these screen names into trackScreen.
     */
    @ScreenTracked(
        categoryName = "app_update_confirm",
        screenName = "update_confirm"
    )
    class UpdateDialog

    /**
     * Only applies the fragment's screen info to the tracker; it does not display anything.
     */
    fun showFragment(fragment: Fragment) {
        navigationController.tracker.applyScreenInfo(fragment)
    }

    fun navigateToFragment(fragment: Fragment?, tag: String) {
        navigationController.showFragment(fragment, tag)
    }

    fun logTouchEvent(action: String, label: String) {
        navigationController.tracker.trackEvent(action, label)
    }

    /**
     * Each call adds another subscription. No error consumer is passed, so a stream error goes to
     * RxJava's global error handler.
     */
    fun checkAppVersion() {
        val disposable = verifyAppVersionUseCase.observeUpdatableAppVersion()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(UpdateCheckConsumer(this))
        compositeDisposable.add(disposable)
    }

    class UpdateCheckConsumer(val viewModel: MainActivityViewModel) : io.reactivex.functions.Consumer<com.google.common.base.Optional<AppVersion>> {
        override fun accept(optAppVersion: com.google.common.base.Optional<AppVersion>) {
            // An absent Optional maps to null, and no dialog is shown.
            val version: AppVersion? = optAppVersion.orNull()

            // バージョン更新があること
            if (version != null) {
                // Captured before trackScreen replaces them, so the confirm listener can restore
                // the previous screen and category.
                val screenName = viewModel.tracker.getScreenName()
                val categoryName = viewModel.tracker.getCategoryName()
                viewModel.tracker.trackScreen(UpdateDialog())
                viewModel.navigationController.showAppVersionUpdate(
                    version, UpdateConfirmListener(screenName, categoryName, this, version), UpdateCancelListener(this, version)
                )
            }
        }

        /**
         * On confirm, logs the event, restores the captured screen names and opens the store
         * listing.
         */
        class UpdateConfirmListener(val screenName: String, val categoryName: String, val consumer: UpdateCheckConsumer, val version: AppVersion) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                consumer.viewModel.tracker.sendEvent("app_update_confirm", "touch_update")
                consumer.viewModel.tracker.setScreenName(screenName)
                consumer.viewModel.tracker.setCategoryName(categoryName)
                consumer.viewModel.navigationController.openPlayStoreListing()
                timber.log.Timber.d("Open Android store")
            }
        }

        /**
         * On cancel, logs the event and passes the declined version to putCanceledAppVersion.
         */
        class UpdateCancelListener(val consumer: UpdateCheckConsumer, val version: AppVersion) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                timber.log.Timber.d("App updating has been canceled")
                consumer.viewModel.tracker.sendEvent("app_update_confirm", "touch_cancel")
                consumer.viewModel.putCanceledAppVersion(version)
            }
        }
    }

    /**
     * Queried on every read, never cached.
     */
    val googlePlayServiceAvailability: GooglePlayServiceAvailability
        get() = checkGoogleServiceAvailabilityUseCase.availability

    /**
     * Computed on every access, so two reads run navigateBack twice.
     */
    val navigatedBack: Boolean
        get() = navigationController.navigateBack()

    fun navigateToTop() = navigationController.openHome()

    fun canNavigateBack() = navigationController.hasBackNavigation()

    /**
     * clear() disposes the current subscriptions but leaves the composite usable, so
     * checkAppVersion can add to it later.
     */
    fun disposeAll() {
        compositeDisposable.clear()
        navigationController.disposeAll()
    }

    /**
     * Data-binding click handler; the view parameter exists only to match the binding signature.
     */
    fun onReturnHomeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        tracker.trackEvent("touch_logo", "return_home")
        navigationController.openHome()
    }

    /**
     * Passes the declined version to putCanceledAppVersionUseCase.isUpdateRequired; its return
     * value is not used.
     */
    private fun putCanceledAppVersion(version: AppVersion) {
        putCanceledAppVersionUseCase.isUpdateRequired(version)
    }
}
