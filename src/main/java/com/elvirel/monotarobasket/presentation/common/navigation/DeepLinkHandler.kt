/*
 * Turns incoming URIs into in-app navigation. handleUri opens URIs that are not internal outside
 * the app. For internal ones it passes the URI to the tracker, removes the ga_* query parameters,
 * and matches the host against DeepLinkHost and the path against NavigationRoute. dispatchAction
 * then calls the matching NavigationController method. A route that yields a Single is subscribed,
 * its result goes to listener, and the subscription stays in compositeDisposable until dispose.
 * Hosts that are not DeepLinkHost names fall back to handleHostPath.
 */
package com.elvirel.monotarobasket.presentation.common.navigation

import android.net.Uri
import app.analytics.notifications.LogFirebaseUseCase
import app.deeplink.usecase.DeepLinkParamsUseCase
import app.data.util.UrlUtil
import app.orderhistory.model.OrderHistoryDetailArguments
import app.drawer.ActivityResult
import app.drawer.ActivityResultListener
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.presentation.common.urlscheme.UrlScheme
import com.elvirel.monotarobasket.presentation.orderhistory.detail.TabType
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.net.URI
import java.util.Locale

class DeepLinkHandler(
    private val navigator: NavigationController,
    private val compositeDisposable: CompositeDisposable,
    private val tracker: AnalyticsTracker,
    private val logFirebaseUseCase: LogFirebaseUseCase,
    private val saveDeeplinkParamsUseCase: DeepLinkParamsUseCase
) {

    // アプリのスキーム、またはAppIndex用スキームで自サービスのホストを指すURIかを判定する
    private fun isInternalUri(uri: Uri): Boolean {
        // The scheme is lowercased so an upper-case scheme still matches; the navigator's scheme
        // values are compared exactly as given.
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        var isInternalAppIndexUri = false
        // The AppIndex schemes count as internal only when the host is a service domain. The plain
        // custom scheme counts with any host.
        if (setOf(navigator.customSchemeForAppIndex, navigator.customSchemeSecureForAppIndex).contains(scheme)) {
            val host = uri.host ?: ""
            isInternalAppIndexUri = isInternalHost(host)
        }

        return (navigator.customScheme == scheme || isInternalAppIndexUri)
    }

    private fun isInternalHost(host: String): Boolean {
        return ServiceDomain.values().any {
            host.equals(it.domain, ignoreCase = true) || host.endsWith(".${it.domain.removePrefix(".")}", ignoreCase = true)
        }
    }

    private fun handleHostPath(uri: Uri, originalUrl: String?): Boolean {
        val path = originalUrl
        // Here originalUrl is compared as an exact, case-sensitive host, not as a full URL. A null
        // or empty value never matches.
        if (path != null && path.isNotEmpty() && uri.host == path) {
            val paths = uri.pathSegments
            // The first path segment picks the UrlScheme. With no segments it is an empty string.
            val schemePath = paths?.getOrNull(0) ?: ""
            when (UrlScheme.companion.fromPath(schemePath)) {
                UrlScheme.G,
                UrlScheme.K,
                UrlScheme.P,
                UrlScheme.S,
                UrlScheme.HOME -> {
                    // Ad click ids are saved before the page is opened.
                    saveAdParams(uri)
                    navigator.openUrlInWebView(uri.toString())
                    return true
                }
                else -> Unit
            }
        }
        // false tells the caller the URI was not handled.
        return false
    }

    /**
     * Only ShowLogin passes on a Single from the navigator. The other navigating branches return
     * null, so handleUri has nothing to subscribe to. A branch whose required query parameter is
     * missing does nothing.
     */
    private fun dispatchAction(route: NavigationRoute, uri: Uri): Single<Boolean>? {
        return when (route) {
            NavigationRoute.Category -> {
                uri.getQueryParameter("category_code")?.let { categoryCode ->
                    navigator.openCategorySearch(categoryCode)
                }
                null
            }
            NavigationRoute.CopyCampaign -> {
                // Both division and the code are needed. The division must be "on" or "off" in any
                // case, or fromLowerCaseName throws NoSuchElementException.
                uri.getQueryParameter("division")?.also { divisionString ->
                    val division = SwitchState.fromLowerCaseName(divisionString.lowercase())
                    uri.getQueryParameter("campaignCode")?.let { campaignCode ->
                        navigator.applyCampaignCode(division, campaignCode)
                    }
                }
                null
            }
            NavigationRoute.CopyCoupon -> {
                uri.getQueryParameter("division")?.also { divisionString ->
                    val division = SwitchState.fromLowerCaseName(divisionString.lowercase())
                    uri.getQueryParameter("couponId")?.let { couponId ->
                        navigator.applyCoupon(division, couponId)
                    }
                }
                null
            }
            NavigationRoute.DoSearch -> {
                // Each parameter is normalized. A missing one becomes empty and its path segment
                // is left out.
                val keyword = uri.getQueryParameter("keyword")?.let { UrlUtil.normalizeParam(it) } ?: ""
                val brandCode = uri.getQueryParameter("brand_code")?.let { UrlUtil.normalizeParam(it) } ?: ""
                val categoryCode = uri.getQueryParameter("category_code")?.let { UrlUtil.normalizeParam(it) } ?: ""

                val categoryLocation = if (categoryCode.isNotEmpty()) "c-$categoryCode/" else ""
                val brandLocation = if (brandCode.isNotEmpty()) "b-$brandCode/" else ""
                val keywordLocation = if (keyword.isNotEmpty()) "q-$keyword/" else ""

                // Segments always go in the order category, brand, keyword. For example,
                // normalized category 123 and keyword drill with no brand give /s/c-123/q-drill/,
                // and no parameters give /s/.
                navigator.openPath("/s/$categoryLocation$brandLocation$keywordLocation")
                null
            }
            NavigationRoute.Home -> {
                navigator.openHome()
                null
            }
            NavigationRoute.Privacy -> {
                navigator.openPrivacyPolicy()
                null
            }
            NavigationRoute.ProductGroup -> {
                uri.getQueryParameter("product_code")?.let { productCode ->
                    navigator.openGroupByCode(productCode)
                }
                null
            }
            // Behaves the same as ProductGroup. ProductItemAppIndexing likewise mirrors
            // ProductItem.
            NavigationRoute.ProductGroupAppIndexing -> {
                uri.getQueryParameter("product_code")?.let { productCode ->
                    navigator.openGroupByCode(productCode)
                }
                null
            }
            NavigationRoute.ProductItem -> {
                uri.getQueryParameter("elvirel_no")?.let { elvirelNo ->
                    navigator.openProductPage(elvirelNo)
                }
                null
            }
            NavigationRoute.ProductItemAppIndexing -> {
                uri.getQueryParameter("elvirel_no")?.let { elvirelNo ->
                    navigator.openProductPage(elvirelNo)
                }
                null
            }
            NavigationRoute.ShowBarcodeSearch -> throw kotlin.NotImplementedError()
            NavigationRoute.ShowLogin -> navigator.navigateToLogin()
            NavigationRoute.ShowSearch -> {
                navigator.openKeywordSearch()
                null
            }
            NavigationRoute.Tos -> {
                navigator.openTermsOfService()
                null
            }
            NavigationRoute.UserViewHistory -> {
                navigator.openViewHistory()
                null
            }
            NavigationRoute.UserCoupon -> {
                navigator.showCouponList()
                null
            }
            NavigationRoute.UserFavorite -> {
                navigator.openFavoriteList()
                null
            }
            NavigationRoute.UserNotificationSetting -> {
                navigator.openUserNotificationSettings()
                null
            }
            NavigationRoute.UserSalesNotificationSetting -> {
                navigator.openUserNotificationSettings()
                null
            }
            NavigationRoute.UserBuyHistory -> {
                navigator.openBuyHistory()
                null
            }
            NavigationRoute.UserSetSalesNotification -> {
                navigator.openUserNotificationSettings()
                null
            }
            NavigationRoute.UserOrderHistoryDetail -> {
                uri.getQueryParameter("ro_form_no")?.let { roFormNo ->
                    val initSegmentIndex= uri.getQueryParameter("init_segment_index")?.toIntOrNull()

                    navigator.openOrderHistoryDetail(OrderHistoryDetailArguments(roFormNo)
                        .apply {
                            this.state = TabType.companion.fromOrdinal(initSegmentIndex)
                        }
                    )
                }
                null
            }
            NavigationRoute.UserOrderHistoryList -> {
                navigator.openOrderList()
                null
            }
            NavigationRoute.Web -> {
                uri.getQueryParameter("url")?.let { url ->
                    val transition = Regex("exampleapp:\\/\\/basket\\/web\\?")
                    val deepLink = uri.toString().replace(transition, "")

                    // A url that java.net.URI cannot parse is caught and treated like one with no
                    // host.
                    val domain = runCatching { URI(url).host }.getOrNull().orEmpty()
                    val isInternalDomain = isInternalHost(domain)

                    // Only service-domain URLs open in the web view; any other URL sends the user
                    // home. Both outcomes are logged, with isConversion showing which one
                    // happened.
                    if (isInternalDomain) {
                        navigator.openUrlInWebView(url)
                    } else {
                        navigator.openHome()
                    }

                    logTransaction(NavigationRoute.Web.path, isInternalDomain, deepLink)
                }

                null
            }
            NavigationRoute.OpenBrowser -> {
                // Unlike Web, the url is passed on with no domain check.
                uri.getQueryParameter("url")?.let {
                    navigator.openExternalUrl(it)
                }
                null
            }
            NavigationRoute.Tel -> {
                uri.getQueryParameter("number")?.let { number ->
                    navigator.callPhoneNumber(number)
                }
                null
            }
            NavigationRoute.Registration -> {
                navigator.openRegistration()
                null
            }
        }
    }

    private fun stripTrackingParams(uri: Uri): Uri {
        // queryParameterNames holds each name once, and getQueryParameter returns the first value.
        // So a repeated parameter is kept with only its first value.
        val newParamNames = uri.queryParameterNames.filter { name ->
            name !in setOf("ga_category", "ga_action", "ga_label", "ga_value", "ga_noninteraction")
        }
        // The kept parameters are re-added in their original order.
        val builder = uri.buildUpon().clearQuery()
        newParamNames.forEach { name ->
            builder.appendQueryParameter(name, uri.getQueryParameter(name))
        }
        return builder.build()
    }

    private fun saveAdParams(uri: Uri) {
        // Only gclid and gbraid are collected. The use case runs only if at least one of them is
        // present.
        val params = mutableMapOf<String, String>()
        uri.getQueryParameter("gclid")?.apply {
            params["gclid"] = this
        }
        uri.getQueryParameter("gbraid")?.apply {
            params["gbraid"] = this
        }

        if (params.isNotEmpty()) {
            saveDeeplinkParamsUseCase.execute(params)
        }
    }

    private fun logTransaction(route: String, isConversion: Boolean, transactionId: String) {
        logFirebaseUseCase.logEvent("transaction_urlscheme", route, isConversion, transactionId)
    }

    fun dispose() {
        // clear disposes pending result subscriptions but leaves the container usable for later
        // links.
        compositeDisposable.clear()
        navigator.disposeAll()
    }

    fun handleUri(uri: Uri?, originalUrl: String?): Boolean {
        // A null or empty URI returns false, meaning not handled.
        if (uri == null || uri.toString().isEmpty()) return false
        if (!isInternalUri(uri)) {
            // A URI that is not internal is handed outside the app and still counts as handled.
            navigator.openExternalUrl(uri.toString())
            return true
        }
        // The tracker sees the URI before the ga_* parameters are removed.
        tracker.handleTrackingUri(uri)

        val preparedUri: Uri = stripTrackingParams(uri)
        val schemeHost = preparedUri.host

        if (schemeHost != null) {
            // The host is matched ignoring case, so MOVETOHOME and movetohome both give
            // MoveToHome.
            val host = DeepLinkHost.fromLowerCaseName(schemeHost.lowercase(Locale.ROOT))
            if (host != null) {
                if (host == DeepLinkHost.MoveToHome) {
                    navigator.openHome()
                    return true
                }

                // The path is lowercased before lookup. An unknown path under a known host sends
                // the user home.
                val route = NavigationRoute.companion.findByPath(preparedUri.path?.lowercase(Locale.ROOT) ?: "")
                if (route != null) {
                    // The Boolean result fills both values of ActivityResult for the listener.
                    // Errors are only printed.
                    dispatchAction(route, preparedUri)?.let { closer ->
                        closer.subscribe({
                            listener?.onResult(ActivityResult(it, it, true))
                        }, StackTraceLogger).addTo(compositeDisposable)
                    }
                } else {
                    navigator.openHome()
                }
                // Returns true for any known host, even when the route did nothing because a
                // parameter was missing.
                return true
            }
        }

        // A URI with no host, or an unknown one, gets the path-based fallback.
        return handleHostPath(preparedUri, originalUrl)
    }

    // 遷移結果を通知するリスナー
    var listener: ActivityResultListener? = null

    fun handleUrl(uriString: String?): Boolean {
        // handleUrl never passes originalUrl, so handleHostPath cannot match for URIs that come in
        // this way.
        return if (uriString == null) false else handleUri(Uri.parse(uriString), null)
    }

    private object StackTraceLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }
    }
}
