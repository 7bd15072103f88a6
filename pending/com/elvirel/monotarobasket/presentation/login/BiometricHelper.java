package com.elvirel.monotarobasket.presentation.login;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import com.elvirel.monotarobasket.R;

import java.util.concurrent.Executor;

import kotlin.g0.d.g_2;
import kotlin.g0.d.k_2;

/**
 * Stateless prompt helpers, reached through the single shared instance in helper.
 */
public final class BiometricHelper {

    public static final BiometricPromptFactory helper = new BiometricPromptFactory(null);

    public static final class BiometricPromptFactory {
        private BiometricPromptFactory() {
        }

        public final boolean isBiometricAvailable(Context context) {
            k_2.f(context, "context");
            androidx.biometric.e_2 manager = androidx.biometric.e_2.g(context);
            k_2.b(manager, "BiometricManager.from(context)");
            // Only a result of 0 counts as available; any other value returns false.
            return manager.a(255) == 0;
        }

        public final BiometricPrompt createBiometricPrompt(androidx.appcompat.app.e_2 activity, BiometricPrompt.a_2 callBack) {
            k_2.f(activity, "activity");
            k_2.f(callBack, "callBack");
            // The executor comes from the application context, not from the activity itself.
            Executor executor = androidx.core.content.a_2.i(activity.getApplicationContext());
            return new BiometricPrompt(activity, executor, callBack);
        }

        /**
         * Title, subtitle and negative button text are all read from string resources on every
         * call.
         */
        public final BiometricPrompt.d_2 createPromptInfo(Context context) {
            k_2.f(context, "context");
            BiometricPrompt.d_2.a_2 builder = new BiometricPrompt.d_2.a_2();
            builder.e(context.getString(R.string.login_biometric_dialog_title));
            builder.d(context.getString(R.string.login_biometric_dialog_subtitle));
            builder.b(true);
            builder.c(context.getString(R.string.login_biometric_dialog_negative_button));
            BiometricPrompt.d_2 promptInfo = builder.a();
            k_2.b(promptInfo, "BiometricPrompt.PromptIn…\n                .build()");
            return promptInfo;
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor, and
         * helper passes null.
         */
        public BiometricPromptFactory(g_2 marker) {
            this();
        }
    }
}
