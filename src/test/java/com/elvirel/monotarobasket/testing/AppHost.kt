package com.elvirel.monotarobasket.testing

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.app.JobIntentService
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.FirebaseMessagingService
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import java.util.WeakHashMap
import kotlin.concurrent.thread
import kotlin.math.abs
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowWebView
import shopserver.ShopApiServer

/**
 * The host side that a device gives the app and Robolectric does not: the stand-in shop server the
 * app is pointed at, the job scheduler running queued JobIntentService work, FCM delivering a
 * message to the app's messaging service, and a follower of the activities the app starts.
 * Shared by the start runner (StartApp) and the app-level tests.
 */
object AppHost {
    /** Starts the stand-in API server from its data file and points the app at it (before App is created). */
    fun startServer(): ShopApiServer {
        AndroidKeyStoreStandIn.install()
        val server = ShopApiServer.start(0)
        System.setProperty("shop.baseUrl", server.baseUrl())
        return server
    }

    fun stopServer(server: ShopApiServer?) {
        server?.stop()
        System.clearProperty("shop.baseUrl")
    }

    fun idle(d: Duration = Duration.ofMillis(100)) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(d)
        looper.idle()
    }

    /** Lets [ms] milliseconds pass for the main looper and, in real time, for the app's background threads (Rx timers). */
    fun pass(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        idle()
    }

    /** Lets the main looper run until [done] holds or [seconds] pass (work on the app's background threads). */
    fun idleUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            idle(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return true
    }

    /** The launcher activity, found through the PackageManager as a device's launcher would. */
    fun launch(app: Application): Activity {
        val pm = app.packageManager
        val intent = pm.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = pm.queryIntentActivities(intent, 0).firstOrNull() ?: error("no MAIN/LAUNCHER activity")
        intent.setClassName(app.packageName, info.activityInfo.name)
        return start(intent)
    }

    /** Opens a link as the system would: the activity whose VIEW filter takes it. */
    fun open(app: Application, uri: String): Activity = start(link(app, uri))

    fun link(app: Application, uri: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0) ?: error("no activity opens $uri")
        return intent.setClassName(app.packageName, info.activityInfo.name)
    }

    private val controllers = WeakHashMap<Activity, ActivityController<out Activity>>()

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        idle()
        return controller.get()
    }

    /** Follows the activities started from [activity] (each one started in turn) and returns the one in front. */
    fun follow(app: Application, activity: Activity): Activity = Task(app).apply { activities.add(activity) }.settle()

    /** What started an activity: the activity that waits on its result (null: none) and the request code. */
    class Start(val by: Activity?, val requestCode: Int)

    /** Each started intent's [Start], kept by the device's activity manager ([DeviceInstrumentation]). */
    val starts = IdentityHashMap<Intent, Start>()

    /** Actions that no app on the device takes (the runner's noapp:ACTION). */
    val noApps = mutableSetOf<String>()

    /**
     * The app's activities as the system keeps them, the one in front last: an activity started over
     * another pauses it (and stops it unless it is translucent); a finished one is dropped and its
     * result handed to the activity that started it for one, which then comes to the front again.
     * An intent that no activity of the app takes goes to an outside app: it is printed, and the
     * activity that waits on its result is kept in [waiting].
     */
    class Task(private val app: Application) {
        val activities = mutableListOf<Activity>()
        val waiting = mutableListOf<Pair<Activity, Intent>>()
        private val startedBy = WeakHashMap<Activity, Pair<Start, Intent>>()
        private val stopped = mutableSetOf<Activity>()
        private val paused = mutableSetOf<Activity>()

        val front: Activity get() = activities.last()

        fun start(intent: Intent): Activity {
            val below = activities.lastOrNull()
            if (below != null && paused.add(below)) controllers[below]?.pause()
            val activity = AppHost.start(intent)
            if (below != null && below !in stopped && !activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent)).getBoolean(0, false)) {
                controllers[below]?.stop(); stopped.add(below)
            }
            activities.add(activity)
            return activity
        }

        /** Runs the app until it rests: started activities come up, finished ones go; returns the one in front. */
        fun settle(): Activity = rest().let { front }

        /** Runs the app until it rests; false when no activity of the app is left (the app has finished). */
        fun rest(): Boolean {
            while (true) {
                idle()
                val next = shadowOf(app).nextStartedActivity
                if (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue // the prompt: perm:yes|no
                if (next != null) {
                    val start = starts.remove(next) ?: Start(null, -1)
                    val info = app.packageManager.resolveActivity(next, 0)?.activityInfo
                    if (info == null || info.packageName != app.packageName) {
                        println("[start] an outside app is asked: ${describe(next)}")
                        if (start.requestCode >= 0 && start.by != null) waiting.add(start.by to next)
                        continue
                    }
                    if (next.component == null) next.setClassName(app.packageName, info.name)
                    println("[start] started: ${next.component?.className} ${next.dataString ?: ""}")
                    startedBy[start(next)] = start to next
                    continue
                }
                val done = activities.lastOrNull { it.isFinishing } ?: break
                drop(done)
            }
            return activities.isNotEmpty()
        }

        /** The home key: the activity in front is paused and stopped, and the app goes to the background. */
        fun home() {
            if (paused.add(front)) controllers[front]?.pause()
            if (stopped.add(front)) controllers[front]?.stop()
        }

        val inBackground get() = front in stopped

        private fun drop(done: Activity) {
            activities.remove(done)
            waiting.removeAll { it.first === done }
            startedBy.remove(done)?.let { (start, intent) ->
                if (start.requestCode >= 0 && start.by in activities) {
                    shadowOf(start.by).receiveResult(intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
                }
            }
            controllers.remove(done)?.let { c ->
                if (done !in paused) c.pause()
                if (done !in stopped) c.stop()
                c.destroy()
            }
            paused.remove(done); stopped.remove(done)
            val front = activities.lastOrNull() ?: return
            if (stopped.remove(front)) controllers[front]?.restart()
            if (paused.remove(front)) controllers[front]?.resume()
        }
    }

    /** An intent as a line: action, data, type, component and extras (nested intents too). */
    fun describe(intent: Intent): String = buildString {
        append(intent.action ?: "(no action)")
        intent.dataString?.let { append(' ').append(it) }
        intent.type?.let { append(" type=").append(it) }
        intent.component?.let { append(' ').append(it.flattenToShortString()) }
        intent.extras?.takeUnless { it.isEmpty }?.let { extras ->
            @Suppress("DEPRECATION")
            extras.keySet().sorted().joinTo(this, ", ", " {", "}") { k -> "$k=${value(extras.get(k))}" }
        }
    }

    fun value(v: Any?): String = when (v) {
        is Intent -> "[${describe(v)}]"
        is Array<*> -> v.joinToString(", ", "[", "]") { value(it) }
        is Bundle -> v.keySet().sorted().joinToString(", ", "{", "}") { k -> @Suppress("DEPRECATION") "$k=${value(v.get(k))}" }
        else -> v.toString().replace("\n", "\\n")
    }

    /** Runs the work queued for the app's JobIntentServices, as the system's job scheduler does. */
    fun runQueuedJobs(app: Application): Int {
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        var ran = 0
        for (job in scheduler.allPendingJobs) {
            val cls = Class.forName(job.service.className)
            if (!JobIntentService::class.java.isAssignableFrom(cls)) continue
            scheduler.cancel(job.id)
            val controller = Robolectric.buildService(cls.asSubclass(JobIntentService::class.java)).create()
            val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            onHandleWork.isAccessible = true
            onHandleWork.invoke(controller.get(), Intent(app, cls))
            controller.destroy()
            ran++
        }
        return ran
    }

    /** Hands a message with [data] to the app's messaging service as FCM would and returns the notification it posts. */
    fun push(app: Application, data: Map<String, String>): Notification? {
        val manager = app.getSystemService(NotificationManager::class.java)
        val before = shadowOf(manager).allNotifications.size
        deliver(app, Intent(FirebaseMessagingService.ACTION_RECEIVE).apply { data.forEach { (k, v) -> putExtra(k, v) } })
        idleUntil { shadowOf(manager).allNotifications.size > before }
        return shadowOf(manager).allNotifications.drop(before).lastOrNull()
    }

    /** Hands a new registration token to the app's messaging service, as FCM does when it renews the app's token. */
    fun newToken(app: Application, token: String) {
        deliver(app, Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token))
    }

    private fun deliver(app: Application, delivery: Intent) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = app.packageManager.queryIntentServices(intent, 0).firstOrNull() ?: error("no messaging service")
        val cls = Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)
        Robolectric.buildService(cls, delivery.setClassName(app.packageName, cls.name)).create().startCommand(0, 1)
    }

    /** The view that shows [text] (with [partly], a text that holds it). */
    fun findText(v: View, text: String, partly: Boolean = false): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text?.toString()?.let { if (partly) it.contains(text) else it == text } == true) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text, partly)?.let { return it }
        return null
    }

    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && !v.text.isNullOrEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Scrolls every list on the screen one screen down (or, with [up], up), as a user's swipe would. */
    fun scrollDown(v: View, up: Boolean = false) {
        if (v is androidx.recyclerview.widget.RecyclerView) v.scrollBy(0, if (up) -v.height else v.height)
        if (v is ViewGroup) for (i in 0 until v.childCount) scrollDown(v.getChildAt(i), up)
    }

    /** A request of the page, as the web engine hands it to the app's WebViewClient (GET: the main frame, by a tap). */
    fun pageRequest(url: String, method: String = "GET", headers: MutableMap<String, String> = mutableMapOf()) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = method == "GET"
        override fun isRedirect() = false
        override fun hasGesture() = method == "GET"
        override fun getMethod() = method
        override fun getRequestHeaders() = headers
    }

    /**
     * The web engine finishes (or, with [error], fails to reach) the page the WebView shows now: the
     * one the app last loaded, or went back to, which joins the WebView's history. Returns its URL.
     */
    fun page(web: WebView, error: Boolean = false): String {
        val url = web.url ?: error("the app has asked the WebView for no page")
        if (web.copyBackForwardList().currentItem?.url != url) shadowOf(web).pushEntryToHistory(url)
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, url, null)
        idle()
        if (error) {
            client.onReceivedError(web, pageRequest(url), object : WebResourceError() {
                override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
            })
            idle()
        }
        client.onPageFinished(web, url)
        return url
    }

    /** The web view of [activity]'s fragment in front (a hidden fragment's page, or one below, is not the one shown). */
    fun webView(activity: Activity): WebView? {
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }?.view?.let { front ->
            webViewIn(front)?.let { return it }
        }
        return webViewIn(activity.window.decorView)
    }

    private fun webViewIn(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) webViewIn(v.getChildAt(i))?.let { return it }
        return null
    }
}

