package com.elvirel.monotarobasket.testing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.basket.factory.WebScreenKit
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.robolectric.Robolectric

/**
 * Stands where MainActivity stands while the app's injector is not there: it injects nothing into
 * the fragments it shows, which therefore stay created, without a view.
 */
class ShellHostActivity : AppCompatActivity(), HasAndroidInjector {
    override fun androidInjector() = AndroidInjector<Any> { }
}

/** The shell's parts (WebScreenKit) on a created host, the tracker set up as the app sets it up. */
fun shellKit(started: Boolean = false) = WebScreenKit(
    Robolectric.buildActivity(ShellHostActivity::class.java).create().apply { if (started) start() }.get()
).apply { tracker.initialize() }

val WebScreenKit.fragments get() = activity.supportFragmentManager.fragments

/** The last analytics event: its name (the category) and action. */
fun lastEvent(): Pair<String?, String?> = FirebaseAnalytics.getInstance(null).events().last().let { e: Bundle ->
    e.getString("event_name") to e.getString("event_action")
}
