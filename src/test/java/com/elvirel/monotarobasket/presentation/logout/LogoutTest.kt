/*
 * Robolectric test of NavigationController.logout with no network. It clears the active network's
 * capabilities and calls logout through a WebScreenKit on a plain AppCompatActivity. The only
 * result expected is an alert showing the logout-disabled message. Confirming the alert completes
 * the result with false, and no activity is started.
 */
package com.elvirel.monotarobasket.presentation.logout

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.basket.factory.WebScreenKit
import com.elvirel.monotarobasket.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging out from the drawer (NavigationController.logout). */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Test
    fun offlineLogoutOnlyTellsTheUserAndStartsNoLogoutScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Null capabilities leave the active network with nothing usable, so the device counts as
        // offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        val result = WebScreenKit(activity).navigationController.logout().test()
        // The dialog is posted to the main looper, so pending work must run before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.message_logout_disabled), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work queued by the click, so the result can complete.
        shadowOf(Looper.getMainLooper()).idle()
        result.assertValue(false).assertComplete()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
