/*
 * Screen that opens the camera, reads one CODE_128 or EAN_13 barcode and returns it to the calling
 * activity. onCreate checks the camera permission. It then either builds the detector and camera
 * source at once, or asks for permission and builds them when the grant arrives. Starting the
 * camera needs both a live preview surface and a pending request set in onResume, so
 * startCameraIfReady is called from both places and whichever comes last starts it. A detection
 * sends the value and its type name back with RESULT_OK and finishes. A camera start failure
 * returns -2 with the exception instead.
 */
package com.elvirel.monotarobasket.infrastructure.device.barcodescan.internal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.elvirel.monotarobasket.R
import java.io.IOException
import timber.log.Timber

class BarcodeScannerActivity : AppCompatActivity() {

    private lateinit var surfaceView: SurfaceView

    /**
     * Stays null until startBarcodeDetection runs, which happens only once camera permission is
     * granted; the lifecycle methods skip it while it is null.
     */
    private var cameraSource: CameraSource? = null

    /**
     * Tracks the preview surface's lifetime. cameraPending below marks a start requested in
     * onResume that has not run yet, and both must be true for startCameraIfReady to start the
     * camera.
     */
    private var surfaceReady = false
    private var cameraPending = false

    companion object IntentFactory {

        /**
         * BarcodeScannerActivity起動用のIntentを生成する
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BarcodeScannerActivity::class.java)
        }
    }

    /**
     * Activityの生成
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_barcode_scanner)

        // 読取用プレビューのセットアップ
        surfaceView = findViewById(R.id.camera_preview)
        // The callback is registered before any camera source exists, so an early surfaceCreated
        // only records that the surface is ready.
        surfaceView.holder.addCallback(SurfaceCallback())

        // Cameraパーミッションチェック
        if (hasCameraPermission()) {
            startBarcodeDetection() // カメラ利用許可時は即処理開始
        }
        else {
            requestCameraPermission()
        }
    }

    /**
     * Activity->Destroyハンドリング
     */
    override fun onDestroy() {
        // release ends the source for good, whereas onPause only stops it so that onResume can
        // start it again.
        cameraSource?.release()
        super.onDestroy()
    }

    /**
     * Activity->Pauseハンドリング
     */
    override fun onPause() {
        cameraSource?.stop()
        super.onPause()
    }

    /**
     * Activity->Resumeハンドリング
     */
    override fun onResume() {

        super.onResume()

        // Runs only when a source exists. The flag is set first so that startCameraIfReady does
        // not return early.
        cameraSource?.run {
            cameraPending = true
            startCameraIfReady()
        }
    }

    /**
     * 許可ダイアログからのアクションハンドリング
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // 1 is the request code passed by requestCameraPermission, and any other code goes to the
        // default handling.
        if (requestCode != 1) {

            Timber.w("Got unexpected permission result: $requestCode")

            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // Only one permission is requested, so the first result belongs to the camera. An empty
        // result array counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Timber.d("Camera permission granted - initialize the camera source")

            // 許可された場合は処理開始
            startBarcodeDetection()
            return
        }

        // After a denial nothing more happens, and the screen stays open without a camera source.
        Timber.e(
            "Permission not granted: " +
                    "results len = ${grantResults.size} " +
                    "Result code = ${if (grantResults.isNotEmpty()) grantResults[0] else "(empty)"}"
        )
    }

    /**
     * サーフェイスのコールバック処理
     */
    private inner class SurfaceCallback : SurfaceHolder.Callback {

        override fun surfaceCreated(holder: SurfaceHolder) {
            Timber.d("surfaceCreated is called.")
            surfaceReady = true
            startCameraIfReady()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            // do nothing
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            Timber.d("surfaceDestroyed is called.")
            // A later start waits until surfaceCreated sets this flag again.
            surfaceReady = false
        }
    }

    /**
     * カメラの利用が許可されているかの判定
     */
    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * カメラ利用許可の確認ダイアログの表示
     */
    private fun requestCameraPermission() {

        Timber.w("Camera permission is not granted. Requesting permission")

        val permissions = arrayOf(Manifest.permission.CAMERA)

        // When no explanation is needed, the system dialog is shown right away. Otherwise a
        // snackbar that stays until dismissed lets the user request the permission again through
        // OK.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

            Timber.d("ActivityCompat.shouldShowRequestPermissionRationale is true")

            ActivityCompat.requestPermissions(this, permissions, 1)
            return
        }

        val listener = View.OnClickListener {
            ActivityCompat.requestPermissions(this@BarcodeScannerActivity, permissions, 1)
        }

        val layout: RelativeLayout = findViewById(R.id.topLayout)
        val snackbar = Snackbar.make(
            layout,
            "カメラのパーミッションが許可されていません。",
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction("OK", listener)

        snackbar.show()
    }

    /**
     * 読み取り処理の開始
     */
    private fun startBarcodeDetection() {

        /**
         * バーコード読み取り処理を作成する
         */
        val barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.CODE_128 or Barcode.EAN_13)
            .build()

        // The processor is called with each batch of detections from the camera frames, away from
        // the UI thread.
        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {

                val barcodes = detections.detectedItems

                if (barcodes.size() > 0) {

                    // Setting the result and finishing are moved to the UI thread, and only the
                    // first detected item is used.
                    runOnUiThread {

                        val barcode = barcodes.valueAt(0)

                        setResultAndFinish(barcode.displayValue, formatBarcodeType(barcode.format))
                    }
                }
            }

            override fun release() { }
        })

        val cameraSource = CameraSource.Builder(this, barcodeDetector)

        cameraSource.setAutoFocusEnabled(true)

        // Only the source is built here; the camera itself starts in startCameraIfReady.
        this.cameraSource = cameraSource.build()
    }

    /**
     * 読み取り処理のPrepare
     */
    private fun startCameraIfReady() {

        try {
            if (!hasCameraPermission()) {
                return
            }

            // Example: after onCreate with permission granted but before onResume, cameraPending
            // is false, so nothing starts. onResume sets it, and once the surface exists the start
            // goes ahead.
            if (!cameraPending || !surfaceReady) {
                return
            }

            // With no source, the pending request is dropped, so a source built later starts only
            // after the next onResume.
            if (cameraSource == null) {
                cameraPending = false
                return
            }

            // The flag is cleared only after a successful start. An IOException skips this and
            // ends the activity in the catch block.
            cameraSource!!.start(surfaceView.holder)

            cameraPending = false
        }
        catch (e: IOException) {

            Timber.e(e)

            // カメラ起動に失敗した場合はエラーを上位Activityに返して終了する
            val intent = Intent().apply {
                putExtra("error", e)
            }

            // -2 is not one of the Activity result constants; the caller finds the IOException
            // under the "error" extra.
            setResult(-2, intent)

            finish()
        }
    }

    /**
     * 結果を編集して上位Activityに返して自Activityを終了する
     */
    private fun setResultAndFinish(janCode: String, type: String) {

        // The caller reads the raw value under "jancode" and the name from formatBarcodeType under
        // "type", including for CODE_128 barcodes.
        val intent = Intent().apply {
            putExtra("type", type)
            putExtra("jancode", janCode)
        }

        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    /**
     * バーコード種別に応じた種別名称を返す
     */
    private fun formatBarcodeType(type: Int): String {
        // Maps the Barcode format constant to the name returned to the caller. Any other format
        // gives an empty string, though the detector is limited to these two.
        return when (type) {
            Barcode.EAN_13 -> "JAN_CODE"
            Barcode.CODE_128 -> "CODE_128"
            else -> ""
        }

    }
}
