/*
 * Sets what the navigation drawer shows based on whether the User is logged in.
 * updateNavigationMenu shows registration and login only to signed-out users, and my-page, logout,
 * image search and user info only to signed-in ones. Coupons also need a positive coupon count,
 * and fingerprint also needs BiometricHelper to report biometrics as available.
 * updateNavigationMenuHeaderVisibility shows the drawer header to signed-in users and removes it
 * for signed-out ones.
 */
package app.ui.binding;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.google.android.material.navigation.NavigationView;
import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;
import com.elvirel.monotarobasket.domain.model.UserKt;
import com.elvirel.monotarobasket.presentation.login.BiometricHelper;

import timber.log.Timber;

public final class NavigationBindingKt
{
    public static final void updateNavigationMenu(final NavigationView $this$updateNavigationMenu, final User user, final CouponCount couponCount) {
        Timber.d("NavigationView.updateNavigationMenu invoked ");
        final Menu menu = $this$updateNavigationMenu.getMenu();
        // findItem returns null for an id the menu lacks, so the menu resource must define every
        // id used here or setVisible throws a NullPointerException.
        final MenuItem item = menu.findItem(R.id.menu_registration);
        // XOR with true negates the flag, so these items are shown exactly when the signed-in
        // items are hidden.
        item.setVisible(UserKt.isLoggedIn(user) ^ true);
        final MenuItem item2 = menu.findItem(R.id.menu_section_mypage);
        item2.setVisible(UserKt.isLoggedIn(user));
        final MenuItem item3 = menu.findItem(R.id.menu_login);
        item3.setVisible(UserKt.isLoggedIn(user) ^ true);
        final MenuItem item4 = menu.findItem(R.id.menu_logout);
        item4.setVisible(UserKt.isLoggedIn(user));
        final MenuItem item5 = menu.findItem(R.id.menu_image_search);
        item5.setVisible(UserKt.isLoggedIn(user));
        final MenuItem couponItem = menu.findItem(R.id.menu_coupon);
        // Because && short-circuits, couponCount is read only for signed-in users; a null count is
        // never touched when the user is signed out.
        couponItem.setVisible(UserKt.isLoggedIn(user) && couponCount.getValue() > 0);
        final MenuItem fingerprintItem = menu.findItem(R.id.menu_fingerprint);
        boolean fingerprintVisible = false;
        // The biometric check runs only for signed-in users, so a signed-out drawer hides the
        // fingerprint item without querying the device.
        if (UserKt.isLoggedIn(user)) {
            final BiometricHelper.BiometricPromptFactory helper = BiometricHelper.helper;
            final Context context = $this$updateNavigationMenu.getContext();
            if (helper.isBiometricAvailable(context)) {
                fingerprintVisible = true;
            }
        }
        fingerprintItem.setVisible(fingerprintVisible);
        final MenuItem item6 = menu.findItem(R.id.menu_user_info);
        item6.setVisible(UserKt.isLoggedIn(user));
    }
    
    public static final void updateNavigationMenuHeaderVisibility(final RelativeLayout $this$updateNavigationMenuHeaderVisibility, final User user) {
        int visibility;
        if (UserKt.isLoggedIn(user)) {
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also gives up the header's layout space
            // instead of leaving a blank area.
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        $this$updateNavigationMenuHeaderVisibility.setVisibility(visibility);
    }
}
