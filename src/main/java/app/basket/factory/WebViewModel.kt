/*
 * Drives a WebView screen: the WebClient and ChromeClient inner classes are handed out through
 * webViewConfig, and they report page lifecycle, load errors, JavaScript dialogs and file-chooser
 * requests back into shared flags and subjects. Scripts to run, file-chooser requests and
 * image-file results leave through PublishSubjects, so a view must subscribe before they are
 * emitted or the events are lost. bindWebView must run first: it loads the injected script, builds
 * webViewConfig, and wires request headers, progress display, login sync and keyboard handling.
 * Every subscription added by this class, apart from the one in finalize, goes into
 * compositeDisposable, which dispose clears along with the URL handler. Back navigation combines
 * the WebView history with a stored screen name to pick a history offset.
 */
package app.basket.factory

import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.inputmethod.InputMethodManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import app.analytics.notifications.AppSettingKey
import app.analytics.notifications.BarcodeSource
import app.analytics.notifications.CheckNetworkConnectionUseCase
import app.analytics.notifications.DeepLinkParamsProvider
import app.analytics.notifications.LogFirebaseUseCase
import app.analytics.notifications.NotificationInfoUseCase
import app.analytics.notifications.ObservableFlag
import app.analytics.notifications.ShareContentSource
import app.analytics.notifications.SpeechTextSource
import app.analytics.notifications.UserStatusRepository
import app.analytics.notifications.UserStatusSource
import app.analytics.notifications.WebStoreFlagStore
import app.analytics.notifications.WebStoreValueReader
import app.auth.biometric.usecase.LocalAuthEnabledUseCase
import app.auth.biometric.usecase.LocalAuthStatusUseCase
import app.device.source.DeviceFlagSource
import app.device.source.DeviceUriSource
import app.core.usecase.NoParams
import app.drawer.ActivityResultListener
import app.format.AssetReader
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.domain.model.AuthBiometricRequest
import com.elvirel.monotarobasket.presentation.common.navigation.DeepLinkHandler
import com.elvirel.monotarobasket.presentation.common.progress.HasProgressDialog
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog
import com.elvirel.monotarobasket.presentation.login.BiometricHelper
import com.elvirel.monotarobasket.presentation.login.LoginView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Extends BaseObservable so the setters of currentUrl, isPageLoaded and isPageLoading can notify
 * bound views. The loading-progress path in bindWebView and the page clients call showProgress and
 * hideProgress against progressDialog through HasProgressDialog.
 */
