/*
 * Hosts the login screen: a toolbar with a close icon, a progress view exposed through
 * ProgressDialog, and a web view fragment obtained from the presenter on a fresh start. Back and
 * close actions report tracking events through the presenter before finishing, but neither
 * finishes while progress is showing.
 */
package com.elvirel.monotarobasket.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.LoginBinding
import dagger.android.support.DaggerAppCompatActivity
import app.basket.factory.WebViewFragment
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog

class LoginActivity : DaggerAppCompatActivity(), ProgressDialog {

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, LoginActivity::class.java)
    }

    /**
     * Must be assigned before onCreate, which reads it to bind the layout, wire the fragment
     * listener and track events.
     */
    lateinit var viewModel: LoginPresenter
    private var webViewFragment: WebViewFragment? = null
    /**
     * The first access inflates the layout and sets it as content view; in onCreate that access is
     * setSupportActionBar, so the toolbar exists before it is configured.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<LoginBinding>(this, R.layout.activity_login)
    }

    override fun show() {
        binding.progressView.show()
    }

    override fun isShowing(): Boolean =
            binding.progressView.isShowing()

    override fun dismiss() {
        binding.progressView.hide()
    }

    // Back navigation is ignored while the progress view is showing.
    private fun handleBack(trackBack: Boolean = true) {
        if (isShowing()) return
        // The close button passes false because it has already tracked its own cancel event, so
        // one tap records only one event.
        if (trackBack) {
            viewModel.trackEvent("app_login", "history_back", "back", null)
        }
        super.onBackPressed()
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close)
        }
        binding.viewModel = viewModel
        initWebViewFragment(savedInstanceState)
        // After recreation the fragment field stays null, so this safe call attaches no listener.
        webViewFragment?.loginListener = viewModel
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel.trackEvent("app_login", "touch_login_cancel", "", null)
                // Returns true even when handleBack ignores the press because progress is showing.
                handleBack(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    private fun initWebViewFragment(savedInstanceState: Bundle?) {
        // Only a fresh start asks the presenter for the fragment; a restored state skips it.
        savedInstanceState ?: run {
            webViewFragment = viewModel.showWebViewFragment()
        }
    }

}
