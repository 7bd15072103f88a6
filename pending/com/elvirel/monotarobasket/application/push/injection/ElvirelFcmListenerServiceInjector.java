package com.elvirel.monotarobasket.application.push.injection;

import com.elvirel.monotarobasket.presentation.service.push.fcm.ElvirelFCMListenerService;

/**
 * Typed to ElvirelFCMListenerService; the nested Factory below must carry the same type argument.
 */
public interface ElvirelFcmListenerServiceInjector extends c.a.b_2<ElvirelFCMListenerService> {

    interface Factory extends c.a.b_2.a_2<ElvirelFCMListenerService> {}
}
