package com.elvirel.monotarobasket

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvirel.monotarobasket.application.App
import com.elvirel.monotarobasket.testing.AppHost
import com.elvirel.monotarobasket.testing.DeviceInstrumentation
import com.elvirel.monotarobasket.testing.DeviceNetwork
import com.elvirel.monotarobasket.testing.PageWebView
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowJsResult
import org.robolectric.shadows.ShadowToast
import shopserver.ShopApiServer

/**
 * Starts the app the way a user would, with Robolectric as the Android host: the stand-in shop API
 * server starts from its data file and the app is pointed at it, Robolectric creates App (the DI
 * graph), the launcher activity found through the PackageManager starts, and the screen's views and
 * texts are printed and saved as PNG screenshots (target/start/). The runner also plays the parts
 * that a device and its system give: the web engine of the WebView, outside apps, permission and
 * fingerprint prompts, the camera.
 *
 * Not a test (its name matches none of surefire's includes). Run it with
 *   mvn test -Dtest=StartApp -Dstart.actions="wait:2500;uri:exampleapp://basket/user/coupon;back"
 * Actions (separated by ';'): see the README's start section.
 * Options: -Dstart.seconds=3 (the first wait), -Dstart.out=target/start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceInstrumentation::class, PageWebView::class])
class StartApp {
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs(); File(this, "screen.txt").delete() }
    private var shots = 0
    private var toasts = 0
    private var clip: String? = null
    private val answeredPermissions = IdentityHashMap<Any, Unit>()
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val task by lazy { AppHost.Task(app) }
    private val analytics by lazy { FirebaseAnalytics.getInstance(app) }
    private val tracker by lazy { reach((app as App).tracker!!, Tracker::class.java, 0) as Tracker }
    private var posted: Notification? = null
    private var keyboard = false

    @Test
    fun start() {
        println("[start] application: ${app.javaClass.name}  package: ${app.packageName}  API: ${System.getProperty("shop.baseUrl")}")
        // the device is a phone: it can dial
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        task.activities.add(AppHost.launch(app))
        println("[start] launcher activity: ${task.front.javaClass.name}")
        AppHost.pass(System.getProperty("start.seconds", "3").toLong() * 1000)
        task.settle()
        AppHost.runQueuedJobs(app)
        show("after launch")

        for (action in System.getProperty("start.actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, arg) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            println("[start] action: $action")
            val current = task.front
            val before = PageWebView.sent.map { it.size }
            val events = analytics.events().size
            val user = analytics.userId()
            val hits = tracker.hits().size
            when (verb) {
                "click" -> press(dialog()?.let { AppHost.findText(it.window!!.decorView, arg) } ?: scrolledTo(current.window.decorView, arg))
                "tap" -> press(find(current.window.decorView) { v ->
                    v.contentDescription?.toString() == arg || (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == arg)
                } ?: error("no view has the id or description '$arg'"))
                "drawer" -> {
                    val toolbar = find(current.window.decorView) { it is Toolbar && it.navigationIcon != null } as? Toolbar ?: error("no toolbar with a drawer button")
                    press(find(toolbar) { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription }!!)
                }
                "wait" -> AppHost.pass(arg.toLong())
                "back" -> {
                    val dialog = dialog()
                    @Suppress("DEPRECATION") if (dialog != null) dialog.onBackPressed() else current.onBackPressed()
                }
                "uri" -> task.start(AppHost.link(app, arg))
                "js" -> js(current, arg)
                "push" -> {
                    val data = arg.split('&').filter { it.contains('=') }.associate { Uri.decode(it.substringBefore('=')) to Uri.decode(it.substringAfter('=')) }
                    printNotification(AppHost.push(app, data)?.also { posted = it })
                }
                "notification" -> tapNotification()
                "token" -> newToken(arg)
                "home" -> task.home()
                "net" -> network.set(app, arg == "on").also { println("[start] the device is ${if (network.on) "online" else "offline"}") }
                "refresh" -> refresh(current)
                "switch" -> switch(current, arg)
                "choose" -> choose(current, arg)
                "type" -> type(arg)
                "jobs" -> println("[start] jobs run: ${AppHost.runQueuedJobs(app)}")
                "page" -> page(web(current), arg == "error")
                "link" -> link(web(current), arg)
                "cookie" -> web(current).url.let { url ->
                    val page = Uri.parse(url).let { "${it.scheme}://${it.authority}" }
                    CookieManager.getInstance().setCookie(page, arg)
                    println("[start] the page's cookies on $page: ${CookieManager.getInstance().getCookie(page)}")
                }
                "alert", "confirm", "prompt" -> jsDialog(web(current), verb, arg)
                "file" -> fileInput(web(current))
                "request" -> request(web(current), arg.substringBefore(' '), arg.substringAfter(' '))
                "result" -> result(arg)
                "chosen" -> chosen(ComponentName.unflattenFromString(arg) ?: error("chosen:PKG/CLS"))
                "perm" -> permission(arg == "yes")
                "scan" -> scan(current, arg.substringBefore('='), arg.substringAfter('='))
                "bio" -> fingerprint(current, arg)
                "noapp" -> AppHost.noApps.add(arg)
                "dump" -> {}
                else -> error("unknown action '$verb' (see the README's start section)")
            }
            val running = task.rest() && run { cancelledPageDialogs(); answered(); task.rest() }
            val scripts = PageWebView.sent.flatMapIndexed { i, all -> all.drop(before.getOrElse(i) { 0 }) }.map { it.replace(Regex("\\s+"), " ") }
            if (scripts.isNotEmpty()) println("[start] the app sends the page: ${scripts.joinToString(" | ")}")
            analytics.events().drop(events).forEach { println("[start] Firebase Analytics event: ${AppHost.value(it)}") }
            if (analytics.userId() != user) println("[start] Firebase Analytics user id: ${analytics.userId()}")
            tracker.hits().drop(hits).forEach { println("[start] Google Analytics hit: ${AppHost.value(it.toSortedMap())}") }
            if (!running) {
                println("[start] the app has finished: no activity of it is left")
                break
            }
            frames(task.front.window.decorView)
            show("after $action")
        }
        server?.let { s -> s.devices().forEach { (token, d) -> println("[start] server has device $token: subscriptions ${d.subscriptions}, time range ${d.pushTimeRange}") } }
    }

    /**
     * The display draws 20 frames (as it does each 16 ms), each at its own drawing time, so that views that move by
     * scrolling (the drawer) or run an animation (the pull-to-refresh spinner) get there.
     */
    private fun frames(root: View) {
        if (root.width == 0 || root.height == 0) return
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
        val drawingTime = info?.javaClass?.getDeclaredField("mDrawingTime")?.apply { isAccessible = true }
        repeat(20) {
            drawingTime?.setLong(info, SystemClock.uptimeMillis())
            root.draw(canvas)
            AppHost.idle(java.time.Duration.ofMillis(16))
        }
    }

    /** The view that shows [text] (or a text that holds it), the lists scrolled down, then up, a screen at a time until it shows, as a user would. */
    private fun scrolledTo(root: View, text: String, partly: Boolean = false): View {
        repeat(30) { i ->
            AppHost.findText(root, text, partly)?.let { return it }
            AppHost.scrollDown(root, up = i >= 10)
            frames(root)
        }
        return AppHost.findText(root, text, partly) ?: error("nothing shows the text '$text'")
    }

    /** A tap on [v]: its first clickable ancestor takes it, or the list whose row it is. */
    private fun press(v: View) {
        var target: View? = v
        while (target != null && !target.isClickable) {
            val parent = target.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(target)
                parent.performItemClick(target, position, parent.getItemIdAtPosition(position))
                return
            }
            target = parent as? View
        }
        (target ?: v).performClick()
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The dialog shown over the activity in front (a dialog of an activity behind it, or of an app in the background, is not on the screen). */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().takeUnless { task.inBackground }?.lastOrNull { it.isShowing && activityOf(it.context) === task.front }

    private fun activityOf(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    private fun web(activity: Activity) = AppHost.webView(activity) ?: error("no web view on ${activity.javaClass.simpleName}")

    private fun scriptsSent() = PageWebView.sent.sumOf { it.size }

    /** Lets the app answer the page: until it has sent it nothing for 300 ms. */
    private fun answered() {
        var seen = -1
        while (seen != scriptsSent()) {
            seen = scriptsSent()
            AppHost.pass(300)
        }
    }

    /** js:name(a, b): the page calls _native.name(a, b), each argument typed as the method declares it. */
    private fun js(activity: Activity, call: String) {
        val web = web(activity)
        val bridge = shadowOf(web).getJavascriptInterface("_native") ?: error("the page has no _native interface")
        val name = call.substringBefore('(').trim()
        val args = arguments(call.substringAfter('(', "").substringBeforeLast(')'))
        val method = bridge.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == args.size }
            ?: error("_native has no $name with ${args.size} arguments")
        val typed = args.zip(method.parameterTypes).map { (a, type) ->
            when (type) {
                Boolean::class.javaPrimitiveType, java.lang.Boolean::class.java -> a.toBooleanStrict()
                Int::class.javaPrimitiveType, java.lang.Integer::class.java -> a.toInt()
                else -> a
            }
        }
        val before = scriptsSent()
        method.invoke(bridge, *typed.toTypedArray())
        // the answer may come from the app's background threads (the step then waits until the app rests)
        AppHost.idleUntil(5) { scriptsSent() > before }
    }

    /** Splits at the commas outside quotes, braces and brackets; an argument's own quotes go. */
    private fun arguments(list: String): List<String> {
        if (list.isBlank()) return emptyList()
        val args = mutableListOf(StringBuilder())
        var depth = 0
        var quote: Char? = null
        for (c in list) {
            when {
                quote != null -> if (c == quote) quote = null
                c == '"' || c == '\'' -> quote = c
                c == '{' || c == '[' -> depth++
                c == '}' || c == ']' -> depth--
                c == ',' && depth == 0 -> { args.add(StringBuilder()); continue }
            }
            args.last().append(c)
        }
        return args.map { a -> a.trim().toString().let { if (it.length > 1 && it[0] in "\"'" && it.last() == it[0]) it.substring(1, it.length - 1) else it } }
    }

    private fun page(web: WebView, error: Boolean) = println("[start] page ${if (error) "failed" else "finished"}: ${AppHost.page(web, error)}")

    /** A link tapped in the page: the app's WebViewClient decides; a link it declines loads in the page. */
    private fun link(web: WebView, url: String) {
        if (shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, AppHost.pageRequest(url))) {
            println("[start] the app takes the link $url")
        } else {
            shadowOf(web).pushEntryToHistory(url)
            page(web, false)
        }
    }

    /** alert:/confirm:/prompt:TEXT, the page's JavaScript dialogs through the app's WebChromeClient. */
    private fun jsDialog(web: WebView, kind: String, text: String) {
        val chrome = shadowOf(web).webChromeClient ?: error("the WebView has no WebChromeClient")
        val result = JsPromptResult { r ->
            pageDialogs.remove(r)
            println("[start] the page's $kind is answered: OK" + ((r as? JsPromptResult)?.stringResult?.let { " \"$it\"" } ?: ""))
        }
        pageDialogs[result] = kind
        val shown = when (kind) {
            "alert" -> chrome.onJsAlert(web, web.url, text, result)
            "confirm" -> chrome.onJsConfirm(web, web.url, text, result)
            else -> chrome.onJsPrompt(web, web.url, text, "", result)
        }
        if (!shown) println("[start] the app leaves the page's $kind to the WebView")
    }

    /** The page's dialogs still waiting; Robolectric's JsResult records a cancel instead of answering the page. */
    private val pageDialogs = IdentityHashMap<JsResult, String>()

    private fun cancelledPageDialogs() = pageDialogs.entries.removeIf { (result, kind) ->
        Shadow.extract<ShadowJsResult>(result).wasCancelled().also { if (it) println("[start] the page's $kind is answered: cancelled") }
    }

    /** file, the page's image file input tapped: the WebView asks the app's WebChromeClient for the files. */
    private fun fileInput(web: WebView) {
        val chrome = shadowOf(web).webChromeClient ?: error("the WebView has no WebChromeClient")
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        }
        val taken = chrome.onShowFileChooser(web, { files: Array<Uri>? -> println("[start] the page's file input gets: ${files?.joinToString() ?: "nothing"}") }, params)
        if (!taken) println("[start] the app leaves the page's file input to the WebView")
    }

    /** request:METHOD URL, a request of the page: what the app's shouldInterceptRequest answers. */
    private fun request(web: WebView, method: String, url: String) {
        val origin = Uri.parse(web.url ?: url).let { "${it.scheme}://${it.authority}" }
        val headers = mutableMapOf("Origin" to origin, "Access-Control-Request-Method" to "POST")
        val response = shadowOf(web).webViewClient.shouldInterceptRequest(web, AppHost.pageRequest(url, method, headers))
        println("[start] the app answers the page's $method $url: " + (response?.let {
            "${it.statusCode} ${it.reasonPhrase} ${it.mimeType} ${it.responseHeaders}"
        } ?: "(nothing: the page goes to the network)"))
    }

    /** result:CODE|K=V&K[]=a,b, the outside app's answer to the activity waiting on it. */
    private fun result(arg: String) {
        val (waiting, intent) = task.waiting.removeLastOrNull() ?: error("no activity waits on an outside app")
        val code = arg.substringBefore('|').toInt()
        val data = arg.substringAfter('|', "").takeIf { it.isNotEmpty() }?.let { extras ->
            Intent().apply {
                for (kv in extras.split('&')) {
                    val key = kv.substringBefore('=')
                    if (key.endsWith("[]")) putStringArrayListExtra(key.dropLast(2), ArrayList(kv.substringAfter('=').split(',')))
                    else putExtra(key, kv.substringAfter('='))
                }
            }
        }
        println("[start] ${waiting.javaClass.simpleName} gets the answer to ${intent.action}: $code ${data?.let { AppHost.describe(it) } ?: ""}")
        shadowOf(waiting).receiveResult(intent, code, data)
    }

    /** chosen:PKG/CLS, the app picked in the share chooser: the chooser tells the app, and hands it the shared intent. */
    private fun chosen(target: ComponentName) {
        val chooser = task.waiting.lastOrNull { it.second.action == Intent.ACTION_CHOOSER }?.second ?: error("no share chooser is shown")
        @Suppress("DEPRECATION")
        (chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER) ?: chooser.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER))
            ?.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, target), null, null)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        println("[start] ${target.flattenToShortString()} is picked and gets: ${shared?.let { AppHost.describe(it) }}")
    }

    /**
     * perm:yes|no, the answer to the permission prompt; yes grants only what the manifest declares. It reaches the
     * activity as the system's answer does (which ends its request), and the notification permission turns the
     * device's notifications for the app on or off.
     */
    private fun permission(yes: Boolean) {
        val (activity, request) = pendingPermission() ?: error("no permission prompt is shown")
        answeredPermissions[request] = Unit
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val results = request.requestedPermissions.map { p ->
            if (yes && p in declared) PackageManager.PERMISSION_GRANTED.also { shadowOf(app).grantPermissions(p) } else PackageManager.PERMISSION_DENIED
        }
        println("[start] permissions: " + request.requestedPermissions.zip(results).joinToString { (p, r) ->
            "$p ${if (r == PackageManager.PERMISSION_GRANTED) "granted" else if (p in declared) "denied" else "denied (not in the manifest)"}"
        })
        if (Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions) shadowOf(app.getSystemService(NotificationManager::class.java))
            .setNotificationsEnabled(app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results.toIntArray())
        Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request.requestCode, answer)
    }

    private fun pendingPermission() = task.activities.reversed().firstNotNullOfOrNull { a ->
        shadowOf(a).lastRequestedPermission?.takeUnless { it in answeredPermissions }?.let { a to it }
    }

    /** scan:TYPE=VALUE, the barcode the camera sees, handed to the vision detector's processor. */
    private fun scan(activity: Activity, type: String, value: String) {
        @Suppress("UNCHECKED_CAST")
        val processor = reach(activity, Detector.Processor::class.java, 4) as? Detector.Processor<Barcode> ?: error("no barcode detector is running")
        val barcode = Barcode().apply { format = Barcode::class.java.getField(type).getInt(null); rawValue = value; displayValue = value }
        processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, barcode) }, Frame.Metadata(), true))
    }

    /** The first object of [type] reachable from [from] through the fields of the app's and the vision library's objects. */
    private fun reach(from: Any, type: Class<*>, depth: Int): Any? {
        var cls: Class<*>? = from.javaClass
        while (cls != null && cls != Any::class.java) {
            for (f in cls.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || f.type.isPrimitive) continue
                f.isAccessible = true
                val v = f.get(from) ?: continue
                if (type.isInstance(v)) return v
                val name = v.javaClass.name
                if (depth > 0 && (name.startsWith("com.google.android.gms.vision") || name.startsWith(app.packageName))) reach(v, type, depth - 1)?.let { return it }
            }
            cls = cls.superclass
        }
        return null
    }

    /** bio:ok|fail|cancel, the fingerprint sensor's answer to the prompt (ok with the prompt's CryptoObject). */
    private fun fingerprint(activity: Activity, answer: String) {
        val prompt = prompt(activity) ?: error("no fingerprint prompt is shown")
        val callback = hidden(hidden(prompt, "getAuthenticationCallbackProvider"), "getBiometricCallback")
            as android.hardware.biometrics.BiometricPrompt.AuthenticationCallback
        when (answer) {
            "ok" -> {
                val crypto = (hidden(prompt, "getCryptoObject") as androidx.biometric.BiometricPrompt.CryptoObject?)?.cipher
                    ?.let { android.hardware.biometrics.BiometricPrompt.CryptoObject(it) }
                callback.onAuthenticationSucceeded(android.hardware.biometrics.BiometricPrompt.AuthenticationResult(crypto,
                    android.hardware.biometrics.BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC))
            }
            "fail" -> callback.onAuthenticationFailed()
            else -> callback.onAuthenticationError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "キャンセルされました")
        }
    }

    /** The state of the fingerprint prompt that the app shows on [activity], if it shows one. */
    private fun prompt(activity: Activity) = (activity as? FragmentActivity)
        ?.takeIf { a -> a.viewModelStore.keys().any { it.endsWith(BiometricViewModel::class.java.name) } }
        ?.let { ViewModelProvider(it)[BiometricViewModel::class.java] }
        ?.takeIf { hidden(it, "isPromptShowing") as Boolean }

    /** The prompt's members that the device's system reads, which androidx.biometric keeps package-private. */
    private fun hidden(of: Any, name: String) = of.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(of)

    /** notification, the last posted notification tapped: its content intent is sent, and it goes if it cancels itself. */
    private fun tapNotification() {
        val n = posted ?: error("no notification is posted")
        val manager = app.getSystemService(NotificationManager::class.java)
        val shown = manager.activeNotifications.firstOrNull { it.notification === n } ?: error("the notification is no longer shown")
        println("[start] the notification \"${n.extras.getCharSequence(Notification.EXTRA_TITLE)}\" is tapped")
        n.contentIntent.send()
        if (n.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
    }

    /** token:VALUE, a new registration token: FCM answers it for the app's sender from now on and hands it to the messaging service. */
    private fun newToken(token: String) {
        @Suppress("UNCHECKED_CAST")
        val tokens = FirebaseInstanceId::class.java.getDeclaredField("tokens").apply { isAccessible = true }.get(FirebaseInstanceId.getInstance()) as MutableMap<String, String>
        synchronized(FirebaseInstanceId.getInstance()) { tokens["${app.getString(R.string.gcm_defaultSenderId)}/FCM"] = token }
        AppHost.newToken(app, token)
    }

    /** refresh, the pull-to-refresh gesture: a finger drags the shown list down from its top and lets go. */
    private fun refresh(activity: Activity) {
        val swipe = find(activity.window.decorView) { it is SwipeRefreshLayout } as? SwipeRefreshLayout ?: error("no list to pull down")
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, swipe.width / 2f, y, 0).let {
            swipe.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + i * swipe.height / 10f)
        touch(MotionEvent.ACTION_UP, 10f + swipe.height)
        frames(activity.window.decorView)
        println("[start] the list is pulled down: " + when {
            !swipe.isRefreshing -> "it has refreshed"
            AppHost.idleUntil { !swipe.isRefreshing } -> "it refreshes"
            else -> "it is still refreshing"
        })
    }

    /** switch:LABEL, a tap on the switch of the row whose label holds LABEL. */
    private fun switch(activity: Activity, label: String) {
        var row: View? = scrolledTo(activity.window.decorView, label, partly = true)
        while (row != null) {
            (find(row) { it is CompoundButton } as? CompoundButton)?.let { switch ->
                press(switch)
                println("[start] the switch of '$label' is ${if (switch.isChecked) "on" else "off"}")
                return
            }
            row = row.parent as? View
        }
        error("no switch on the row of '$label'")
    }

    /** choose:TEXT, the shown spinner opened and TEXT tapped in its drop-down list; the spinner lays out its choice. */
    private fun choose(activity: Activity, text: String) {
        val spinner = find(activity.window.decorView) { it is Spinner } as? Spinner ?: error("no spinner is shown")
        press(spinner)
        // the drop-down list of the spinner's popup (AppCompatSpinner keeps its own)
        val popup = generateSequence<Class<*>>(spinner.javaClass) { it.superclass }.firstNotNullOfOrNull { c ->
            runCatching { c.getDeclaredField("mPopup").apply { isAccessible = true }.get(spinner) }.getOrNull()
        }
        val list = popup?.let { runCatching { it.javaClass.getMethod("getListView").invoke(it) as ListView? }.getOrNull() }
            ?: error("the spinner shows no drop-down list")
        val adapter = spinner.adapter
        val (position, row) = (0 until adapter.count).asSequence().map { it to adapter.getDropDownView(it, null, list) }
            .firstOrNull { (_, row) -> AppHost.texts(row).contains(text) } ?: error("the spinner has no '$text'")
        list.performItemClick(row, position, adapter.getItemId(position))
        frames(activity.window.decorView)
    }

    /** type:TEXT, TEXT typed into the shown dialog's field. */
    private fun type(text: String) {
        val field = dialog()?.let { find(it.window!!.decorView) { v -> v is EditText } } as? EditText ?: error("no dialog with a field is shown")
        field.setText(text)
    }

    private fun printNotification(n: Notification?) {
        if (n == null) println("[start] no notification") else
            println("[start] notification: \"${n.extras.getCharSequence(Notification.EXTRA_TITLE)}\" / \"${n.extras.getCharSequence(Notification.EXTRA_TEXT)}\" (channel ${n.channelId}, opens ${n.contentIntent?.let { shadowOf(it).savedIntent?.let { i -> "${i.component?.shortClassName} ${i.dataString ?: ""}" } }})")
    }

    private fun show(what: String) {
        val activity = task.front
        val root = activity.window.decorView
        val text = StringBuilder("== ${activity.javaClass.name} ($what)${if (task.inBackground) " in the background" else ""}, title: ${activity.title}\n")
        dump(root, 0, text)
        dialog()?.let { d -> text.append("[start] dialog:").append(controls(d.window!!.decorView)).append('\n') }
        app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()?.takeIf { it != clip }?.let {
            clip = it
            text.append("[start] clipboard: $it\n")
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            text.append("[start] toast: ${ShadowToast.getTextOfLatestToast()}\n")
        }
        shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible.takeIf { it != keyboard }?.let {
            keyboard = it
            text.append("[start] soft keyboard: ${if (it) "shown" else "hidden"}\n")
        }
        pendingPermission()?.let { (_, r) -> text.append("[start] permission prompt: ${r.requestedPermissions.joinToString()}\n") }
        prompt(activity)?.let { text.append("[start] fingerprint prompt: ${hidden(it, "getTitle")}\n") }
        print(text)
        File(out, "screen.txt").appendText(text.toString())
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(out, "screen${shots++}.png")
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[start] screenshot: ${png.path} (${root.width}x${root.height})")
        }
    }

    /** A dialog's texts ("…"), fields (<…>) and buttons ([…]) in order. */
    private fun controls(v: View): String = when {
        !v.isShown -> ""
        v is Button -> " [${v.text}]"
        v is EditText -> " <${v.text}>"
        v is TextView -> v.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        v is ViewGroup -> (0 until v.childCount).joinToString("") { controls(v.getChildAt(it)) }
        else -> ""
    }

    private fun dump(v: View, depth: Int, sb: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val description = v.contentDescription?.takeIf { it.isNotEmpty() && v !is TextView }?.let { " ($it)" } ?: ""
        sb.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(id).append(text).append(description)
            .append(" [${v.left},${v.top} ${v.width}x${v.height}]").append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
    }

    companion object {
        private var server: ShopApiServer? = null
        private lateinit var network: DeviceNetwork

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppHost.startServer()
            println("[start] shop API stand-in at ${server!!.baseUrl()}")
            // a spinner selects as Android's does: it lays out its choice, then tells its listener with the chosen view
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            network = DeviceNetwork(server!!)
            System.setProperty("shop.baseUrl", network.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppHost.stopServer(server)

        /** The same from a plain java command line: java -cp TEST_CLASSPATH com.elvirel.monotarobasket.StartApp */
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
