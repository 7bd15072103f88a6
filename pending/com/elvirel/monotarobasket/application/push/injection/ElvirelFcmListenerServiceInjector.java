package com.elvirel.monotarobasket.application.push.injection;

import com.elvirel.monotarobasket.presentation.service.push.fcm.ElvirelFCMListenerService;

/**
 * Typed to ElvirelFCMListenerService; the nested Factory below must carry the same type argument.
 */
public interface ElvirelFcmListenerServiceInjector extends dagger.android.AndroidInjector<ElvirelFCMListenerService> {

    interface Factory extends dagger.android.AndroidInjector.Factory<ElvirelFCMListenerService> {}
}
