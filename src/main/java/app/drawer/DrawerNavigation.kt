/*
 * Connects a navigation drawer's menu to a NavigationController. bind stores the drawer, can add a
 * toggle, and subscribes to a subject. The menu listener pushes each tapped entry into that
 * subject as an enum item; the item's action runs, and its Boolean result goes to an optional
 * ActivityResultListener. bind also links the fingerprint switch in the menu to the controller's
 * biometric state. bind must run before closeDrawer, since it sets the lateinit drawer, and
 * onDestroy clears the subscriptions that bind added.
 */
package app.drawer

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import app.basket.factory.WebViewFragment
import com.google.android.material.navigation.NavigationView
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.coupon.CouponListFragment
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingListFragment
import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class DrawerNavigation(
    private val compositeDisposable: CompositeDisposable,
    private val activity: AppCompatActivity,
    private val navigator: NavigationController) {

    /**
     * Set only by bind; reading it earlier, as closeDrawer does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var drawerLayout: DrawerLayout

    /**
     * Carries menu taps from the NavigationView listener into the Rx pipeline built in bind. A
     * PublishSubject keeps no backlog, so taps are only handled once that pipeline has subscribed,
     * which bind does before it installs the menu listener.
     */
    private val itemSubject = PublishSubject.create<DrawerMenuItem>()

    /**
     * completion runs in this same call whether or not the drawer was open; it does not wait for
     * the drawer to finish closing.
     */
    fun closeDrawer(completion: () -> Unit) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawers()
        completion()
    }

    /**
     * clear() disposes the subscriptions bind added but leaves compositeDisposable usable, so a
     * later bind can add to it again.
     */
    fun onDestroy() {
        compositeDisposable.clear()
        navigator.disposeAll()
    }

    fun bind(toolbar: Toolbar,
             drawerLayout: DrawerLayout,
             navigationView: NavigationView,
             withToggle: Boolean,
             listener: ActivityResultListener?) {
        this.drawerLayout = drawerLayout

        // Without the toggle the drawer still opens and menu taps are still handled; only the
        // toolbar indicator and the toggle's tracking are skipped.
        if (withToggle) {
            val toggle = DrawerToggle(
                    activity = activity,
                    drawerLayout = drawerLayout,
                    toolbar = toolbar,
                    openDrawerContentDescRes = R.string.nav_content_description_drawer_open,
                    closeDrawerContentDescRes = R.string.nav_content_description_drawer_close,
                    tracker = navigator.tracker,
                    navigationController = navigator,
                    navigationView = navigationView)

            // The toggle is registered before syncState so it also receives later open, close and
            // slide events.
            drawerLayout.addDrawerListener(toggle)

            //ドロワーアイコンを表示
            toggle.isDrawerIndicatorEnabled = true
            toggle.isDrawerSlideAnimationEnabled = true

            // Called after both flags are set, so the indicator starts out matching the drawer's
            // current state.
            toggle.syncState()
        }

        // An action that returns null, as every item except LOGOUT and LOGIN does, yields result =
        // false. loggedIn is true for LOGOUT and LOGIN when their result is true (a logout or login
        // not done leaves the main screen as it was), and logout only for LOGOUT. With no
        // listener, results are dropped.
        itemSubject
                .flatMap { item ->
                    item.action(navigator)?.map { result ->
                        InnerDrawerNavigation(item = item, result = result)
                    }?.toObservable()
                            ?.doOnError(ErrorLogger)
                            ?.onErrorResumeNext(Observable.empty<InnerDrawerNavigation>())
                            ?: Observable.just(InnerDrawerNavigation(item = item, result = false))
                }
                .subscribe({ (item, result) ->
                    listener?.onResult(
                            ActivityResult(
                                    result,
                                    result && (item == DrawerMenuItem.LOGOUT || item == DrawerMenuItem.LOGIN),
                                    item == DrawerMenuItem.LOGOUT))
                }, ErrorLogger).addTo(compositeDisposable)

        // Each tap maps the menu id to its enum entry and feeds it to itemSubject, which runs the
        // action on the pipeline above.
        navigationView.setNavigationItemSelectedListener {
            // Every menu item that can be tapped needs a DrawerMenuItem with the same menuId;
            // otherwise first throws NoSuchElementException.
            DrawerMenuItem.values().first { menuItem ->
                it.itemId == menuItem.menuId }.run {
                itemSubject.onNext(this)
                // The fingerprint row leaves the drawer open; every other tap closes it right
                // after the item is emitted.
                if (it.itemId != DrawerMenuItem.FINGERPRINT.menuId) drawerLayout.closeDrawers()
            }
            // Returning false tells NavigationView not to show the tapped item as selected, so no
            // row stays highlighted.
            false
        }

        // Assumes the menu holds menu_fingerprint with a SwitchCompat action view; otherwise the
        // cast throws.
        val fingerprintMenuItem = navigationView.menu.findItem(R.id.menu_fingerprint)
        val fingerprintSwitch = fingerprintMenuItem.actionView as SwitchCompat
        // Visibility is read once, at bind time; a switch hidden then is never observed or given a
        // change listener by this class.
        if (fingerprintSwitch.visibility == View.VISIBLE) {
            // Observing with the activity ties these updates to the activity's lifecycle.
            navigator.biometricAuthResult.observe(activity, Observer {
                // On the first emission no change listener has been set yet, so this check change
                // sends no tracking event and no update back to the controller.
                fingerprintSwitch.isChecked = it
                setupFingerprintSwitch()
            })
        }
        // Runs whether or not the switch is visible.
        navigator.checkBiometricPermission()
    }

    private fun setupFingerprintSwitch() {
        // Looks the menu up again through the activity, so the bound NavigationView must be the
        // one with id navigation_view.
        val navigationView = activity.findViewById<NavigationView>(R.id.navigation_view)
        val changeState = navigationView.menu.findItem(R.id.menu_fingerprint)
        val fingerprintSwitch = changeState.actionView as SwitchCompat
        // setOnCheckedChangeListener keeps only one listener, so each biometric emission replaces
        // the previous one rather than adding another.
        fingerprintSwitch.setOnCheckedChangeListener { _, checked ->
            val event = if (checked) {
                "on"
            } else {
                "off"
            }
            // For example, checking the switch sends event "select_menu" with label
            // "fingerprint_on", and unchecking sends "fingerprint_off". The event is sent before
            // the controller is updated.
            navigator.tracker.sendEvent("select_menu", "fingerprint_$event")
            navigator.updateBiometricAuth(checked)
        }
    }

    /**
     * Used both by doOnError inside each action's stream and as the error handler of the outer
     * subscription; it only logs the throwable.
     */
    private object ErrorLogger: Consumer<Throwable> {
        override fun accept(e: Throwable) { Timber.e(e) }
    }

    /**
     * Pairs the tapped item with its action's result so the subscriber can destructure it as
     * (item, result).
     */
    data class InnerDrawerNavigation(
            val item: DrawerMenuItem,
            val result: Boolean)

    /**
     * menuId links each entry to its menu resource. tag is a plain constructor parameter, not a
     * property. action does the navigation and returns null when there is nothing to wait for, or
     * a Single<Boolean> whose value becomes the result. Of the shown entries, only LOGOUT and
     * LOGIN return a Single. LOGOUT uses singleOrError, so a logout stream that ends with no
     * value, or emits more than one, fails; ErrorLogger then logs it and onErrorResumeNext drops
     * it, and the listener gets nothing. FINGERPRINT sends no tracking event here; its event comes
     * from the switch listener.
     */
    enum class DrawerMenuItem(
            val menuId: Int,
            tag: String,
            val action: (NavigationController) -> Single<Boolean>?
    ) {

        // 登録
        REGISTRATION(
                menuId = R.id.menu_registration,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "sign_up")
                    navigation.openRegistration()
                    null
                }
        ),

        // ホーム
        HOME(
                menuId = R.id.menu_home,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "home")
                    navigation.openHome()
                    null
                }
        ),

        // カテゴリ一覧
        CATEGORY(
                menuId = R.id.menu_category,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "category")
                    navigation.openCategory()
                    null
                }
        ),

        IMAGE_SEARCH(
                menuId = R.id.menu_image_search,
                tag = WebViewFragment.TAG,
                action = { navigator: NavigationController ->
                    navigator.tracker.sendEvent("select_menu", "image_search")
                    navigator.openImageSearch()
                    null
                }
        ),

        // クーポン一覧
        COUPON_LIST(
                menuId = R.id.menu_coupon,
                tag = CouponListFragment.TAG,
                action = { navigator: NavigationController ->
                    navigator.tracker.sendEvent("select_menu", "coupon")
                    navigator.showCouponList()
                    null
                }
        ),

        // 顧客情報
        USER_INFO(
                menuId = R.id.menu_user_info,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "user_info")
                    navigation.openUserInfo()
                    null
                }
        ),

        // 購入履歴
        ORDER_HISTORY_LIST(
                menuId = R.id.menu_order_history,
                tag = OrderHistoryListFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "order_history")
                    navigation.openOrderHistoryList()
                    null
                }
        ),

        PURCHASE(
                menuId = R.id.menu_purchase,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "buy_history")
                    navigation.openBuyHistory()
                    null
                }
        ),

        // 閲覧履歴
        WATCHED(
                menuId = R.id.menu_watched,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "view_history")
                    navigation.openViewHistory()
                    null
                }
        ),

        // お気に入り
        FAVORITE(
                menuId = R.id.menu_favorite,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "favorite")
                    navigation.openFavoriteList()
                    null
                }
        ),

        NOTIFICATION_SETTING(
                menuId = R.id.menu_notification_setting,
                tag = NotificationSettingListFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "notification")
                    navigation.openUserNotificationSettings()
                    null
                }
        ),

        // プライバシーポリシー
        POLICY(
                menuId = R.id.menu_policy,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "privacy_policy")
                    navigation.openPrivacyPolicy()
                    null
                }
        ),

        // 利用規約
        TERM_OF_USE(
                menuId = R.id.menu_term_of_use,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "terms_of_service")
                    navigation.openTermsOfService()
                    null
                }
        ),

        // 生体認証
        FINGERPRINT(
                menuId = R.id.menu_fingerprint,
                tag = WebViewFragment.TAG,
                action = { navigator: NavigationController ->
                    navigator.toggleFingerprintSwitch()
                    null
                }
        ),

        // ログアウト
        LOGOUT(
                menuId = R.id.menu_logout,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "logout")
                    navigation.logout().singleOrError()
                }
        ),

        // ログイン
        LOGIN(
                menuId = R.id.menu_login,
                tag = WebViewFragment.TAG,
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "login")
                    navigation.navigateToLogin()
                }
        ),

        // お問い合わせ受付一覧
        INQUIRY(
                menuId = R.id.menu_inquiry,
                tag = "",
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "inquiry_index")
                    navigation.openInquiry()
                    null
                }
        ),

        // ヘルプ
        HELP(
                menuId = R.id.menu_help,
                tag = "",
                action = { navigation: NavigationController ->
                    navigation.tracker.sendEvent("select_menu", "help")
                    navigation.openHelp()
                    null
                }
        );
    }
}
