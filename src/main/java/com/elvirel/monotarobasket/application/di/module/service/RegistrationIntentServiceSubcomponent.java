package com.elvirel.monotarobasket.application.di.module.service;

import com.elvirel.monotarobasket.presentation.service.push.fcm.RegistrationIntentService;

/**
 * Typed to RegistrationIntentService; the nested Builder below must carry the same type argument.
 */
public interface RegistrationIntentServiceSubcomponent extends dagger.android.AndroidInjector<RegistrationIntentService> {

    interface Builder extends dagger.android.AndroidInjector.Factory<RegistrationIntentService> {}
}
