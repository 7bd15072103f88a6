/*
 * Builds the pieces of a biometric prompt through one shared factory instance. It checks whether
 * the device can authenticate, creates a BiometricPrompt whose callbacks run on the main executor,
 * and builds the prompt's texts from string resources.
 */
package com.elvirel.monotarobasket.presentation.login;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import com.elvirel.monotarobasket.R;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricHelper {

    /**
     * The only instance; it is built through the marker constructor because the no-argument
     * constructor is private.
     */
    public static final BiometricPromptFactory helper = new BiometricPromptFactory(null);

    public static final class BiometricPromptFactory {
        private BiometricPromptFactory() {
        }

        public final boolean isBiometricAvailable(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            androidx.biometric.BiometricManager manager = androidx.biometric.BiometricManager.from(context);
            Intrinsics.checkNotNullExpressionValue(manager, "BiometricManager.from(context)");
            // Passes the authenticator mask 255; only a result of 0 counts as available, and any
            // other result returns false.
            return manager.canAuthenticate(255) == 0;
        }

        public final BiometricPrompt createBiometricPrompt(androidx.appcompat.app.AppCompatActivity activity, BiometricPrompt.AuthenticationCallback callBack) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            // The main executor comes from the application context, so the callback's methods run
            // on the main thread.
            Executor executor = androidx.core.content.ContextCompat.getMainExecutor(activity.getApplicationContext());
            return new BiometricPrompt(activity, executor, callBack);
        }

        public final BiometricPrompt.PromptInfo createPromptInfo(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
            builder.setTitle(context.getString(R.string.login_biometric_dialog_title));
            builder.setSubtitle(context.getString(R.string.login_biometric_dialog_subtitle));
            // Requires an explicit confirmation after a passive biometric match; the negative
            // button text is needed because the builder rejects info without one when device
            // credentials are not allowed.
            builder.setConfirmationRequired(true);
            builder.setNegativeButtonText(context.getString(R.string.login_biometric_dialog_negative_button));
            BiometricPrompt.PromptInfo promptInfo = builder.build();
            Intrinsics.checkNotNullExpressionValue(promptInfo, "BiometricPrompt.PromptIn…\n                .build()");
            return promptInfo;
        }

        /**
         * Public route to the private constructor; the marker argument is ignored.
         */
        public BiometricPromptFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
