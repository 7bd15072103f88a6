package com.elvirel.monotarobasket.presentation.service.push.fcm;

/**
 * Sets the field DaggerAppComponent injects into the registration service.
 */
public final class RegistrationIntentService_MembersInjector {
    private RegistrationIntentService_MembersInjector() {
    }

    public static void injectPresenter(RegistrationIntentService instance, RegistrationViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
