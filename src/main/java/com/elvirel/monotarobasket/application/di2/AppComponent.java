/*
 * Declares an injector for App, with a builder that takes the App instance and returns itself so
 * the build call can be chained.
 */
package com.elvirel.monotarobasket.application.di2;

import com.elvirel.monotarobasket.application.App;

public interface AppComponent extends dagger.android.AndroidInjector<App> {
    public interface AppComponentBuilder {
        AppComponentBuilder setApp(App app);
        AppComponent build();
    }
}