/**
 * The device's activity manager as the start runner gives it: it remembers which activity started
 * each intent, for which request code (AppHost.starts), and refuses the actions that no app on the
 * device takes (AppHost.noApps) with ActivityNotFoundException, as Android does.
 */
@Implements(Instrumentation::class)
class DeviceInstrumentation : ShadowInstrumentation() {
    @Implementation
    override fun execStartActivity(who: Context?, contextThread: IBinder?, token: IBinder?, target: Activity?, intent: Intent,
                                   requestCode: Int, options: Bundle?): Instrumentation.ActivityResult? {
        if (intent.component == null && intent.action in AppHost.noApps) throw ActivityNotFoundException("No Activity found to handle $intent")
        AppHost.starts[intent] = AppHost.Start(target, requestCode)
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
    }
}

/**
 * The web engine's side of the runner's WebViews: every script the app evaluates in a page, in
 * order; a page the app asks for is printed (the runner's page step finishes it).
 */
@Implements(WebView::class)
class PageWebView : ShadowWebView() {
    init { sent.add(mutableListOf()) }

    companion object {
        /** The scripts of each WebView made so far. */
        val sent = mutableListOf<MutableList<String>>()
    }

    private val scripts = sent.last()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts.add(script)
        super.evaluateJavascript(script, callback)
    }

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        println("[start] the WebView loads $url")
        super.loadUrl(url, additionalHttpHeaders)
    }

    @Implementation
    override fun reload() {
        println("[start] the WebView reloads $url")
        super.reload()
    }

    /** The page history answers as a web engine's does (Robolectric's WebView leaves this to a missing engine). */
    @Implementation
    fun canGoBackOrForward(steps: Int): Boolean = copyBackForwardList().let { it.currentIndex + steps in 0 until it.size }

    @Implementation
    override fun goBackOrForward(steps: Int) {
        if (steps == 0 || !canGoBackOrForward(steps)) return
        repeat(abs(steps)) { if (steps < 0) super.goBack() else super.goForward() }
        println("[start] the WebView goes ${if (steps < 0) "back" else "forward"} to $url")
    }

    @Implementation
    override fun goBack() {
        if (!canGoBack()) return
        super.goBack()
        println("[start] the WebView goes back to $url")
    }
}

