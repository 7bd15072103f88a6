/*
 * A predicate for the all-sales toggle that passes only the Allow notification type and drops
 * every other result. INSTANCE is a shared object with no state.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

final class SaleAllowPredicate<T> implements io.reactivex.functions.Predicate<NavigationController.NotificationType> {
    public static final SaleAllowPredicate INSTANCE= new SaleAllowPredicate<>();

    @Override
    public final boolean test(NavigationController.NotificationType it) {
        return it == NavigationController.NotificationType.Allow;
    }
}
