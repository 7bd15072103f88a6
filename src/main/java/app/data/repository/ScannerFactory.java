/*
 * Dagger factory that builds a NotificationSettingsDataRepository from a PreferenceStore provider.
 */
package app.data.repository;

import app.storage.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerFactory implements Factory<NotificationSettingsDataRepository> {
    private final Provider<PreferenceStore> provider;

    public ScannerFactory(Provider<PreferenceStore> preferenceStoreProvider) {
        this.provider = preferenceStoreProvider;
    }

    public static ScannerFactory create(Provider<PreferenceStore> preferenceStoreProvider) {
        return new ScannerFactory(preferenceStoreProvider);
    }

    /**
     * Lets the repository be built straight from a store without creating a factory instance.
     */
    public static NotificationSettingsDataRepository provideInstance(PreferenceStore preferenceStore) {
        return new NotificationSettingsDataRepository(preferenceStore);
    }

    @Override
    public NotificationSettingsDataRepository get() {
        // Nothing is cached: each get call asks the provider for a PreferenceStore and builds a
        // new repository, so any reuse depends on the provider.
        return provideInstance(this.provider.get());
    }
}