/**
 * The device's network between the app and the stand-in server: a relay on a port of its own on
 * 127.0.0.1, which the app is pointed at. Off, it refuses connections and drops the open ones (the
 * app's pooled connections too), as a device that loses its network does, and the connectivity
 * the app reads goes with it.
 */
class DeviceNetwork(server: ShopApiServer) {
    private val target = Uri.parse(server.baseUrl()).let { InetSocketAddress(it.host, it.port) }
    private val open = Collections.synchronizedList(mutableListOf<Socket>())
    private var listener = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val baseUrl = "http://127.0.0.1:${listener.localPort}"
    var on = true
        private set

    init { relay(listener) }

    fun set(app: Application, on: Boolean) {
        if (on == this.on) return
        this.on = on
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(on)
        if (on) {
            listener = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), listener.localPort)) }
            relay(listener)
        } else {
            listener.close()
            synchronized(open) { open.forEach { it.close() }; open.clear() }
        }
    }

    private fun relay(listener: ServerSocket) = thread(isDaemon = true) {
        while (true) {
            val app = runCatching { listener.accept() }.getOrNull() ?: return@thread
            val shop = Socket(target.address, target.port)
            open.add(app); open.add(shop)
            pump(app, shop); pump(shop, app)
        }
    }

    private fun pump(from: Socket, to: Socket) = thread(isDaemon = true) {
        runCatching { from.getInputStream().copyTo(to.getOutputStream()) }
        from.close(); to.close()
        open.remove(from); open.remove(to)
    }
}
