/*
 * Hosts a drawer screen whose content is a single WebViewFragment, and connects the navigation
 * drawer, the deep-link handler and that fragment to one shared result listener. onCreate binds
 * the layout, toolbar and drawer first and then creates or reattaches the fragment, so listeners
 * are in place before any page loads. Back presses, from the toolbar key or the system, go through
 * the view model's navigation controller and fall back to default handling only when it has no
 * level to pop. The first page-finished callback handles the launch URI once; later callbacks
 * refresh the back key. onDestroy releases every collaborator before unbinding the layout.
 */
package com.elvirel.monotarobasket.presentation.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.databinding.MainDrawerBinding
import app.databinding.MainHeaderBaseBinding
import app.databinding.ToolbarBasketBinding
import app.databinding.ToolbarSearchBinding
import app.drawer.ActivityResult
import app.drawer.ActivityResultListener
import app.drawer.DrawerNavigation
import app.drawer.ReloadTrigger
import app.basket.factory.PageFinishedListener
import app.basket.factory.WebViewFragment
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability
import com.elvirel.monotarobasket.presentation.common.navigation.DeepLinkHandler
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class MainActivity : DaggerAppCompatActivity(), ProgressDialog {

    companion object IntentFactory {
        private const val EXTRA_URL = "key_url"

        @JvmStatic @JvmOverloads
        fun createIntent(context: Context, url: String? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                url?.also { u ->
                    putExtra(EXTRA_URL, u)
                }
            }
        }
    }

    private var webViewFragment: WebViewFragment? = null

    /**
     * The first access inflates and sets the content view, so binding must not be touched before
     * super.onCreate; setupNavigation's setSupportActionBar is where that first happens.
     */
    private val binding: MainDrawerBinding by lazy {
        DataBindingUtil.setContentView<MainDrawerBinding>(this, R.layout.activity_main)
    }

    /**
     * These lateinit collaborators must be assigned before onCreate runs, otherwise the first read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainActivityViewModel

    lateinit var navigationHeaderMenuViewModel: UserStatusViewModel

    lateinit var navigationMenuListViewModel: UserCouponViewModel

    lateinit var toolbarViewModel: BasketViewModel

    // Custom URL schemeによる画面遷移を行うコントローラ
    lateinit var customURLHandler: DeepLinkHandler

    lateinit var navigationMenu: DrawerNavigation

    @Suppress("RedundantVisibilityModifier")
    public val idlingResource = ReloadTrigger("IdlingResourceViewModelLoading")

    /**
     * Shared by the drawer menu, the deep-link handler and the web fragment. Results without
     * backToHome are ignored; success and reload are checked independently, so one result can both
     * open home and reload the page.
     */
    private val activityResultListener = object : ActivityResultListener {
        override fun onResult(result: ActivityResult) {
            if (result.backToHome.not()) return
            if (result.success) {
                viewModel.navigateToTop()
            }
            if (result.reload) {
                webViewFragment?.reload()

                requestNotificationPermission()
            }
        }
    }

    /**
     * The grant result is ignored, so nothing is stored or retried after the permission prompt.
     */
    private object NoOpResultCallback : ActivityResultCallback<Boolean> {
        override fun onActivityResult(result: Boolean) {}
    }

    /**
     * Registered in a field initializer, so it runs during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NoOpResultCallback)

    /**
     * Prompts only when the permission is not granted and no rationale is due, so once the system
     * wants a rationale shown, this never prompts again.
     */
    private fun requestNotificationPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED &&
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }


    /**
     * Flips to true on the first finished page, so the launch URI is handled exactly once per
     * activity instance.
     */
    private var webViewReady = false
    private var webViewListener = object : PageFinishedListener {
        override fun onPageFinished(view: WebView, url: String) {
            if (webViewReady.not()) {
                handleAppIndexIntent() // Navigate from AppIndex
                webViewReady = true
            } else {
                updateBackKeyVisibility()
            }
        }
    }

    private fun popNavigationIfPossible(): Boolean {
        // Reading navigatedBack calls navigateBack() on the controller, so it already pops one
        // level. Read it once per back action.
        return viewModel.navigatedBack.also {
            if (it) {
                popToLastFragment()
                updateBackKeyVisibility()
            }
        }
    }

    /**
     * A fresh start clears intent.data in setupInitialFragment before any page loads, so this acts
     * only when the data is still present.
     */
    private fun handleAppIndexIntent() {
        if (intent.data != null) {
            customURLHandler.handleUri(intent.data, getString(R.string.custom_host_for_AppIndex))
        }
    }

    /**
     * The action bar is set before navigationMenu.bind receives the toolbar, and the fragment is
     * set up last so activityResultListener is already registered with the menu and the URL
     * handler.
     */
    private fun setupNavigation(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        val supportABar = supportActionBar
        supportABar?.setDisplayShowTitleEnabled(false)

        navigationMenu.bind(binding.toolbar,
                            binding.drawerLayout,
                            binding.navigationView,
                            true,
                            activityResultListener)
        customURLHandler.listener = activityResultListener

        binding.model = viewModel
        // bind returns null when header 0 is not a data-binding layout, in which case the header
        // view model is simply not set.
        DataBindingUtil.bind<MainHeaderBaseBinding>(binding.navigationView.getHeaderView(0))?.apply {
            viewModel = navigationHeaderMenuViewModel
        }
        binding.presenter = navigationMenuListViewModel

        binding.backKey.setOnClickListener {
            viewModel.logTouchEvent("touch_back", "back")
            popNavigationIfPossible()
        }
        setupInitialFragment(savedInstanceState)
    }

    private fun setupInitialFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores fragments itself, so only the restored
        // WebViewFragment gets its listeners attached again.
        if (savedInstanceState == null) {
            val url = intent.getStringExtra(EXTRA_URL)

            // The URL extra is tried first, then the launch URI; only when neither handler reports
            // handling it is a WebViewFragment reused by tag or created for url.
            if (customURLHandler.handleUrl(url).not()
                && customURLHandler.handleUri(intent.data, getString(R.string.custom_host_for_AppIndex)).not()) {
                val fragment = supportFragmentManager.findFragmentByTag(WebViewFragment.TAG).let {
                    (it as? WebViewFragment)
                    ?: WebViewFragment.newInstance(url)
                }.also {
                    webViewFragment = it
                    it.extraListener = activityResultListener
                    it.pageListener = webViewListener
                }
                viewModel.navigateToFragment(fragment, WebViewFragment.TAG)
            } else {
                attachPresentWebViewFragment()
            }
            // Cleared so handleAppIndexIntent does not process the same launch URI a second time.
            intent.data = null
        } else {
            attachPresentWebViewFragment()
        }
    }

    /**
     * If no fragment carries WebViewFragment.TAG, nothing is attached and webViewFragment keeps
     * its previous value.
     */
    private fun attachPresentWebViewFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(WebViewFragment.TAG)
        (fragment as? WebViewFragment)?.also {
            it.extraListener = activityResultListener
            it.pageListener = webViewListener
            webViewFragment = it
        }
    }

    /**
     * Takes the last visible fragment in manager order and passes it to the tracker; if none is
     * visible, nothing happens.
     */
    private fun popToLastFragment() {
        supportFragmentManager.fragments.lastOrNull {
            it.isVisible
        }?.also(viewModel::showFragment)
    }

    /**
     * ProgressDialog is implemented by the layout's progressView; onBackPressed uses isShowing to
     * block back while it is visible.
     */
    override fun show() {
        binding.progressView.show()
        if ("PRODUCTION" == "STAGING_TEST") {
            idlingResource.setReloading(false)
            println("loadingIdlingResource start ${idlingResource.isReloading()}")
        }
    }

    override fun isShowing(): Boolean = binding.progressView.isShowing()

    override fun dismiss() {
        binding.progressView.hide()
        if ("PRODUCTION" == "STAGING_TEST") {
            Single.timer(1500, TimeUnit.MILLISECONDS)
                .doOnSuccess {
                    if (!binding.progressView.isShowing()) idlingResource.setReloading(true)
                    println("loadingIdlingResource end ${idlingResource.isReloading()}")
                }.subscribe()
        }
    }

    fun updateBackKeyVisibility() {
        // GONE rather than INVISIBLE, so the key takes no layout space when there is no history.
        binding.backKey.visibility = if (viewModel.canNavigateBack()) View.VISIBLE else View.GONE
    }

    /**
     * While progress shows, back is swallowed. Otherwise the drawer closes first, and only in its
     * callback is a navigation level popped or, failing that, default back run and the remaining
     * visible fragment re-reported.
     */
    override fun onBackPressed() {
        if (isShowing()) return

        viewModel.logTouchEvent("history_back", "back")
        navigationMenu.closeDrawer {
            if (popNavigationIfPossible().not()) {
                super.onBackPressed()
                popToLastFragment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same check runs again in onResume, so the log line appears on each resume as well.
        if (viewModel.googlePlayServiceAvailability == GooglePlayServiceAvailability.NotInstalled) {
            timber.log.Timber.d("google play service is not installed")
        }
        setupNavigation(savedInstanceState)

        // Runs after setupNavigation, so any update dialog appears over a fully bound screen.
        viewModel.checkAppVersion()
    }

    /**
     * Both menu items get action views bound to the same toolbarViewModel; a missing item or a
     * null menu is skipped.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar, menu)

        // カートアイコンにViewModelからデータをバインドする
        val layoutBinding = ToolbarBasketBinding.inflate(layoutInflater).also {
            it.viewModel = toolbarViewModel
        }
        val searchLayout = ToolbarSearchBinding.inflate(layoutInflater).also {
            it.viewModel = toolbarViewModel
        }
        menu?.findItem(R.id.ic_basket)?.let {
            it.actionView = layoutBinding.root
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        menu?.findItem(R.id.ic_search)?.let {
            it.actionView = searchLayout.root
            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Subscriptions and handlers are released while the binding is still valid; unbind comes last
     * before super.onDestroy.
     */
    override fun onDestroy() {
        navigationMenu.onDestroy()
        toolbarViewModel.clear()
        viewModel.disposeAll()
        customURLHandler.dispose()
        webViewFragment?.also {
            it.viewModel?.dispose()
        }
        binding.unbind()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        if (viewModel.googlePlayServiceAvailability == GooglePlayServiceAvailability.NotInstalled) {
            timber.log.Timber.d("google play service is not installed")
        }
    }
}
