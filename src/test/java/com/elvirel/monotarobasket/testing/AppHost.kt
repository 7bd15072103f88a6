package com.elvirel.monotarobasket.testing

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.FirebaseMessagingService
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
    fun open(app: Application, uri: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0) ?: error("no activity opens $uri")
        intent.setClassName(app.packageName, info.activityInfo.name)
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Follows the activities started from [activity] (each one started in turn) and returns the last. */
    fun follow(app: Application, activity: Activity): Activity {
        var current = activity
        while (true) {
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return current
            val info = app.packageManager.resolveActivity(next, 0) ?: return current
            if (next.component == null) next.setClassName(app.packageName, info.activityInfo.name)
            println("[start] started: ${next.component?.className} ${next.dataString ?: ""}")
            current = start(next)
        }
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
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = app.packageManager.queryIntentServices(intent, 0).firstOrNull() ?: error("no messaging service")
        val cls = Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService::class.java)
        val delivery = Intent(FirebaseMessagingService.ACTION_RECEIVE).setClassName(app.packageName, cls.name)
        data.forEach { (k, v) -> delivery.putExtra(k, v) }
        Robolectric.buildService(cls, delivery).create().startCommand(0, 1)
        idleUntil { shadowOf(manager).allNotifications.size > before }
        return shadowOf(manager).allNotifications.drop(before).lastOrNull()
    }

    fun findText(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text?.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && !v.text.isNullOrEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Scrolls every list on the screen one screen down, as a user's swipe would. */
    fun scrollDown(v: View) {
        if (v is androidx.recyclerview.widget.RecyclerView) v.scrollBy(0, v.height)
        if (v is ViewGroup) for (i in 0 until v.childCount) scrollDown(v.getChildAt(i))
    }

    fun webView(v: View): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) webView(v.getChildAt(i))?.let { return it }
        return null
    }
}
