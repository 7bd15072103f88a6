/*
 * Contract the login presenter fulfils: starting the web data store sync.
 */
package com.elvirel.monotarobasket.presentation.login;

public interface LoginView {
    void syncWebDataStore();
}
