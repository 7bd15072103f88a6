package com.elvirel.monotarobasket.presentation.logout

import android.app.Activity
import androidx.databinding.BaseObservable
import app.basket.factory.PageFinishedListener
import app.basket.factory.WebViewFragment
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * The logout screen's view model. It shows the shop's logout page (which carries the device
 * token) in a WebViewFragment; once that page has loaded, the logout is done and the screen
 * finishes with RESULT_OK. A page that fails to load (the offline view) did no logout: the
 * screen finishes with RESULT_CANCELED.
 */
class LogoutViewModel(
    private val compositeDisposable: CompositeDisposable,
    private val navigationController: NavigationController
) : BaseObservable() {

    private val webViewFragments = PublishSubject.create<WebViewFragment>()

    /** Each WebViewFragment that shows the logout page, once it is on screen. */
    val onWebViewInitialized: Observable<WebViewFragment> = webViewFragments

    /** The container shows the page only once it has loaded (LogoutBinding). */
    var isPageLoaded = false
        private set(value) {
            field = value
            notifyChange()
        }

    fun observeWebViewFragment() {
        navigationController.openLogoutPage()
            .subscribe { fragment ->
                fragment.pageListener = PageFinishedListener { _, _ ->
                    isPageLoaded = true
                    if (fragment.viewModel.isPageLoaded) navigationController.finishWithOk()
                    else fragment.requireActivity().run { setResult(Activity.RESULT_CANCELED); finish() }
                }
                navigationController.showFragment(fragment, WebViewFragment.TAG)
                webViewFragments.onNext(fragment)
            }
            .addTo(compositeDisposable)
    }

    fun onCleared() {
        compositeDisposable.clear()
    }
}
