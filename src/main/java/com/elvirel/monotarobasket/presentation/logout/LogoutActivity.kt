/*
 * Hosts the logout screen. Its layout is bound to a LogoutViewModel, and it receives its web view
 * fragment through that view model's onWebViewInitialized stream. Back presses do nothing, and
 * onDestroy releases the binding, the subscriptions, the fragment's view model and the activity's
 * view model in that order.
 */
package com.elvirel.monotarobasket.presentation.logout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.LogoutBinding
import app.basket.factory.WebViewFragment
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LogoutActivity : DaggerAppCompatActivity(), ProgressDialog {

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, LogoutActivity::class.java)
    }

    lateinit var viewModel: LogoutViewModel
    /**
     * Holds the onWebViewInitialized subscription and is disposed in onDestroy.
     */
    lateinit var compositeDisposable: CompositeDisposable
    private var webViewFragment: WebViewFragment? = null
    private val binding by lazy {
        DataBindingUtil.setContentView<LogoutBinding>(this, R.layout.activity_logout)
    }

    override fun show() {
        binding.progressView.show()
    }

    override fun isShowing(): Boolean =
            binding.progressView.isShowing()

    override fun dismiss() {
        binding.progressView.hide()
    }

    /**
     * Swallows back presses, so the user cannot leave this screen with back.
     */
    override fun onBackPressed() { /* NOP */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        subscribeWebViewInit(savedInstanceState)
    }

    override fun onDestroy() {
        binding.unbind()
        compositeDisposable.dispose()
        // This is null after recreation, because the field is only set on a fresh start, so then
        // nothing is disposed here.
        webViewFragment?.viewModel?.dispose()
        viewModel.onCleared()
        super.onDestroy()
    }

    private fun subscribeWebViewInit(savedInstanceState: Bundle?) {
        // Runs only on a fresh start; on restore no subscription is made and the field stays null.
        savedInstanceState ?: run {
            // The subscription is made before observeWebViewFragment is called, so a fragment
            // emitted straight away is not missed even if the stream does not replay.
            viewModel.onWebViewInitialized.subscribe {
                webViewFragment = it
            }.addTo(compositeDisposable)
            viewModel.observeWebViewFragment()
        }
    }

}
