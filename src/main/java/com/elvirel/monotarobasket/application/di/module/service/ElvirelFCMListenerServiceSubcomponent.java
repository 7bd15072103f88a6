package com.elvirel.monotarobasket.application.di.module.service;

import com.elvirel.monotarobasket.presentation.service.push.fcm.ElvirelFCMListenerService;

/**
 * Typed to ElvirelFCMListenerService; the nested Builder below must carry the same type argument.
 */
public interface ElvirelFCMListenerServiceSubcomponent extends dagger.android.AndroidInjector<ElvirelFCMListenerService> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ElvirelFCMListenerService> {}
}
