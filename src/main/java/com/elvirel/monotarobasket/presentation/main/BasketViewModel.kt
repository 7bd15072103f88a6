package com.elvirel.monotarobasket.presentation.main

import android.view.View
import androidx.databinding.ObservableField
import app.analytics.notifications.UserStatusSource
import com.elvirel.monotarobasket.domain.model.CartItemCount
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

/**
 * The toolbar's icons: the cart shows while a user is signed in and the page has the cart enabled
 * (isLoggedIn, the field the cart's binding reads), with the number of items in the cart as its
 * badge, and opens the cart; the search icon shows while product search is enabled and opens the
 * keyword search.
 */
class BasketViewModel(
        userStatusSource: UserStatusSource,
        private val navigationController: NavigationController) {

    val isLoggedIn = ObservableField(false)

    val cartItemCount = ObservableField(CartItemCount.EMPTY)

    val isAvailable = ObservableField(false)

    private val disposables = CompositeDisposable()

    init {
        Observables.combineLatest(userStatusSource.user, userStatusSource.observeShoppingCartEnabled())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (user, cartEnabled) -> isLoggedIn.set(user.isPresent && cartEnabled) }
                .addTo(disposables)
        userStatusSource.cartItemCount
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { cartItemCount.set(it) }
                .addTo(disposables)
        userStatusSource.observeSearchEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isAvailable.set(it) }
                .addTo(disposables)
    }

    fun onBasketClicked(@Suppress("UNUSED_PARAMETER") view: View) = navigationController.openBasket()

    fun onSearchClicked(@Suppress("UNUSED_PARAMETER") view: View) = navigationController.openKeywordSearch()

    /** Stops following the user status; the activity calls it when it is destroyed. */
    fun clear() = disposables.clear()
}
