/*
 * Injects the presenter by assigning it to the activity's viewModel field.
 */
package com.elvirel.monotarobasket.presentation.login;

public final class LoginActivityInjector {
    public static void injectMembers(LoginActivity loginActivity, LoginPresenter loginPresenter) {
        loginActivity.viewModel = loginPresenter;
    }
}
