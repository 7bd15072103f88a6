package com.elvirel.monotarobasket.presentation.service.push.fcm;

/**
 * Sets the field DaggerAppComponent injects into the messaging service.
 */
public final class ElvirelFCMListenerService_MembersInjector {
    private ElvirelFCMListenerService_MembersInjector() {
    }

    public static void injectPresenter(ElvirelFCMListenerService instance, PushViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
