package app.drawer

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.google.android.material.navigation.NavigationView

/**
 * The toolbar's drawer toggle. Each time the drawer opens with the fingerprint item shown, the
 * biometric setting is read again, so the item's switch shows the current state.
 */
class DrawerToggle(
        activity: AppCompatActivity,
        drawerLayout: DrawerLayout,
        toolbar: Toolbar,
        @StringRes openDrawerContentDescRes: Int,
        @StringRes closeDrawerContentDescRes: Int,
        @Suppress("UNUSED_PARAMETER") tracker: AnalyticsTracker,
        private val navigationController: NavigationController,
        private val navigationView: NavigationView
) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        if (navigationView.menu.findItem(R.id.menu_fingerprint)?.isVisible == true) {
            navigationController.checkBiometricPermission()
        }
    }
}
