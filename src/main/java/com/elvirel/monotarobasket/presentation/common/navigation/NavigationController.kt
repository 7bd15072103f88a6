/*
 * Routes one AppCompatActivity's in-app navigation across site pages, native fragments, dialogs
 * and other apps. Site paths are made absolute and loaded into a WebViewFragment, and the one
 * already on top is reused if present. Native screens are added as fragments into R.id.content.
 * currentPageState turns the top visible fragment into a NavigationEvent so that a request for the
 * screen already showing is skipped. Logout, login, error handling and the notification permission
 * check are Rx flows built from dialogs and activity results. Subscriptions made here are added to
 * the shared compositeDisposable, which disposeAll clears.
 */
package com.elvirel.monotarobasket.presentation.common.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.biometric.error.ApiException
import app.biometric.error.LoginRequiredException
import app.biometric.error.UriException
import app.analytics.notifications.CheckNetworkConnectionUseCase
import app.analytics.notifications.PromotionType
import app.analytics.notifications.PushNotificationCheckSource
import app.analytics.notifications.PushTokenSource
import app.analytics.notifications.UserStatusRepository
import app.analytics.notifications.WebStoreFlagStore
import app.auth.biometric.usecase.LocalAuthStatusUseCase
import app.auth.biometric.usecase.SetLocalAuthUseCase
import app.core.usecase.NoParams
import app.basket.factory.WebViewFragment
import app.orderhistory.model.OrderHistoryDetailArguments
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.application.analytics.ScreenTracked
import com.elvirel.monotarobasket.domain.model.AppVersion
import com.elvirel.monotarobasket.presentation.coupon.CouponListFragment
import com.elvirel.monotarobasket.presentation.login.LoginActivity
import com.elvirel.monotarobasket.presentation.logout.LogoutActivity
import com.elvirel.monotarobasket.presentation.main.MainActivity
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationResult as ErrorHandlingType
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingListFragment
import com.elvirel.monotarobasket.presentation.orderhistory.detail.OrderHistoryDetailFragment
import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import rx_activity_result2.Result
import rx_activity_result2.RxActivityResult
import timber.log.Timber
import java.net.URL
import java.util.Locale

/**
 * Needs an activity whose resources can be read at construction, since the scheme strings below
 * are loaded when the instance is created; every subscription made inside is owned by
 * compositeDisposable.
 */
