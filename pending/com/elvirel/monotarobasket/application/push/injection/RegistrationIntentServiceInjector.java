package com.elvirel.monotarobasket.application.push.injection;

import com.elvirel.monotarobasket.presentation.service.push.fcm.RegistrationIntentService;

/**
 * Typed to RegistrationIntentService; the nested Factory below must carry the same type argument.
 */
public interface RegistrationIntentServiceInjector extends dagger.android.AndroidInjector<RegistrationIntentService> {

    interface Factory extends dagger.android.AndroidInjector.Factory<RegistrationIntentService> {}
}
