/*
 * These Robolectric tests host the web screen fragment in an activity and drive its WebView by
 * hand. WebHostActivity creates the kit in onCreate. When the fragment is injected, it receives
 * the kit's view model as its dialog callback and a biometric login presenter built over the kit's
 * settings store. Each test opens a page through a view model or the navigation controller, then
 * idles the main looper so the fragment transaction runs. It finds the single WebView in the
 * fragment's root and fires the page-start and page-finish callbacks itself. It then checks the
 * last loaded URL, the last evaluated script, or how the activity finished.
 */
package app.basket.factory

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.analytics.notifications.SyncWebDataStoreUseCaseImpl
import app.auth.biometric.usecase.CreateCipherUseCase
import app.auth.biometric.usecase.DecryptPasswordUseCase
import app.auth.biometric.usecase.SaveBiometricPasswordUseCase
import app.auth.biometric.usecase.SetLocalAuthUseCase
import app.cookie.WebCookieStore
import app.data.repository.AppCookieRepository
import app.databinding.LogoutBinding
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.infrastructure.common.AndroidKeystoreCipher
import com.elvirel.monotarobasket.presentation.login.BiometricAuthViewModel
import com.elvirel.monotarobasket.presentation.login.LoginPresenter
import com.elvirel.monotarobasket.presentation.logout.LogoutViewModel
import com.elvirel.monotarobasket.testing.AppHost
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Hosts web screens in a content container and injects them as the app's members injector does. */
class WebHostActivity : AppCompatActivity(), HasAndroidInjector {
    /**
     * It is lateinit because the kit needs the activity itself. It is set at the end of onCreate,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var kit: WebScreenKit

    /**
     * Every injected object is cast to WebViewFragment, so injecting any other type fails with
     * ClassCastException.
     */
    override fun androidInjector() = AndroidInjector<Any> {
        // The kit's settings store is used, so the biometric use cases share saved data with the
        // rest of the screen.
        val store = kit.store
        // A new keystore cipher is made on each injection and shared by the decrypt, save and
        // create-cipher use cases.
        val cipher = AndroidKeystoreCipher()
        // Reading kit.viewModel here creates the lazy view model on the first injection if no test
        // has read it yet.
        BasketSetters.setDialogCallback(it as WebViewFragment, kit.viewModel)
        // The previous line's cast has already smart-cast it to WebViewFragment inside this
        // lambda, so no second cast is needed.
        BasketSetters.setLoginPresenter(it, BiometricAuthViewModel(CompositeDisposable(), SetLocalAuthUseCase(store),
            DecryptPasswordUseCase(store, cipher), SaveBiometricPasswordUseCase(store, cipher), CreateCipherUseCase(store, cipher)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole layout is one FrameLayout carrying the content id; no XML layout is inflated.
        setContentView(FrameLayout(this).apply { id = R.id.content })
        // The kit is created after the content view is set, and it keeps this activity for the
        // navigation controller.
        kit = WebScreenKit(this)
    }
}

/** The web screen in its fragment: the page loads, gets native.js and talks to the app through _native. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    /**
     * This is lazy, so the login test, which builds its own activity, never creates this one.
     * setup() drives the activity through its full lifecycle up to visible.
     */
    private val host by lazy { Robolectric.buildActivity(WebHostActivity::class.java).setup().get() }

    /**
     * Runs every pending task on the paused main looper. Fragment transactions and posted results
     * only take effect when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the last fragment's root view and expects exactly one direct WebView child.
     * requireView throws if the fragment has no view yet, and single throws if the root holds no
     * WebView or more than one.
     */
    private fun webView(activity: AppCompatActivity = host) = (activity.supportFragmentManager.fragments.last().requireView() as ViewGroup)
        .let { root -> (0 until root.childCount).map(root::getChildAt).filterIsInstance<WebView>().single() }

    /** The WebView reports the page it was given as loaded. */
    private fun loaded(web: WebView) {
        // The stored WebViewClient is called directly because Robolectric's WebView does not load
        // pages and fire these callbacks itself.
        shadowOf(web).webViewClient.run {
            onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
            onPageFinished(web, shadowOf(web).lastLoadedUrl)
        }
        // Idles so that work posted by the client callbacks runs before the caller asserts.
        idle()
    }

    @Test
    fun pageLoadsAndItsNativeCallsAreAnswered() {
        // Opening through the controller tests the path that adds the fragment and loads the URL,
        // rather than calling loadUrl directly.
        host.kit.navigationController.openUrlInWebView("https://www.shop.example/p/0001/2345/")
        idle()
        val web = webView()
        assertEquals("https://www.shop.example/p/0001/2345/", shadowOf(web).lastLoadedUrl)

        loaded(web)
        // The view model sees the page as loaded only after onPageFinished has reached it.
        assertTrue(host.kit.viewModel.isPageLoaded)
        // native.js, then the biometric flags (read off the main thread)
        val end = System.currentTimeMillis() + 5000
        // The flags are read off the main thread and arrive later, so this loop idles until the
        // flag script appears or 5 seconds pass. On timeout, the assertion below fails and shows
        // the last script seen.
        while (shadowOf(web).lastEvaluatedJavascript.startsWith("native.biometricsAuth.isAvailable").not() && System.currentTimeMillis() < end) idle()
        assertEquals("native.biometricsAuth.isAvailable = true;", shadowOf(web).lastEvaluatedJavascript)

        // The fragment registered the bridge under the name _native, so calling it here is what
        // the page's script would do.
        val native = shadowOf(web).getJavascriptInterface("_native") as JsBridge
        // Stores key coupon with value c-1 and a true flag, and names onPut as the callback. The
        // expected answer calls onPut with error code 0, result true and a null error.
        native.store_put("coupon", "c-1", true, "onPut")
        idle()
        assertEquals(host.kit.answer("onPut", 0, "true"), shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun logoutPageLoadsThenTheScreenFinishesWithOk() {
        // The logout view model drives the same navigation controller as the other tests.
        val logout = LogoutViewModel(CompositeDisposable(), host.kit.navigationController)
        val binding = DataBindingUtil.inflate<LogoutBinding>(host.layoutInflater, R.layout.activity_logout, null, false)
        binding.viewModel = logout
        // The test observer is attached before observeWebViewFragment, and it must see exactly one
        // emission after idling.
        val shown = logout.onWebViewInitialized.test()
        logout.observeWebViewFragment()
        idle()
        shown.assertValueCount(1)
        val web = webView()
        // The logout URL carries the kit's push token, token-1, as its deviceToken parameter.
        assertEquals("https://www.shop.example/shopMain.py?func=shop.logoutServlet.LogoutServlet&deviceToken=token-1", shadowOf(web).lastLoadedUrl)
        // Binding expressions apply only on executePendingBindings, so it runs before each
        // visibility check.
        binding.executePendingBindings()
        // Until the page loads, the container stays hidden and the activity stays open.
        assertEquals(View.GONE, binding.container.visibility)
        assertFalse(host.isFinishing)

        // Once the load finishes, the container shows and the activity finishes with RESULT_OK.
        loaded(web)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.container.visibility)
        assertTrue(host.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
    }

    @Test
    fun loginEndsWhenThePageHasLoggedInAndTheSessionCookieIsSet() {
        // The server is stopped in finally, so a failed assertion does not leave it running for
        // later tests.
        val server = AppHost.startServer()
        try {
            // as LoginActivity.onCreate does
            val screen = Robolectric.buildActivity(WebHostActivity::class.java).create()
            // Only create() has run at this point, so the presenter and its fragment are in place
            // before start and resume. The presenter syncs cookies through its own WebCookieStore.
            val login = LoginPresenter(CompositeDisposable(),
                SyncWebDataStoreUseCaseImpl(AppCookieRepository(WebCookieStore(screen.get()))), screen.get().kit.navigationController)
            // The presenter is made the fragment's login listener, so the bridge's onFinishLogin
            // reaches it.
            login.showWebViewFragment().loginListener = login
            // The rest of the lifecycle runs only now, after the fragment and the listener are
            // set.
            screen.start().resume().visible()
            idle()
            assertEquals("https://www.shop.example/sp/app/basket/", shadowOf(webView(screen.get())).lastLoadedUrl)

            // the login page sets it on its own host, not on the API's
            CookieManager.getInstance().setCookie("https://www.shop.example", "shop_session=abc")
            (shadowOf(webView(screen.get())).getJavascriptInterface("_native") as JsBridge).onFinishLogin()
            // Idles with a 5-second deadline until ending the login finishes the activity.
            val end = System.currentTimeMillis() + 5000
            while (!screen.get().isFinishing && System.currentTimeMillis() < end) idle()
            assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).resultCode)
            // A device entry for token-1 on the server shows that ending the login sent the push
            // token.
            assertTrue(server.devices().containsKey("token-1"))
        } finally {
            AppHost.stopServer(server)
        }
    }
}
