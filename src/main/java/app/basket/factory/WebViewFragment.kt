/*
 * Hosts a WebView page and connects it to native features: a JavaScript bridge registered as
 * "_native", a camera-or-gallery chooser for the page's file inputs, and biometric storage and
 * retrieval of a password. The view model sends work to the fragment as Rx streams (scripts to
 * run, file chooser requests, created image URIs) and as LiveData (biometric requests), and the
 * fragment subscribes to them in onCreateView and onViewCreated. For a file input, the WebView's
 * callback is stored, permissions are checked or requested, an image URI is created, a chooser is
 * launched, and the picked URI or null goes back to the page. For biometrics, a request prepares a
 * cipher, the prompt unlocks it, the password is decrypted, and the result or error reaches the
 * page through the callback name held by the biometric view model.
 */
package app.basket.factory

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.drawer.ActivityResultListener
import app.biometric.error.AppException
import app.biometric.error.NotAvailableException
import app.biometric.error.AuthenticationFailureException
import app.biometric.error.DecryptionException
import app.biometric.error.CanceledException
import app.databinding.WebViewBaseBinding
import com.google.common.base.Optional
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.domain.model.AuthBiometricRequest
import com.elvirel.monotarobasket.domain.model.BiometricStatus
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog
import com.elvirel.monotarobasket.presentation.login.BiometricAuthViewModel
import com.elvirel.monotarobasket.presentation.login.BiometricHelper
import com.elvirel.monotarobasket.presentation.login.LoginView
import com.elvirel.monotarobasket.presentation.main.MainActivity
import dagger.android.support.DaggerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class WebViewFragment : DaggerFragment() {
    @Inject
    lateinit var viewModel: WebViewModel
    @Inject
    lateinit var biometricAuthViewModel: BiometricAuthViewModel
    private lateinit var binding: WebViewBaseBinding
    private lateinit var jsInterface: JsBridge
    /**
     * Kept so that showUseBiometricDialog can skip opening a second dialog while this one is still
     * showing.
     */
    private var biometricDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Shared with JsBridge. It is cleared in onDestroyView so a re-created view can subscribe
     * again, and disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * On Android 13 and later, READ_MEDIA_IMAGES is used; older versions use
     * READ_EXTERNAL_STORAGE. Both the permission check and the request read this value, so they
     * always ask for the same permission.
     */
    private val storagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * Camera output URI, set in openImageFileChooser. The chooser result reads it when the
     * returned intent has no data URI, because a camera capture writes to EXTRA_OUTPUT instead of
     * returning a URI.
     */
    private lateinit var mMessageUri: Uri
    /**
     * Pending WebView callback for a file input. Each path that finishes a request delivers either
     * a URI array or null, then sets this field to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * These three listeners are read once, in onCreateView, by bindWebView. They must be assigned
     * before the view is created to reach the view model.
     */
    var loginListener: LoginView? = null
    var pageListener: PageFinishedListener? = null
    var extraListener: ActivityResultListener? = null

    /**
     * If every requested permission is granted, the chooser flow continues through
     * requestImageFile. An empty result map also counts as granted, because all() on an empty
     * collection is true. If any permission is denied, a dialog offers the app's settings page.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // 全て許可されていたらwebViewでカメラを起動する。
        if (it.values.all { it }) {
            Timber.i("permission granted invoke")
            viewModel.requestImageFile()
            return@registerForActivityResult
        }

        AlertDialog.Builder(context)
            .setMessage(R.string.permission_dialog_error_message)
            .setCancelable(false)
            .setPositiveButton(R.string.permission_dialog_go_to_settings_button) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.elvirel.monotarobasket"))
                startActivity(intent)
            }
            .setNegativeButton(R.string.common_dialog_cancel, NoOpClickListener)
            .show()

        // The page is answered with null straight away, without waiting for the dialog, so the
        // file input is released.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /**
     * A result that is not RESULT_OK gives null. An OK result that carries a data URI is a gallery
     * pick and returns that URI. An OK result without one is a camera capture and returns
     * mMessageUri.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it == null || it.resultCode != Activity.RESULT_OK) {
            filePathCallback?.onReceiveValue(null)
        } else {
            val data = it.data?.data
            if (data == null) {
                filePathCallback?.onReceiveValue(arrayOf(mMessageUri))
            } else {
                filePathCallback?.onReceiveValue(arrayOf(data))
            }
        }

        // Cleared after every branch, so a later result cannot answer a finished request.
        filePathCallback = null
    }

    val currentUrl: String
        get() {
            // Gives an empty string when the WebView has no URL loaded yet.
            return binding.webView.url ?: ""
        }

    /**
     * Used for the Cancel button. The dialog only closes and nothing else happens.
     */
    private object NoOpClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    /**
     * カメラと読み取りの権限が与えられているかのチェック
     * @return Boolean
     */
    private fun hasCameraAndStoragePermission(): Boolean {
        // Needs CAMERA and storagePermission. WRITE_EXTERNAL_STORAGE is checked only below API 29
        // (Q); on 29 and later that clause is always true.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), storagePermission) == PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * 読み取りの権限リクエストの実装
     */
    private fun requestStoragePermissions() {
        // Mirrors the check above. On API 28 the array is CAMERA, WRITE_EXTERNAL_STORAGE and
        // READ_EXTERNAL_STORAGE. On API 33 it is CAMERA and READ_MEDIA_IMAGES.
        val permissions = mutableListOf(Manifest.permission.CAMERA).apply {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            add(storagePermission)
        }.toTypedArray()

        permissionLauncher.launch(permissions)
    }

    private fun createBiometricPrompt(): BiometricPrompt {
        // The host activity must be an AppCompatActivity, or this cast throws.
        return BiometricHelper.helper.createBiometricPrompt(
            activity as AppCompatActivity,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Timber.e("Biometric Authentication Error, code $errorCode : $errString")
                    // Cancellation errors map to CanceledException and every other code maps to
                    // AuthenticationFailureException. The page tells them apart by exception type.
                    val exception: AppException = when (errorCode) {
                        BiometricPrompt.ERROR_CANCELED,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> CanceledException(errString.toString())

                        else -> AuthenticationFailureException(errString.toString())
                    }
                    handleBiometricError(exception)
                }

                // Called for a single attempt that was not recognised. The prompt stays open for
                // another try, so this is only logged and nothing is sent to the page.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Timber.i("Biometric Authentication failed.")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    Timber.d("Biometric Authentication was successful")
                    // The cipher comes from the CryptoObject passed to authenticate for
                    // BiometricReady. Without it, the password cannot be decrypted, so the page
                    // receives a DecryptionException.
                    val cipher = result.cryptoObject?.cipher
                    if (cipher != null) {
                        // The progress indicator stays up while the password is decrypted. It is
                        // hidden when a PasswordFetched or Error status arrives.
                        viewModel.showProgress()
                        biometricAuthViewModel.fetchPassword(cipher)
                    } else {
                        handleBiometricError(DecryptionException("Fail to get decryption key"))
                    }
                }
            }
        )
    }

    fun loadUrl(url: String) {
        // Loading goes through the view model rather than calling the WebView directly, so the
        // view model stays aware of the current URL.
        viewModel.updateUrl(url)
    }

    private fun handleBiometricError(error: Throwable) {
        Timber.i("onBiometricAuthFailed: ${error.message}")
        // The error is sent to whichever JavaScript callback name the biometric view model is
        // holding for the current request.
        jsInterface.sendError(biometricAuthViewModel.jsCallback, error)
    }

    private fun onBiometricRefused() {
        viewModel.updateBiometricJs(binding.webView.canGoBack())
        // The page is told that biometrics are unavailable, after the view model has been updated
        // with the WebView's back state.
        handleBiometricError(NotAvailableException("User refused to use biometric authentication."))
    }

    fun goBackIfPossible(): Boolean {
        // Returns whether back navigation is possible, and navigates back only when it is.
        return isWebViewAvailable.also { can ->
            if (can) {
                viewModel.goBackInWebView(binding.webView)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewBaseBinding.inflate(inflater, container, false)
        // The bridge is created and registered before the first updateUrl call. A JavaScript
        // interface only becomes visible on the next page load, so this order lets the first page
        // see "_native".
        jsInterface = JsBridge(viewModel, disposables).apply {
            // Calls from the page are allowed only while this fragment is the top visible one.
            setEnabledProvider { isTopWebViewFragment() }
        }
        binding.webView.addJavascriptInterface(jsInterface, "_native")
        viewModel.bindWebView(binding.webView, pageListener, extraListener, loginListener)

        // If no URL argument was given, the view model's homeUrl is used.
        val url = requireArguments().getString(KEY_URL) ?: viewModel.homeUrl
        viewModel.updateUrl(url)
        viewModel.isUpdatable = requireArguments().getBoolean(KEY_NEED_TO_BIND)
        // This is null when the host activity does not implement ProgressDialog.
        viewModel.progressDialog = activity as? ProgressDialog

        binding.viewModel = viewModel

        // Scripts are run on the main thread because WebView methods must be called on the UI
        // thread.
        viewModel.evaluateJsEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { script ->
                Timber.d("onEvaluateJavaScript: $script")
                binding.webView.evaluateJavascript(script, null)
            }
            .addTo(disposables)

        viewModel.fileChooserEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Timber.d("onShowFileChooser observer invoked")
                // The callback is stored before the permission check, so both the permission
                // result and the chooser result can answer it.
                this.filePathCallback = it.filePathCallback
                if (!hasCameraAndStoragePermission()) {
                    requestStoragePermissions()
                } else {
                    viewModel.requestImageFile()
                }
            }
            .addTo(disposables)

        viewModel.createFileResultEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it != null) {
                    when (val imageUri = it.uri) {
                        // A null URI means no image file could be prepared, so the page's request
                        // is cancelled.
                        null -> {
                            filePathCallback?.onReceiveValue(null)
                            filePathCallback = null
                        }

                        else -> openImageFileChooser(imageUri)
                    }
                }
            }.addTo(disposables)

        return binding.root
    }

    private fun updateForwardState() {
        // The WebView's forward-navigation state is passed to updateBiometricJs.
        viewModel.updateBiometricJs(binding.webView.canGoForward())
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding.unbind()
        viewModel.finalize()
        viewModel.dispose()
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Returns true only if the last visible fragment in the manager has this class's TAG. If
     * another visible fragment was added after this one, or the activity is finishing or
     * destroyed, it returns false.
     */
    private fun isTopWebViewFragment(): Boolean {
        val currentActivity = activity
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            val lastAddedFragment = currentActivity.supportFragmentManager.fragments.lastOrNull { it.isVisible }
            return lastAddedFragment != null && lastAddedFragment.tag == TAG
        }
        return false
    }

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_NEED_TO_BIND = "key_is_need_to_bind"
        val TAG: String = WebViewFragment::class.java.simpleName

        /**
         * When url is null, KEY_URL is left out, so onCreateView falls back to homeUrl. needToBind
         * becomes viewModel.isUpdatable.
         */
        fun newInstance(
            url: String?,
            needToBind: Boolean = true
        ): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    if (url != null) {
                        putString(KEY_URL, url)
                    }
                    putBoolean(KEY_NEED_TO_BIND, needToBind)
                }
            }
        }

        fun getTag(): String = TAG
    }

    fun reload() {
        binding.webView.reload()
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as? MainActivity)?.updateBackKeyVisibility()

        // Tells the view model that the page is visible again each time the fragment resumes.
        viewModel.notifyViewDidAppear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they are removed with the view and added again
        // when it is re-created.
        viewModel.authRequests.observe(viewLifecycleOwner) {
            onBiometricFetchPasswordRequested(it)
        }

        viewModel.passwordAuthRequests.observe(viewLifecycleOwner) {
            onBiometricUpdatePasswordRequested(it)
        }

        biometricAuthViewModel.biometricStatus.observe(viewLifecycleOwner) {
            handleBiometricAuthStatus(it)
        }
    }

    private fun onBiometricFetchPasswordRequested(event: AuthBiometricRequest) {
        Timber.d("WebViewFragment: onBiometricFetchPasswordRequested invoked")
        viewModel.showProgress()
        biometricAuthViewModel.prepareBiometricAuth(event)
    }

    private fun onBiometricUpdatePasswordRequested(event: AuthBiometricRequest) {
        Timber.d("WebViewFragment: onBiometricUpdatePasswordRequested invoked")
        biometricAuthViewModel.updatePassword(event)
    }

    private fun notifyJsPasswordFetched(callback: String, password: Optional<String>?) {
        // A null password means a password update has finished, and the page receives true.
        // Otherwise the page receives the Optional that was fetched.
        if (password == null) {
            jsInterface.sendResult(Optional.of(true), callback)
        } else {
            jsInterface.sendResult(password, callback)
        }
    }

    private fun handleBiometricAuthStatus(status: BiometricStatus) {
        Timber.d("Biometric Status changed: ${status.javaClass.simpleName}")
        createBiometricPrompt().cancelAuthentication()
        when (status) {
            BiometricStatus.PermissionNotSaved -> showUseBiometricDialog()
            is BiometricStatus.PasswordUpdated -> {
                notifyJsPasswordFetched(biometricAuthViewModel.jsCallback, null)
                // After an update that saved no password, the WebView's forward state is reported
                // back through updateBiometricJs.
                if (status.passwordIsNull) {
                    updateForwardState()
                }
            }

            is BiometricStatus.BiometricReady -> {
                viewModel.hideProgress()
                // The prompt is built with the status's cipher, so a successful authentication
                // hands that same cipher to fetchPassword.
                createBiometricPrompt().authenticate(
                    BiometricHelper.helper.createPromptInfo(requireContext()),
                    BiometricPrompt.CryptoObject(status.cipher)
                )
            }

            is BiometricStatus.PasswordFetched -> {
                viewModel.hideProgress()
                notifyJsPasswordFetched(biometricAuthViewModel.jsCallback, Optional.of(status.password))
            }

            is BiometricStatus.Error -> {
                viewModel.hideProgress()
                handleBiometricError(status.throwable)
            }
        }
    }

    private fun showUseBiometricDialog() {
        Timber.d("showUseBiometricDialog invoked")
        // A dialog that is already showing is kept, and a new one is not built.
        if (biometricDialog?.isShowing == true) return

        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setTitle(getString(R.string.biometric_auth_permission_dialog_title))
            setMessage(getString(R.string.biometric_auth_permission_dialog_message))
            setPositiveButton(getString(R.string.biometric_auth_permission_dialog_accept)) { _, _ ->
                Timber.d("Accepted to use biometric auth")
                biometricAuthViewModel.acceptBiometricPermission()
            }
            setNegativeButton(getString(R.string.biometric_auth_permission_dialog_refuse)) { _, _ ->
                Timber.d("Refused to use biometric auth")
                biometricAuthViewModel.refuseBiometricPermission()
                // The refusal is saved first, and then the page receives a NotAvailableException.
                onBiometricRefused()
            }
        }

        biometricDialog = builder.create()
        biometricDialog?.show()
    }

    val isWebViewAvailable: Boolean
        get() = viewModel.canNavigateBack(binding.webView)

    /**
     * フォルダ内画像へのパスを取得するインテントを作成します
     * @param photoURI Uri
     */
    private fun openImageFileChooser(photoURI: Uri) {
        Timber.d("openImageFileChooser invoked")
        // The gallery pick is the chooser's main intent, and the camera capture is added as an
        // initial intent. The camera writes its photo to photoURI, which is saved in mMessageUri
        // for the result handler.
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }

        mMessageUri = photoURI

        val cameraIntents = arrayOf(camera)
        val filesAction = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, filesAction)
            putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents)
        }

        fileChooserLauncher.launch(chooserIntent)
    }

    /**
     * 保留中のファイル選択コールバックをキャンセルする
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result that arrives here answers the pending file input with null and clears it
        // before the default handling runs.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        super.onActivityResult(requestCode, resultCode, data)
    }
}