class NavigationController(
        private val activity: AppCompatActivity,
        private val putToWebStorageUseCase: WebStoreFlagStore,
        private val compositeDisposable: CompositeDisposable,
        private val checkNetworkConnectionUseCase: CheckNetworkConnectionUseCase,
        private val requireToAllowPushNotificationUseCase: PushNotificationCheckSource,
        private val putUserStatusUseCase: UserStatusRepository,
        private val deviceTokenUseCase: PushTokenSource,
        private val checkBiometricAuthPermissionUseCase: LocalAuthStatusUseCase,
        private val updateBiometricAuthPermissionUseCase: SetLocalAuthUseCase,
        val tracker: AnalyticsTracker) {

    val customScheme = activity.getString(R.string.custom_scheme)
    val customSchemeForAppIndex = activity.getString(R.string.custom_scheme_for_AppIndex)
    val customSchemeSecureForAppIndex = activity.getString(R.string.custom_scheme_secure_for_AppIndex)

    /**
     * Each userStatusRelay emission re-runs handleBackInWebView, which lets the WebViewFragment on
     * top re-dispatch its appear event after a back navigation; the subscription lasts until
     * disposeAll.
     */
    init {
        putUserStatusUseCase.userStatusRelay
                .subscribe { handleBackInWebView() }
                .addTo(compositeDisposable)
    }

    /**
     * Set on the main thread by checkBiometricPermission; observers receive the stored local-auth
     * flag.
     */
    val biometricAuthResult = MutableLiveData<Boolean>()

    /**
     * Checks the network first; offline shows a message and emits false. Online shows a confirm
     * dialog, and only OK continues, starting LogoutActivity through RxActivityResult. Its result
     * code then becomes true for RESULT_OK or false for RESULT_CANCELED via observeActivityResult;
     * every dialog path emits one value and completes.
     */
    fun logout(): Observable<Boolean> =
            checkNetworkConnectionUseCase
                    .execute()
                    .flatMap {
                        when (it) {
                            // false is emitted only once the message dialog closes; showOkDialog
                            // routes back and outside touches to the same onClose, so this branch
                            // always completes.
                            false -> Observable.create<Boolean> { emitter ->
                                showMessageDialog(
                                        R.string.message_logout_disabled,
                                        onClose = {
                                            emitter.onNext(false)
                                            emitter.onComplete()
                                        })
                            }
                            else -> Observable.create<Boolean> { emitter ->
                                val dialog = AlertDialog.Builder(activity).run {
                                    setTitle(activity.getString(R.string.confirm))
                                    setMessage(activity.getString(R.string.message_logout))
                                    setPositiveButton(android.R.string.ok, { _, _ ->
                                        emitter.onNext(true)
                                        emitter.onComplete()
                                    })
                                    setNegativeButton(android.R.string.cancel, { _, _ ->
                                        emitter.onNext(false)
                                        emitter.onComplete()
                                    })
                                    // Back or an outside touch counts as cancel, so the flow still
                                    // emits false and completes instead of waiting forever.
                                    setOnCancelListener {
                                        emitter.onNext(false)
                                        emitter.onComplete()
                                    }
                                    create()
                                }
                                dialog.show()
                            }
                        }
                    }
                    .flatMap { logout ->
                        when (logout) {
                            // A true from the dialog starts the logout screen; any other value
                            // ends the flow with false without leaving this activity.
                            true ->
                                activity.applicationContext.let { context ->
                                    RxActivityResult.on(activity)
                                            .startIntent(LogoutActivity.createIntent(context))
                                            .flatMap { observeActivityResult(it) }
                                }
                            else -> Observable.just(false)
                        }
                    }

    /**
     * With no arguments it dials the number from resources and asks for confirmation first;
     * makePhoneCall decides what actually happens.
     */
    fun callPhoneNumber(number: String? = activity.getString(R.string.call_number),
                        confirm: Boolean = true) {
        makePhoneCall(number, confirm)
    }

    /**
     * Both a web address and a number are needed for the two-way choice; if either is null no
     * dialog is shown.
     */
    fun showInquiryChoice(webInquiry: URL?, telephone: String?) {
        if (webInquiry == null || telephone == null) {
            return
        }
        // Item order matters: index 0 is the web inquiry and index 1 the call, matching the which
        // values handled in the listener below.
        val choices = Locale.getDefault().run {
            arrayOf(
                String.format(this, activity.getString(R.string.web_inquiry)),
                String.format(this, activity.getString(R.string.call))
            )
        }
        val title = String.format(Locale.getDefault(), activity.getString(R.string.choose_inquiry))
        // which is the index of the tapped item; opening the URL goes to another app, and the call
        // path still asks for confirmation.
        showChoiceDialog(title, choices) { di, which ->
            when (which) {
                0 -> openExternalUrl(webInquiry.toString())
                1 -> callPhoneNumber(telephone, true)
            }
        }
    }

    private fun showChoiceDialog(
            title: String,
            choices: Array<String>,
            listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
        builder.setItems(choices, listener)
        builder.create().show()
    }

    /**
     * A null listener leaves the No button with only the dialog's own dismiss behavior.
     */
    fun showUpdateDialog(message: String,
                         success: DialogInterface.OnClickListener,
                         listener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.update, success)
        builder.setNegativeButton(R.string.no, listener)
        builder.create().show()
    }

    /**
     * 引数で渡された[Fragment]を表示する
     * @param fragment [Fragment]
     * @param tag [Fragment]に設定するタグ
     * @return [Fragment]が表示された時は `true` 、
     * すでに[Fragment]が追加されている、または渡した[Fragment]が`null`の場合などは`false`
     */
    fun showFragment(fragment: Fragment?, tag: String): Boolean {
        // すでに追加されているFragmentの時は何もしない
        if (fragment == null || fragment.isAdded) {
            return false
        }
        // The tag is what later lookups use; WebViewFragment instances are recognized by
        // WebViewFragment.TAG, not by their type.
        val transaction = activity.supportFragmentManager.beginTransaction()
                .add(R.id.content, fragment, tag)
        // Only fragments added while others exist get a back stack entry. Example: with no
        // fragments, the first add gets no entry; a second add gets one, so popBackStackImmediate
        // returns to the first.
        if (activity.supportFragmentManager.fragments.size > 0) {
            transaction.addToBackStack(tag)
        }
        // commit() only queues the transaction. It runs at once only when the activity is alive
        // and its state is not saved, and true is returned only in that case. Otherwise false is
        // returned, and any exception, such as commit's once the state is saved, is logged to
        // Crashlytics.
        try {
            transaction.commit()
            if (activity.isFinishing || activity.isDestroyed) {
                return false
            }
            activity.supportFragmentManager.let {
                if (!it.isStateSaved) {
                    it.executePendingTransactions()
                    return true
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        }
        return false
    }

    fun openBasket() {
        openDestination(Screen.Basket)
    }

    /**
     * Writes the new setting on the io scheduler; the result is not read here and the subscription
     * is owned by compositeDisposable.
     */
    fun updateBiometricAuth(isChecked: Boolean) {
        Timber.d("updateAuth invoked, isChecked = $isChecked")
        updateBiometricAuthPermissionUseCase
                .execute(isChecked)
                .subscribeOn(Schedulers.io())
                .subscribe()
                .addTo(compositeDisposable)
    }

    fun openBuyHistory() = openDestination(Screen.BuyHistory)

    /**
     * Example: code "123" becomes the path "/s/c-123/", which navigateIfChanged makes absolute.
     */
    fun openCategorySearch(code: String) =
            navigateIfChanged("/s/c-$code/")

    fun showCouponList() {
        // Finished.INSTANCE is what currentPageState reports when a CouponListFragment is the top
        // visible fragment, so a repeat request does not stack a second copy.
        if (currentPageState() == NavigationEvent.Finished.INSTANCE) {
            return
        }
        showFragment(CouponListFragment.newInstance(), CouponListFragment.TAG)
    }

    /**
     * カート画面の[WebViewFragment]を返す
     */
    fun openBasketPage(): WebViewFragment =
            showWebViewFragment(absoluteUrlOf("/sp/app/basket/"), addFragment = false)

    fun openFavoriteList() = openDestination(Screen.FavoriteList)

    fun disposeAll() = compositeDisposable.clear()

    /**
     * For each device token emitted, on the main thread, it loads the logout URL with the token as
     * a query parameter. The target is a toolbar-less WebViewFragment that is not added by this
     * call, or the WebViewFragment already on top, which loads the URL instead.
     */
    fun openLogoutPage(): Observable<WebViewFragment> {
        return deviceTokenUseCase.observeDeviceToken().observeOn(AndroidSchedulers.mainThread())
                .map { token ->
                    showWebViewFragment(absoluteUrlOf("/shopMain.py?func=shop.logoutServlet.LogoutServlet&deviceToken=${token.token}"), false, false)
                }
    }

    fun openCategory() = openDestination(Screen.Category)

    /**
     * NEW_TASK lets the store listing open as its own task rather than inside this app's stack.
     */
    fun openPlayStoreListing() {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.elvirel.monotarobasket")
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    fun openHelp() = openDestination(Screen.Help)

    /**
     * clearTop takes priority over newTask; with neither, the home_url string is treated as a site
     * path and loaded in the web view only if it is not already shown.
     */
    fun openHome(clearTop: Boolean = false, newTask: Boolean = false) {
        when {
            clearTop -> MainActivity.createIntent(activity).apply {
                // CLEAR_TASK together with NEW_TASK makes the navigated-to MainActivity the only
                // activity left in the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.navigateUpTo(this)
            }
            newTask -> MainActivity.createIntent(activity).apply {
                activity.startActivity(this)
            }
            else -> activity.getString(R.string.home_url).let {
                navigateIfChanged(it)
            }
        }
    }

    fun openImageSearch() = openDestination(Screen.ImageSearch)

    fun openInquiry() = openDestination(Screen.Inquiry)

    fun openKeywordSearch() = openDestination(Screen.KeywordSearch)

    /**
     * Starts LoginActivity and turns its result into one Boolean: RESULT_OK gives true,
     * RESULT_CANCELED gives false.
     */
    fun navigateToLogin(): Single<Boolean> {
        return RxActivityResult.on(activity)
            .startIntent(LoginActivity.createIntent(activity))
            .flatMap { observeActivityResult(it) }
            .singleOrError()
    }

    fun openOrderHistoryDetail(arguments: OrderHistoryDetailArguments) {
        // Skips the request when the top fragment is an OrderHistoryDetailFragment whose
        // initialTabIndex yields an event equal to the one built from the requested state's
        // ordinal.
        if (currentPageState() == NavigationEvent.OrderHistoryDetail(arguments.state.ordinal)) {
            return
        }
        showFragment(OrderHistoryDetailFragment.newInstance(arguments), OrderHistoryDetailFragment.TAG)
    }

    fun openOrderHistoryList() {
        // Dismissed.INSTANCE is how currentPageState marks an OrderHistoryListFragment on top, so
        // the list is not added twice.
        if (currentPageState() == NavigationEvent.Dismissed.INSTANCE) {
            return
        }
        val fragment = OrderHistoryListFragment.newFragment()
        showFragment(fragment, OrderHistoryListFragment.TAG)
    }

    fun openOrderList() = openDestination(Screen.OrderList)

    fun openPrivacyPolicy() = openDestination(Screen.PrivacyPolicy)

    fun openGroupByCode(code: String) =
            navigateIfChanged("/g/$code/")

    /**
     * Example: elvirelNo "1234" is formatted to "0000/1234", giving the path "/p/0000/1234".
     */
    fun openProductPage(elvirelNo: String) =
            navigateIfChanged("/p/${ProductPathFormatter.format(elvirelNo)}")

    fun openRegistration() = openDestination(Screen.Registration)

    fun openPath(path: String) = navigateIfChanged(path)

    fun openTermsOfService() = openDestination(Screen.TermOfService)

    fun openUserInfo() = openDestination(Screen.UserInfo)

    fun openUserNotificationSettings() = openDestination(Screen.UserNotificationSetting)

    fun showNotificationSettingsIfNeeded() {
        // Cleared.INSTANCE marks a NotificationSettingListFragment already on top, so the
        // permission check and fragment are skipped.
        if (currentPageState() == NavigationEvent.Cleared.INSTANCE) {
            return
        }
        // Only Allow shows the settings list; Setting has already opened the system settings
        // inside requireNotificationPermission, and Cancel shows nothing.
        requireNotificationPermission()
                .map {
                    when (it) {
                        NotificationType.Allow -> showFragment(
                                NotificationSettingListFragment.newInstance(),
                                NotificationSettingListFragment.TAG)
                        NotificationType.Cancel -> Observable.just(false)
                        else -> Unit
                    }
                    true
                }
                .subscribe()
                .addTo(compositeDisposable)
    }

    /**
     * For each observeEnabled value, enabled emits Allow at once; disabled shows a dialog whose
     * choice emits Setting or Cancel and completes. Setting also opens the app's system settings
     * screen before being passed on.
     */
    fun requireNotificationPermission(): Observable<NotificationType> =
            requireToAllowPushNotificationUseCase
                    .observeEnabled()
                    .flatMap { isAllowed ->
                        when {
                            isAllowed -> Observable.just(NotificationType.Allow)
                            else -> Observable.create<NotificationType> { emitter ->
                                val screenName = tracker.screenName
                                val categoryName = tracker.categoryName
                                // The tracked screen is an instance of NotificationAlertDialog,
                                // whose only content is its @ScreenTracked annotation.
                                tracker.trackScreen(NotificationAlertDialog())
                                val builder = AlertDialog.Builder(activity)
                                builder.setMessage(activity.getString(R.string.msg_notification_disabled))
                                builder.setPositiveButton(activity.getString(R.string.setting)) { _, _ ->
                                    emitter.onNext(NotificationType.Setting)
                                    tracker.trackEvent("touch_setting")
                                    tracker.screenName = screenName
                                    tracker.categoryName = categoryName
                                    emitter.onComplete()
                                }
                                val cancel = DialogInterface.OnClickListener { _, _ ->
                                    emitter.onNext(NotificationType.Cancel)
                                    tracker.trackEvent("touch_cancel")
                                    tracker.screenName = screenName
                                    tracker.categoryName = categoryName
                                    emitter.onComplete()
                                }
                                builder.setNegativeButton(activity.getString(R.string.no), cancel)
                                // Back or an outside touch is treated exactly like No: Cancel is
                                // emitted, the cancel event is tracked and the names are restored.
                                builder.setOnCancelListener {
                                    emitter.onNext(NotificationType.Cancel)
                                    tracker.trackEvent("touch_cancel")
                                    tracker.screenName = screenName
                                    tracker.categoryName = categoryName
                                    emitter.onComplete()
                                }
                                builder.create().show()
                            }
                        }
                    }
                    .map {
                        when (it) {
                            NotificationType.Allow,
                            NotificationType.Cancel -> Unit
                            NotificationType.Setting -> launchAppSettings()
                        }
                        it
                    }

    /**
     * Outcomes of requireNotificationPermission: already enabled, user chose settings, or user
     * declined.
     */
    enum class NotificationType {
        Allow,
        Setting,
        Cancel
    }

    /**
     * Exists only to carry the screen and category names for the notification dialog.
     */
    @ScreenTracked(screenName = "notification_setting_confirm",
            categoryName = "app_notification_setting_confirm")
    class NotificationAlertDialog {}

    fun openViewHistory() = openDestination(Screen.ViewHistory)

    /**
     * The URL is used as given, not passed through absoluteUrlOf, so it must already be absolute.
     */
    fun openUrlInWebView(url: String) {
        showWebViewFragment(url)
    }

    fun goBack() {
        activity.onBackPressed()
    }

    /**
     * Returns true if WebView can back navigate or [AppCompatActivity] backstack exists
     */
    fun hasBackNavigation(): Boolean =
            (findTopWebViewFragment()
                    ?.isWebViewAvailable
                    ?: false)
                    .or(activity
                            .supportFragmentManager
                            .backStackEntryCount
                            .let { count -> count > 0 })


    /**
     * @return true when WebView goes back a page or [AppCompatActivity] goes back a Fragment
     */
    fun navigateBack(): Boolean {
        // Back is handled in order: web history of the top WebViewFragment first, then the
        // fragment back stack.
        val webViewFragment = findTopWebViewFragment()
        if (webViewFragment != null) {
            // true means the WebView went back a page itself, so no fragment is popped and the
            // user status is left untouched.
            val webViewBack = webViewFragment.goBackIfPossible()
            return when (webViewBack) {
                false -> {
                    val activityBack = popBackStackImmediately()
                    // The flag is set after every pop attempt, whether or not a fragment was
                    // actually popped.
                    updateUserStatus()
                    activityBack
                }
                else -> true
            }
        }
        val activityBack = popBackStackImmediately()
        updateUserStatus()
        return activityBack
    }

    /**
     * Reads the stored local-auth permission on the io scheduler and hands it to the main thread,
     * where it is stored in biometricAuthResult.
     */
    fun checkBiometricPermission() {
        checkBiometricAuthPermissionUseCase
                .execute(NoParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    biometricAuthResult.value = it
                })
                .addTo(compositeDisposable)
    }

    /**
     * An empty URL is ignored; when no installed app can handle the intent, a warning is logged
     * instead of letting the exception end the activity.
     */
    fun openExternalUrl(url: String) {
        if (url.isEmpty()) {
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w("No browser application has been found to open $url")
        }
    }

    /**
     * If this activity was started through RxActivityResult, as navigateToLogin does, the caller's
     * observeActivityResult reads this as true.
     */
    fun finishWithOk() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * The homepage URL is formatted into the message; Yes opens it in an external app and No only
     * closes the dialog.
     */
    fun showGoHomePageDialog(homepage: URL?) {
        if (homepage == null) {
            return
        }
        val title: String = activity.getString(R.string.confirm)
        val message: String = Locale.getDefault().let {
            String.format(it, activity.getString(R.string.message_go_homePage), homepage)
        }
        showYesNoDialog(title, message, { _, _ ->
            openExternalUrl(homepage.toString())
        })
    }

    /**
     * Prepends the fixed site origin to a path; paths passed in start with "/", so the result is
     * the origin followed by the path.
     */
    private fun absoluteUrlOf(url: String): String {
        return "https://www.shop.example$url"
    }

    /**
     * Logs errors from the campaign store write through Timber.
     */
    private object CampaignErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Logs errors from the coupon store write through Timber.
     */
    private object CouponErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * On stores the campaign code with a message confirming its use; Off stores null to clear it
     * with a cancel message. The dialog appears only when the store reports true.
     */
    fun applyCampaignCode(division: SwitchState, campaignCode: String) {
        val (value, message) = when (division) {
            SwitchState.On -> campaignCode to activity.getString(R.string.use_campaign_code, campaignCode)
            SwitchState.Off -> null to activity.getString(R.string.cancel_campaign_code)
        }
        putToWebStorageUseCase.setWebStoreValue(PromotionType.Campaign.value, value)
                .subscribe({
                    if (it) showOkDialog(message)
                }, CampaignErrorLogger)
                .addTo(compositeDisposable)
    }

    /**
     * Clicks the drawer's fingerprint switch in code, so the switch's own click handling runs as
     * if the user had tapped it; nothing is done while the activity is finishing or destroyed.
     */
    fun toggleFingerprintSwitch() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            val navigationView = activity.findViewById<NavigationView>(
                com.elvirel.monotarobasket.R.id.navigation_view
            )
            val menuItem = navigationView.menu.findItem(R.id.menu_fingerprint)
            val switchView = menuItem.actionView as SwitchCompat
            switchView.performClick()
        }
    }

    /**
     * On stores the coupon id and, on success, shows the coupon list; Off stores null and, on
     * success, shows the cancel message.
     */
    fun applyCoupon(division: SwitchState, couponId: String) {
        val type = PromotionType.Coupon.value
        val value = when (division) {
            SwitchState.On -> couponId
            SwitchState.Off -> null
        }
        putToWebStorageUseCase
                .setWebStoreValue(type, value)
                .subscribe({
                    // A false result from the store write leaves the screen unchanged.
                    if (!it) return@subscribe
                    when (division) {
                        SwitchState.On -> showCouponList()
                        SwitchState.Off -> {
                            val message: String = activity.getString(R.string.cancel_coupon_code)
                            showOkDialog(message)
                        }
                    }
                }, CouponErrorLogger)
                .addTo(compositeDisposable)
    }

    /**
     * Sets the user status flag on the io scheduler; navigateBack calls this after each fragment
     * pop attempt.
     */
    fun updateUserStatus() {
        putUserStatusUseCase.setFlagEnabled(true)
                .subscribeOn(Schedulers.io())
                .subscribe()
                .addTo(compositeDisposable)
    }

    /**
     * ログインが必要なエラーの時はログイン画面へ遷移し、それ以外はエラーを[ErrorHandlingType]にマッピングする
     */
    fun handleError(throwable: Throwable): Observable<ErrorHandlingType> {
        // Starts login and turns its Boolean result into LoginSuccess or LoginCanceled.
        fun navigateToLoginForResult(): Observable<ErrorHandlingType> =
                navigateToLogin()
                        .map { LoginResultMapper.toLoginResult(it) }
                        .toObservable()
        // A LoginRequiredException, thrown alone or inside a CompositeException, sends the user to
        // login. The login result then maps to LoginSuccess or LoginCanceled.
        return when {
            throwable is LoginRequiredException -> navigateToLoginForResult()
            throwable is CompositeException && throwable.exceptions.any { it is LoginRequiredException } -> navigateToLoginForResult()
            else -> ErrorToHandlingTypeMapper.map(throwable)
        }
    }

    /**
     * APIコールに対するエラーをアプリの表示処理のタイプにマッピングする
     */
    private object ErrorToHandlingTypeMapper {
        /**
         * UriException is checked before ApiException, so a throwable matching both is classified
         * by its URI path. Example: the delivery company path gives NotFoundDeliveryCompany; a
         * null URI or any other path gives NotFound.
         */
        fun map(t: Throwable): Observable<ErrorHandlingType> =
                when (t) {
                    is UriException -> when (t.uri?.path) {
                        "/api/delivery_status/2.1/get" -> ErrorHandlingType.NotFoundShippingInfo
                        "/api/delivery/company/2.0/get" -> ErrorHandlingType.NotFoundDeliveryCompany
                        else -> ErrorHandlingType.NotFound
                    }
                    is ApiException -> ErrorHandlingType.NetworkError
                    else -> ErrorHandlingType.OtherError
                }.let {
                    Observable.just(it)
                }
    }

    private object LoginResultMapper {
        /**
         * true becomes LoginSuccess; false becomes LoginCanceled.
         */
        fun toLoginResult(isLoggedIn: Boolean): ErrorHandlingType =
                when (isLoggedIn) {
                    true -> ErrorHandlingType.LoginSuccess
                    else -> ErrorHandlingType.LoginCanceled
                }
    }

    /**
     * Only the version's message is shown; ok and cancel are the Update and No buttons.
     */
    fun showAppVersionUpdate(
            appVersion: AppVersion,
            ok: DialogInterface.OnClickListener,
            cancel: DialogInterface.OnClickListener) {
        showUpdateDialog(appVersion.message, ok, cancel)
    }

    /**
     * Copies the data URI only when the old intent has one; otherwise newIntent keeps its own
     * data. newIntent itself is changed and returned.
     */
    fun copyIntentData(oldIntent: Intent, newIntent: Intent): Intent =
            newIntent.apply {
                oldIntent.data?.apply {
                    data = this
                }
            }

    /**
     * Maps the top visible fragment to the NavigationEvent that the show and open methods compare
     * against before navigating; null when nothing is visible or the fragment type is not listed.
     */
    private fun currentPageState() = findTopFragment()?.let {
        when (it) {
            is CouponListFragment -> NavigationEvent.Finished.INSTANCE
            is NotificationSettingListFragment -> NavigationEvent.Cleared.INSTANCE
            is WebViewFragment -> NavigationEvent.WebView(it.currentUrl)
            is OrderHistoryListFragment -> NavigationEvent.Dismissed.INSTANCE
            is OrderHistoryDetailFragment -> NavigationEvent.OrderHistoryDetail(
                it.initialTabIndex
            )
            else -> null
        }
    }

    /**
     * The fragments list is in add order, so reversing it and taking the first visible one gives
     * the most recently added visible fragment.
     */
    private fun findTopFragment(): Fragment? =
        activity.supportFragmentManager.fragments.reversed().firstOrNull {
            it.isVisible
        }

    /**
     * Recognized by tag rather than type; only the top visible fragment is considered, so a
     * WebViewFragment beneath another screen gives null.
     */
    private fun findTopWebViewFragment(): WebViewFragment? {
        val fragment = findTopFragment()
        return when {
            fragment == null -> null
            fragment.tag == WebViewFragment.TAG -> fragment as WebViewFragment
            else -> null
        }
    }

    /**
     * Ignores Glide's request-manager fragments, which are not screens. It then dispatches
     * viewDidAppear only when the last WebView-tagged fragment is last in the remaining list.
     * Example: [WebView, CouponList] gives index 0 against lastIndex 1, so nothing happens.
     */
    private fun handleBackInWebView() {
        val backStack = activity
            .supportFragmentManager
            .fragments
            .filterNot { it is SupportRequestManagerFragment }
        backStack.asSequence().filter {
            WebViewFragmentFilter.isWebViewFragment(it)
        }.lastOrNull()
                ?.apply {
                    if (backStack.indexOf(this) >= backStack.lastIndex) {
                        (this as? WebViewFragment)
                                ?.viewModel
                                ?.dispatchViewDidAppear()
                    }
                }
    }

    /**
     * The dialog cannot be dismissed with back or an outside touch; only the OK button closes it.
     */
    fun showDialAppNotAvailableDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.apply {
            setMessage(R.string.message_dial_app_not_available)
            setCancelable(false)
            setNeutralButton(android.R.string.ok, NoOpDialogListener)
        }
        builder.create()?.show()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call; with no
     * dialer, a dialog is shown and the exception is logged.
     */
    private fun making(telNumber: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telNumber")))
        } catch (e: ActivityNotFoundException) {
            showDialAppNotAvailableDialog()
            Timber.i(e, "Dial activity not found")
        }
    }

    /**
     * Devices without telephony get the not-available dialog even for an empty number. A null or
     * empty number then does nothing, confirm asks Yes/No first, and otherwise the dialer opens
     * directly.
     */
    private fun makePhoneCall(
        number: String?,
        confirm: Boolean
    ) {
        when {
            !activity
                .packageManager
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY) -> showDialAppNotAvailableDialog()
            number == null || number.isEmpty() -> {
            }
            confirm -> showConfirmDialog(R.string.confirm, R.string.message_make_call, { _, _ ->
                making(number)
            })
            else -> {
                making(number)
            }
        }
    }

    /**
     * Most screens become a site path loaded through navigateIfChanged. CouponList, OrderList and
     * UserNotificationSetting open native fragments, and Help opens an absolute URL; these return
     * early so no path is loaded.
     */
    private fun openDestination(screen: Screen) {
        val path = when (screen) {
            Screen.Basket -> "/shopMain.py?func=shop.basket.showListServlet.ShowListServlet"
            Screen.BuyHistory -> "/shopMain.py?func=shop.myPage.buyHistory.showListServlet.ShowListServlet"
            Screen.CouponList -> {
                showCouponList()
                return
            }
            Screen.OrderList -> {
                openOrderHistoryList()
                return
            }
            Screen.FavoriteList -> "/shopMain.py?func=shop.myPage.myCatalog.showListServlet.ShowListServlet"
            Screen.ViewHistory -> "/shopMain.py?func=shop.myPage.recentViewHistory.showListServlet.ShowListServlet"
            Screen.ImageSearch -> "/?img_search=1"
            // The query parameter is left empty, so this opens the search page without a term.
            Screen.Search -> "/s/?q="
            Screen.TermOfService -> "/main/rule/"
            Screen.PrivacyPolicy -> "/main/prvplc/"
            Screen.Registration -> "/shopMain.py?func=shop.regist.regist.showInitEditServlet.ShowInitEditServlet"
            Screen.Inquiry -> "/main/inquiry/"
            Screen.UserInfo -> "/shopMain.py?func=shop.userInfo.showReadServlet.ShowReadServlet"
            Screen.UserNotificationSetting -> {
                showNotificationSettingsIfNeeded()
                return
            }
            Screen.Category -> "/sp/app/basket/categorySearch.shtml"
            Screen.KeywordSearch -> "/sp/common/keyword_search.shtml"
            Screen.Help -> {
                openUrlInWebView("https://help.shop.example")
                return
            }
        }
        navigateIfChanged(path)
    }

    fun showConfirmDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        success: DialogInterface.OnClickListener,
        listener: DialogInterface.OnClickListener? = null) {
        showYesNoDialog(activity.getString(titleRes),
                activity.getString(messageRes),
                success,
                listener)
    }

    /**
     * A null onNo leaves No with only the dialog's default dismissal.
     */
    private fun showYesNoDialog(
        title: String,
        message: String,
        onYes: DialogInterface.OnClickListener,
        onNo: DialogInterface.OnClickListener? = null
    ) {
        AlertDialog.Builder(activity).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(R.string.yes, onYes)
            setNegativeButton(R.string.no, onNo)
        }.let { dialog ->
            dialog.create().run {
                show()
            }
        }
    }

    /**
     * The default listener just dismisses the dialog.
     */
    private fun showOkDialog(
        message: String,
        listener: DialogInterface.OnClickListener = DismissDialogListener
    ) {
        AlertDialog.Builder(activity).apply {
            setMessage(message)
            setPositiveButton(android.R.string.ok, listener)
            // Back or a touch outside closes the dialog as OK does, so its listener still runs.
            setOnCancelListener { listener.onClick(it, DialogInterface.BUTTON_POSITIVE) }
        }.let { dialog ->
            dialog.create().show()
        }
    }

    /**
     * メッセージダイアログを表示する。
     * [onClose]が`null`の時はOKボタンでダイアログを閉じるだけ。
     */
    fun showMessageDialog(
        @StringRes messageRes: Int = R.string.failed_to_load,
        onClose: (() -> Unit)? = null) {
        // When onClose is given it replaces the explicit dismiss and also runs on back or an
        // outside touch through showOkDialog's cancel listener.
        showOkDialog(activity.getString(messageRes), DialogInterface.OnClickListener { di, _ ->
            if (onClose == null) {
                di.dismiss()
            } else {
                onClose()
            }
        })
    }

    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }

    private object NoOpDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, which: Int) {
            // NO OP
        }
    }

    /**
     * Uses the same tag rule as findTopWebViewFragment, so both agree on what counts as a
     * WebViewFragment.
     */
    private object WebViewFragmentFilter {
        fun isWebViewFragment(f: Fragment): Boolean =
            f.tag == WebViewFragment.TAG
    }

    /**
     * Opens the system's app details screen for this package, where notifications can be enabled.
     */
    private fun launchAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.elvirel.monotarobasket"))
        RxActivityResult.on(activity).startIntent(intent)
    }

    /**
     * A visible WebViewFragment on top is reused and loads the URL, so showToolbar and addFragment
     * have no effect then. Otherwise a new instance is created and added only when addFragment is
     * true; the fragment is returned either way.
     */
    private fun showWebViewFragment(
            url: String,
            showToolbar: Boolean = true,
            addFragment: Boolean = true): WebViewFragment {
        val current = activity.supportFragmentManager.fragments.reversed().find {
            it.isVisible
        }
        return when {
            (current != null && current.tag == WebViewFragment.TAG)
            -> (current as WebViewFragment).apply {
                loadUrl(url)
            }
            else -> WebViewFragment.newInstance(url, showToolbar).apply {
                if (addFragment) {
                    this@NavigationController.showFragment(this, WebViewFragment.TAG)
                }
            }
        }
    }

    /**
     * Skips loading when currentPageState equals the WebView event built from the target's
     * absolute URL. Example: Terms of Service requested while that page is on top does nothing.
     */
    private fun navigateIfChanged(url: String) {
        val newState = NavigationEvent.WebView(absoluteUrlOf(url))
        if (currentPageState() == newState) {
            return
        }
        showWebViewFragment(absoluteUrlOf(url), addFragment = true)
    }

    /**
     * Returns false when the back stack has nothing to pop.
     */
    private fun popBackStackImmediately(): Boolean =
            activity.supportFragmentManager.popBackStackImmediate()
    /**
     * Observes and waits for the [Activity.finish] result.
     *
     * @param result the activity result
     * @return `true` if [Activity.RESULT_OK], `false` if [Activity.RESULT_CANCELED]
     */
    private fun observeActivityResult(result: Result<AppCompatActivity>): Observable<Boolean> {
        // RESULT_OK completes the subject with true and RESULT_CANCELED with false; the Single is
        // returned as an Observable for use in flatMap chains.
        val subject = SingleSubject.create<Boolean>()
        when (result.resultCode()) {
            Activity.RESULT_OK -> subject.onSuccess(true)
            Activity.RESULT_CANCELED -> subject.onSuccess(false)
        }
        return subject.toObservable()
    }

    /**
     * Paths containing "/" pass through unchanged. Shorter numbers are left-padded with zeros to 8
     * characters and then split after the fourth. Example: "12345" becomes "00012345" and then
     * "0001/2345"; "123456789" becomes "1234/56789".
     */
    private object ProductPathFormatter {
        fun format(elvirelNo: String): String =
            when {
                elvirelNo.contains("/") -> elvirelNo
                elvirelNo.length < 8 -> {
                    val headingZeros = "0".repeat(8 - elvirelNo.length)
                    val formatted = headingZeros + elvirelNo
                    "${formatted.slice(0..3)}/${formatted.slice(4 until formatted.length)}"
                }
                else -> "${elvirelNo.slice(0..3)}/${elvirelNo.slice(4 until elvirelNo.length)}"
            }
    }
}
