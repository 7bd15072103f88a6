/*
 * Shows the system share chooser for a title and URL, and reports through a Single whether an app
 * was picked. matches clears the shared selectedComponent, then launches the chooser with a
 * PendingIntent aimed at SelectedApplicationBroadcast, which records the component the user picks.
 * The activity result is mapped by SelectionResultFilter, which reads that same field, so the
 * reset must happen before each launch.
 */
package com.elvirel.monotarobasket.infrastructure.device.shareurlchooser.internal

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.biometric.error.UnknownException
import app.biometric.error.CanceledException
import app.validation.KeyValueMatcher
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.App
import io.reactivex.Single
import io.reactivex.functions.Function
import rx_activity_result2.Result
import rx_activity_result2.RxActivityResult

class ShareUrlChooserImpl(private val context: Context) : KeyValueMatcher {
    /**
     * Shared by every instance: the receiver writes it and the filter reads it.
     */
    companion object {
        /**
         * 選択したアプリのコンポーネントの保持
         */
        var selectedComponent: ComponentName? = null
    }

    class SelectedApplicationBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra stores null, which the filter treats as no app
            // chosen.
            selectedComponent = intent?.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        }
    }

    private object SelectionResultFilter : Function<Result<Activity>, Boolean> {
        override fun apply(result: Result<Activity>): Boolean {
            // Result codes other than OK and CANCELED fall through to UnknownException.
            when (result.resultCode()) {
                Activity.RESULT_OK -> {
                    return true
                }

                //キャンセル
                Activity.RESULT_CANCELED -> {
                    // アプリが選択されている場合は成功とする
                    if (selectedComponent != null) {
                        return true
                    }
                    throw CanceledException(null)
                }
            }

            // それ以外の場合は未定義のエラーとする
            throw UnknownException(null)
        }
    }

    override fun matches(title: String, url: String): Single<Boolean> {
        // Only a pick made in this chooser should count, not one left from an earlier share.
        selectedComponent = null

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. FLAG_MUTABLE lets the
        // system add EXTRA_CHOSEN_COMPONENT to it.
        val intent = PendingIntent.getBroadcast(
            context, 0,
            Intent(context, SelectedApplicationBroadcast::class.java),
            PendingIntent.FLAG_MUTABLE
                    or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            // The body is the title, a newline, then the URL.
            putExtra(Intent.EXTRA_TEXT, "${title}\n${url}")
        }
        val dialogTitle = context.getString(R.string.share_dialog_title)

        // The createChooser overload that takes an IntentSender needs API 22, so the lint check is
        // suppressed.
        @Suppress("NewApi")
        val chooserIntent = Intent.createChooser(sendIntent, dialogTitle, intent.intentSender)

        // 結果を受け取るActivityとしてApplicationが保持する現在のActivityを渡す
        val activity = (context as? App)?.currentActivity
        // Emits true, or errors with the exception the filter throws.
        return RxActivityResult.on<Activity>(activity).startIntent(chooserIntent).map(SelectionResultFilter).singleOrError()
    }
}
