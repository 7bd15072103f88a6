/*
 * Passes only the Allow notification type through an Rx filter, so a category toggle goes on only
 * once permission is granted. INSTANCE is one shared object with no state.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

final class CategoryAllowPredicate<T> implements io.reactivex.functions.Predicate<NavigationController.NotificationType> {
    public static final CategoryAllowPredicate INSTANCE= new CategoryAllowPredicate<>();

    @Override
    public final boolean test(NavigationController.NotificationType it) {
        return it == NavigationController.NotificationType.Allow;
    }
}
