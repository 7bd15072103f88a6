/*
 * Assigns an AppInitializer to the App's applicationViewModel field, replacing the previous value.
 */
package com.elvirel.monotarobasket.application;

public final class ApplicationInjector {
    /**
     * 依存性の注入
     */
    public static void setInitializer(App app, AppInitializer appInitializer) {
        app.applicationViewModel = appInitializer;
    }
}
