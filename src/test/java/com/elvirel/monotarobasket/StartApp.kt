package com.elvirel.monotarobasket

import android.app.Activity
import android.app.Notification
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvirel.monotarobasket.testing.AppHost
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopApiServer

/**
 * Starts the app the way a user would, with Robolectric as the Android host: the stand-in shop API
 * server starts from its data file and the app is pointed at it, Robolectric creates App (the DI
 * graph), the launcher activity found through the PackageManager starts, and the screen's views and
 * texts are printed and saved as PNG screenshots (target/start/).
 *
 * Not a test (its name matches none of surefire's includes). Run it with
 *   mvn test -Dtest=StartApp -Dstart.actions="wait:2500;uri:exampleapp://basket/user/coupon;back"
 * Actions (separated by ';'):
 *   click:TEXT       click the view that shows TEXT
 *   wait:MS          let the app run MS milliseconds
 *   back             the back key
 *   uri:URI          open a link through UrlSchemeActivity, as the system does for a VIEW intent
 *   js:NAME(A,B)     call the page's _native interface as a web page would, and print what the app
 *                    sends back to the page
 *   push:K=V&K=V     hand a message with that data (title, message, uri, imageUri) to the
 *                    messaging service, and print the notification it shows
 *   jobs             run queued background work (device registration), as the job scheduler does
 *   dump             print the screen again
 * Options: -Dstart.seconds=3 (the first wait), -Dstart.out=target/start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs(); File(this, "screen.txt").delete() }
    private var shots = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("[start] application: ${app.javaClass.name}  package: ${app.packageName}  API: ${System.getProperty("shop.baseUrl")}")
        var activity = AppHost.launch(app)
        println("[start] launcher activity: ${activity.javaClass.name}")
        AppHost.pass(System.getProperty("start.seconds", "3").toLong() * 1000)
        activity = AppHost.follow(app, activity)
        AppHost.runQueuedJobs(app)
        show(activity, "after launch")

        val stack = ArrayDeque<Activity>().apply { add(activity) }
        for (action in System.getProperty("start.actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, arg) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            println("[start] action: $action")
            var current = stack.last()
            when (verb) {
                "click" -> {
                    val v = AppHost.findText(current.window.decorView, arg) ?: error("nothing shows the text '$arg'")
                    var target: View? = v
                    while (target != null && !target.isClickable) target = target.parent as? View
                    (target ?: v).performClick()
                }
                "wait" -> AppHost.pass(arg.toLong())
                "back" -> {
                    @Suppress("DEPRECATION") current.onBackPressed()
                    AppHost.idle()
                    if (current.isFinishing && stack.size > 1) stack.removeLast()
                }
                "uri" -> stack.add(AppHost.open(app, arg))
                "js" -> js(current, arg)
                "push" -> {
                    val data = arg.split('&').filter { it.contains('=') }.associate { it.substringBefore('=') to it.substringAfter('=') }
                    printNotification(AppHost.push(app, data))
                }
                "jobs" -> println("[start] jobs run: ${AppHost.runQueuedJobs(app)}")
                "dump" -> {}
                else -> error("unknown action '$verb' (click:TEXT, wait:MS, back, uri:URI, js:NAME(ARGS), push:K=V&..., jobs, dump)")
            }
            AppHost.idle()
            current = AppHost.follow(app, stack.last())
            if (current !== stack.last()) stack.add(current)
            show(current, "after $action")
        }
        server?.let { s -> s.devices().forEach { (token, d) -> println("[start] server has device $token: subscriptions ${d.subscriptions}, time range ${d.pushTimeRange}") } }
    }

    /** js:name(a, b): the page calls _native.name("a", "b"); what the app evaluates in the page is printed. */
    private fun js(activity: Activity, call: String) {
        val web = AppHost.webView(activity.window.decorView) ?: error("no web view on ${activity.javaClass.simpleName}")
        val bridge = shadowOf(web).getJavascriptInterface("_native") ?: error("the page has no _native interface")
        val name = call.substringBefore('(').trim()
        val args = call.substringAfter('(', "").substringBeforeLast(')').split(',').map { it.trim().trim('"', '\'') }.filter { it.isNotEmpty() }
        val method = bridge.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == args.size }
            ?: error("_native has no $name with ${args.size} arguments")
        val before = shadowOf(web).lastEvaluatedJavascript
        method.invoke(bridge, *args.toTypedArray())
        AppHost.idleUntil(5) { shadowOf(web).lastEvaluatedJavascript != before }
        AppHost.idle()
        println("[start] the app sends the page: ${shadowOf(web).lastEvaluatedJavascript?.takeIf { it != before } ?: "(nothing)"}")
    }

    private fun printNotification(n: Notification?) {
        if (n == null) println("[start] no notification") else
            println("[start] notification: \"${n.extras.getCharSequence(Notification.EXTRA_TITLE)}\" / \"${n.extras.getCharSequence(Notification.EXTRA_TEXT)}\" (channel ${n.channelId}, opens ${n.contentIntent?.let { shadowOf(it).savedIntent?.let { i -> "${i.component?.shortClassName} ${i.dataString ?: ""}" } }})")
    }

    private fun show(activity: Activity, what: String) {
        val root = activity.window.decorView
        val text = StringBuilder("== ${activity.javaClass.name} ($what), title: ${activity.title}\n")
        dump(root, 0, text)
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

    private fun dump(v: View, depth: Int, sb: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        sb.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(id).append(text)
            .append(" [${v.left},${v.top} ${v.width}x${v.height}]").append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
    }

    companion object {
        private var server: ShopApiServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppHost.startServer()
            println("[start] shop API stand-in at ${server!!.baseUrl()}")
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