class WebViewModel(
    val appContext: Context,
    val compositeDisposable: CompositeDisposable,
    val scanBarcodeUseCase: BarcodeSource,
    val shareUrlUseCase: ShareContentSource,
    val recognizeSpeechUseCase: SpeechTextSource,
    val putToWebStorageUseCase: WebStoreFlagStore,
    val fetchFromWebStorageUseCase: WebStoreValueReader,
    val putUserStatusUseCase: UserStatusRepository,
    val fetchUserStatusUseCase: UserStatusSource,
    val updatePushNotificationUseCase: ObservableFlag,
    val fetchNotificationInformationUseCase: NotificationInfoUseCase,
    val logFirebaseUseCase: LogFirebaseUseCase,
    private val checkNetworkConnectionUseCase: CheckNetworkConnectionUseCase,
    private val fetchCookieUseCase: DeepLinkParamsProvider,
    val customUrlHandler: DeepLinkHandler,
    private val deleteImageFileUseCase: DeviceFlagSource,
    private val createImageFileUseCase: DeviceUriSource,
    private val checkBiometricAuthPermissionUseCase: LocalAuthStatusUseCase,
    private val checkHasPasswordUseCase: LocalAuthEnabledUseCase
) : BaseObservable(), HasProgressDialog {


    /**
     * Bundles the WebView's chooser callback and params so a subscriber of fileChooserEvents can
     * open a picker and later hand the chosen Uris back through filePathCallback; both default to
     * null.
     */
    data class FileChooserData(
        val filePathCallback: ValueCallback<Array<Uri>>? = null,
        val fileChooserParams: WebChromeClient.FileChooserParams? = null
    ) {
        /**
         * Prints the ShowFileChooserData label, so log output shows that name rather than the
         * class name.
         */
        override fun toString(): String {
            return "ShowFileChooserData(filePathCallback=$filePathCallback, fileChooserParams=$fileChooserParams)"
        }
    }

    /**
     * Result of requestImageFile; a null uri means creating the file failed.
     */
    data class ImageFileResult(
        val uri: Uri? = null
    ) {
        override fun toString(): String {
            return "CreateFileResultData(uri=$uri)"
        }
    }

    private val fileChooserSubject = PublishSubject.create<FileChooserData>()
    val fileChooserEvents: Observable<FileChooserData> = fileChooserSubject

    private val createFileResultSubject = PublishSubject.create<ImageFileResult>()
    val createFileResultEvents: Observable<ImageFileResult> = createFileResultSubject

    /**
     * Carries script strings to the view for evaluation; evaluateJs drops empty strings before
     * they reach this subject.
     */
    private val evaluateJsSubject = PublishSubject.create<String>()
    val evaluateJsEvents: Observable<String> = evaluateJsSubject

    /**
     * Both are filled through postValue in the emit methods, so those methods may be called off
     * the main thread.
     */
    val passwordAuthRequests = MutableLiveData<AuthBiometricRequest>()
    val authRequests = MutableLiveData<AuthBiometricRequest>()

    /**
     * Each assignment notifies bound views, even when the value is unchanged; goBackInWebView
     * assigns homeUrl here when the computed history offset cannot be reached.
     */
    var currentUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    /**
     * Set by onPageFinished to true only when no failure was flagged during the load, and set to
     * false for a main-frame cache miss.
     */
    var isPageLoaded = false
        set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    /**
     * Replaced as a whole with each value from observeDeepLinkParams once bindWebView has
     * subscribed.
     */
    var requestHeaders: Map<String, String> = emptyMap()
    var inputMethodManager: InputMethodManager? = null
        private set
    /**
     * When false, onPageFinished skips script injection and state updates; the cache-miss path
     * clears it and every page start sets it back to true.
     */
    var isUpdatable = true
    var webViewConfig: WebViewConfig? = null
        private set

    /**
     * Each value from onFinishLogin triggers a push-notification flag observation and then
     * syncWebDataStore on the bound login view.
     */
    val onFinishLogin: PublishSubject<Boolean> = PublishSubject.create()
    val onShowingKeyboard: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Starts as false; bindWebView skips that initial value and ignores repeats, so only real
     * changes show or hide progress.
     */
    val loadingStatus: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Appends the home_url string resource to a fixed host; used as the fallback when back
     * navigation cannot reach its target.
     */
    val homeUrl = "https://www.shop.example${appContext.getString(R.string.home_url)}"
    override var progressDialog: ProgressDialog? = null
    var isPageLoading = false
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }
    /**
     * Remembers the last loadingStatus value so that an error or completion of that stream hides
     * progress only if it was showing.
     */
    private var isLoadingShown = false
    /**
     * Set by handleLoadError once the network check reports, and cleared at every page start.
     */
    private var isFailure = false

    /**
     * clear disposes the current subscriptions but leaves the composite usable, so a later
     * bindWebView can add new ones.
     */
    fun dispose() {
        compositeDisposable.clear()
        customUrlHandler.dispose()
    }

    /**
     * script is the content evaluated after each page finish while updates are allowed; callback
     * is told about every finished page.
     */
    inner class WebClient(
        private val script: String,
        private val callback: PageFinishedListener?
    ) : WebViewClient() {

        private fun setFailureState() {
            isFailure = true
        }

        /**
         * Two paths: a main-frame cache miss stops updates, marks the page as not loaded and steps
         * back in history. Any other error starts an asynchronous network check that flags failure
         * either when the network is off or when the code is negative on the main frame. Because
         * && binds tighter than ||, a negative code from a subframe with the network up flags
         * nothing. The flag affects onPageFinished only if the check answers before that callback
         * reads it.
         */
        private fun handleLoadError(
            view: WebView,
            errorCode: Int,
            description: String,
            isMainFrame: Boolean
        ) {
            Timber.d("loadErrorPage: isForMainFrame:$isMainFrame")
            if (errorCode == WebViewClient.ERROR_UNKNOWN && description == "net::ERR_CACHE_MISS" && isMainFrame) {
                isUpdatable = false
                isPageLoaded = false
                view.goBack()
            } else {
                val disposable = checkNetworkConnectionUseCase.execute().subscribe(
                    Consumer { networkEnabled ->
                        if (!networkEnabled || errorCode < 0 && isMainFrame) {
                            setFailureState()
                        }
                    }
                )
                disposable.addTo(compositeDisposable)
            }
        }

        /**
         * Runs at each page start so flags from the previous load do not carry over.
         */
        private fun resetPageState() {
            isUpdatable = true
            isFailure = false
            isPageLoading = false
        }

        /**
         * API 23 variant; passes the request's main-frame flag on, so subframe failures are told
         * apart.
         */
        @TargetApi(23)
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            Timber.d("onReceivedError: errorCode:" + error.errorCode + ", description:" + error.description + "\nfailingUrl:" + request.url)
            handleLoadError(view, error.errorCode, error.description.toString(), request.isForMainFrame)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * Resets the flags before showing progress; onPageFinished later hides it.
         */
        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            Timber.d("onPageStarted is called. url:" + url)
            resetPageState()
            showProgress()
        }

        /**
         * Order matters: image-search cleanup, then script injection and state updates only while
         * isUpdatable holds, then the optional listener, and finally hiding progress.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // After the image search page finishes, subscribes to
            // deleteImageFileUseCase.isSupported on the IO scheduler and discards the result.
            if (url == "https://www.shop.example/imagesearch/") {
                (Disposable::addTo)(
                    deleteImageFileUseCase.isSupported
                        .subscribeOn(Schedulers.io())
                        .subscribe(),
                    compositeDisposable
                )
            }
            Timber.d("onPageFinished is called. isFailure:$isFailure, url:$url")
            if (isUpdatable) {
                evaluateJs(script)
                // The forward-history flag feeds the disabled flag of the availability script, so
                // biometrics are reported unavailable whenever the page can go forward.
                updateBiometricJs(view.canGoForward())
                // Example: isFailure true gives isPageLoaded false and isPageLoading true; with no
                // failure both flip the other way.
                isPageLoaded = !isFailure
                isPageLoading = !isPageLoaded
            }
            if (callback != null) {
                callback!!.onPageFinished(view, url)
            }
            hideProgress()

        }

        /**
         * Only logs; HTTP error statuses do not touch the failure flag.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceResponse
        ) {
            Timber.d("HTTP error code:" + error.statusCode + ", description:" + error.reasonPhrase + "\nfailingUrl:" + request.url)
        }

        /**
         * API 24 variant; the handler's boolean decides whether the WebView skips loading the URL
         * itself.
         */
        @TargetApi(24)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Timber.d("shouldOverrideUrlLoading url:" + request?.url)
            return customUrlHandler.handleUri(request?.url, null)
        }


        // Answers the CORS preflight of the image search API locally
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            Timber.d("shouldInterceptRequest invoked (url: " + request?.url + ')')
            var webResourceResponse: WebResourceResponse?
            if (request?.url.toString() == "https://search-api.example/images/search" && request?.method.equals("OPTIONS", true)) {
                // The request's own header map, with the two headers added, becomes the response's
                // header map.
                val map = request?.requestHeaders
                map?.put(
                    "Access-Control-Allow-Headers",
                    "Origin, X-Requested-With, Content-Type, Accept, Authorization"
                )
                map?.put("Access-control-Allow-Origin", "https://www.shop.example")
                // A null data stream gives a 200 response with headers and no body, so the
                // preflight never reaches the network.
                webResourceResponse = WebResourceResponse(
                    "text/plain",
                    "UTF-8",
                    200,
                    "OK",
                    map,
                    null
                )
            } else {
                webResourceResponse = super.shouldInterceptRequest(view, request)
            }
            return webResourceResponse
        }

        /**
         * Older string variant: an empty URL loads normally; otherwise characters up to and
         * including space are trimmed from both ends before parsing.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.d("shouldOverrideUrlLoading url:$url")
            if (url.isEmpty()) {
                return false
            }
            return customUrlHandler.handleUri(Uri.parse(url.trim { it <= ' ' }), null)
        }

    }

    /**
     * Shows native dialogs for JavaScript alert, confirm and prompt, and forwards file-chooser
     * requests to fileChooserEvents.
     */
    inner class ChromeClient : WebChromeClient() {
        /**
         * Returning true tells the WebView the app handles the dialog, so the JsResult must be
         * resolved. The dialog is not cancelable, which leaves the buttons as the only way out;
         * alerts get OK only.
         */
        private fun showJsDialog(
            view: WebView,
            message: String,
            result: JsResult,
            showCancel: Boolean
        ): Boolean {
            val builder = AlertDialog.Builder(view.context)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(
                android.R.string.ok,
                DialogInterface.OnClickListener { _, _ -> result.confirm() }
            )

            if (showCancel) {
                builder.setNegativeButton(
                    android.R.string.cancel,
                    DialogInterface.OnClickListener { _, _ -> result.cancel() })
            }
            builder.show()
            return true
        }


        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return showJsDialog(view, message, result, false)
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            return showJsDialog(view, message, result, true)
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            // The margin is 24 dp converted to pixels; on a density of 3.0 it becomes 72 px on
            // each side.
            val params = LinearLayout.LayoutParams(-1, -2)
            val resources = view.context.resources
            val px =
                (24.0f * resources.displayMetrics.density).toInt()
            params.setMargins(px, params.topMargin, px, params.bottomMargin)
            val editText = EditText(view.context)
            editText.setLayoutParams(params)
            editText.setText(defaultValue)
            // The EditText sits inside a LinearLayout so its side margins take effect in the
            // dialog.
            val linearLayout = LinearLayout(view.context)
            linearLayout.addView(editText)
            val builder = AlertDialog.Builder(view.context)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(
                android.R.string.ok,
                DialogInterface.OnClickListener { _, _ ->
                    val str = editText.getText().toString()
                    // Returns the edited text to the page's prompt call.
                    result.confirm(str)
                }
            )

            builder.setNegativeButton(
                android.R.string.cancel,
                DialogInterface.OnClickListener { _, _ -> result.cancel() })
            builder.setView(linearLayout)
            builder.show()
            return true
        }

        /**
         * Returning true makes the WebView wait for the callback, so whoever subscribes to
         * fileChooserEvents must invoke it.
         */
        @TargetApi(21)
        override fun onShowFileChooser(
            view: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?
        ): Boolean {
            Timber.d("onShowFileChooser invoked")
            emitFileChooserData(
                FileChooserData(
                    callback,
                    params
                )
            )
            return true
        }
    }

    /**
     * concatWith runs the two Singles in order, so the hasPassword script is always emitted before
     * the availability script; both are evaluated on the main thread.
     */
    fun updateBiometricJs(hasPassword: Boolean) {
        (Disposable::addTo)(
            createHasPasswordJs().subscribeOn(Schedulers.io()).concatWith(
                createBiometricAvailabilityJs(
                    hasPassword
                )
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                evaluateJs(it)
            }),
            compositeDisposable
        )
    }

    /**
     * Reports true only when permission is granted, the device supports biometrics and disabled is
     * false. Example: granted, supported, disabled true gives "isAvailable = false;". If the
     * permission check fails, the result falls back to device support and the disabled flag alone.
     */
    private fun createBiometricAvailabilityJs(disabled: Boolean): Single<String> {
        return checkBiometricAuthPermissionUseCase.execute(NoParams()).map { hasBiometricAuthPermission: Boolean ->
            "native.biometricsAuth.isAvailable = ${hasBiometricAuthPermission && BiometricHelper.helper.isBiometricAvailable(
                appContext
            ) && !disabled};"
        }.onErrorReturn {
            "native.biometricsAuth.isAvailable = ${BiometricHelper.helper.isBiometricAvailable(
                appContext
            ) && !disabled};"
        }
    }

    /**
     * Writes the stored password state into the page as a boolean assignment.
     */
    private fun createHasPasswordJs(): Single<String> {
        return checkHasPasswordUseCase.execute(NoParams()).map { hasPassword: Boolean -> "native.biometricsAuth.hasPassword = $hasPassword;" }
    }


    /**
     * Returns this so callers can chain the call.
     */
    fun bindWebView(
        webView: WebView?,
        pageFinishedListener: PageFinishedListener?,
        activityResultListener: ActivityResultListener?,
        loginView: LoginView?
    ): WebViewModel {
        // Read once per bind and passed to WebClient, which evaluates it after each finished page.
        val javascriptContent = AssetReader.getStringFromFile(appContext, "native.js")

        webViewConfig = WebViewConfig(
            WebClient(javascriptContent, pageFinishedListener),
            ChromeClient(), true, true, false, true, true, true
        )

        (Disposable::addTo)(
            fetchCookieUseCase.observeDeepLinkParams().subscribe(Consumer {
                requestHeaders = it
            }),
            compositeDisposable
        )

        // Setup CustomUrlHandler
        customUrlHandler.listener = activityResultListener
        (Disposable::addTo)(
            loadingStatus.distinctUntilChanged().skip(1L).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { isShown ->
                    isLoadingShown = isShown
                    // A true value shows progress, a false value hides it.
                    if (isShown) showProgress() else hideProgress()
                },
                { if (isLoadingShown) hideProgress() },
                { if (isLoadingShown) hideProgress() }
            ),
            compositeDisposable
        )
        (Disposable::addTo)(
            onFinishLogin.flatMap { updatePushNotificationUseCase.observe().toObservable() }
                .subscribe { loginView?.syncWebDataStore() },
            compositeDisposable
        )
        // Fetched here so the keyboard subscription below can use it.
        inputMethodManager = appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        (Disposable::addTo)(
            onShowingKeyboard.observeOn(AndroidSchedulers.mainThread()).subscribe { show ->
                inputMethodManager?.let {
                    // Focuses the WebView first so the soft input targets it.
                    webView?.requestFocus()
                    if (show == true) {
                        it.showSoftInput(webView, InputMethodManager.SHOW_IMPLICIT)
                    } else {
                        it.hideSoftInputFromWindow(webView?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            },
            compositeDisposable
        )
        return this
    }

    /**
     * Returns false for empty history, or when both the current URL and the oldest history entry
     * are keyword search pages, meaning the session began there; otherwise it defers to canGoBack.
     */
    fun canNavigateBack(webView: WebView): Boolean {
        var ignoreUrlList = listOf("keyword_search.shtml")
        val history = webView.copyBackForwardList()
        if (history.size == 0) return false

        ignoreUrlList.forEach { url ->
            if (webView.url.toString().contains(url)) {
                if (history.getItemAtIndex(0).url.toString().contains(url)) {
                    return false
                }
            }
        }
        return webView.canGoBack()
    }

    /**
     * Reads the stored screen name and turns it into a history offset; a value that is not a
     * String becomes null and yields the plain one-step offset.
     */
    fun goBackInWebView(webView: WebView) {
        (Disposable::addTo)(
            fetchUserStatusUseCase.getUserStatus(AppSettingKey.ScreenName).flatMap {
                calculateGoBackIndex(
                    webView,
                    it.toKeyValue().second as? String
                )
            }
                .subscribe({
                    // An unreachable offset falls back to assigning homeUrl to currentUrl.
                    if (webView.canGoBackOrForward(it)) {
                        webView.goBackOrForward(it)
                    } else {
                        Timber.d("Can not go history back to : %s", it)
                        currentUrl = homeUrl
                    }
                }, { Timber.e(it) }),
            compositeDisposable
        )
    }

    // Returns the history offset to go back to; -1 means a single step back
    private fun calculateGoBackIndex(webView: WebView, screenName: String?): Single<Int> {
        val history = webView.copyBackForwardList()
        val lastIndex = history.size - 1
        val step2Or3Url = listOf("/funnel_G2/step2.html", "/funnel_G2/step3.html")
        // For the two funnel step screens, searches the history from the newest entry for the
        // registration edit servlet and targets the entry just before it. Example: size 5, match
        // at index 2 gives 2 - 4 - 1 = -3, landing on index 1. With no match the result stays -1.
        val goBackIndex = if (step2Or3Url.indexOf(screenName) != -1) {
            var index = -1
            for (i in lastIndex downTo 0) {
                if (history.getItemAtIndex(i).url.toString()
                        .contains("func=shop.regist.regist.showInitEditServlet.ShowInitEditServlet")
                ) {
                    index = i - lastIndex - 1
                    break
                }
            }
            index
        } else if (screenName != null && screenName.indexOf("keyword_search.shtml") != -1) {
            var index = -1
            for (i in lastIndex downTo 0) {
                if (!webView.canGoBackOrForward(i - lastIndex)) {
                    index = (i + 1) - lastIndex
                    break
                }
                val url = history.getItemAtIndex(i).url.toString()
                if (!url.contains("keyword_search.shtml")) {
                    index = i - lastIndex
                    break
                }
            }
            index
        } else {
            -1
        }
        // The offset is computed synchronously and only wrapped so it can join the flatMap chain.
        return Single.just(goBackIndex)
    }

    fun emitAuthRequest(userId: String?) {
        // The user id travels as the jsCallBack field of the request.
        authRequests.postValue(AuthBiometricRequest(jsCallBack = userId))
    }

    fun emitPasswordAuthRequest(password: String, userId: String?) {
        passwordAuthRequests.postValue(AuthBiometricRequest(password = password, jsCallBack = userId))
    }

    fun updateUrl(url: String) {
        currentUrl = url
    }

    fun notifyViewDidAppear() {
        dispatchViewDidAppear()
    }

    fun dispatchViewDidAppear() {
        // Fires a window event the page can listen for when the screen reappears.
        evaluateJs("window.dispatchEvent(new Event('viewDidAppear'));")
    }

    fun evaluateJs(input: String) {
        // Empty scripts never reach subscribers.
        if (input == "")
            return
        evaluateJsSubject.onNext(input)
    }

    /**
     * Creates the file on the IO scheduler and reports on the main thread; an error becomes a
     * result with a null uri, so the subscriber always receives exactly one result.
     */
    fun requestImageFile() {
        (Disposable::addTo)(
            createImageFileUseCase.getUri()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ emitCreateFileResult(ImageFileResult(it)) }, {
                    emitCreateFileResult(ImageFileResult(null))
                }),
            compositeDisposable
        )
    }

    fun emitFileChooserData(data: FileChooserData) {
        fileChooserSubject.onNext(data)
    }

    private fun emitCreateFileResult(data: ImageFileResult) {
        createFileResultSubject.onNext(data)
    }

    fun finalize() {
        // The subscription is not added to compositeDisposable, so dispose does not cancel it.
        putUserStatusUseCase.setFlagEnabled(true).subscribe()
    }
}
