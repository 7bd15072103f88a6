package com.elvirel.monotarobasket.application.push.injection;

import com.elvirel.monotarobasket.presentation.service.push.fcm.RegistrationIntentService;

/**
 * Typed to RegistrationIntentService; the nested Factory below must carry the same type argument.
 */
public interface RegistrationIntentServiceInjector extends c.a.b_2<RegistrationIntentService> {

    interface Factory extends c.a.b_2.a_2<RegistrationIntentService> {}
}
