/*
 * Supplies a DataStoreRepository by passing the PreferenceStore from requestProvider to
 * AppModule.provideDataStoreRepository. Its output type is the input that DeliveryFactory takes
 * from its provider.
 */
package com.elvirel.monotarobasket.application.di;

import app.storage.PreferenceStore;
import app.data.source.DataStoreRepository;

public final class ItemFactory implements dagger.internal.Factory<DataStoreRepository> {
  private final AppModule module;

  private final javax.inject.Provider<PreferenceStore> requestProvider;

  public ItemFactory(AppModule module, javax.inject.Provider<PreferenceStore> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public DataStoreRepository get() {
    // Reads the PreferenceStore and asks the module again on each call, keeping nothing between
    // calls.
    return provideItem(module, requestProvider.get());
  }

  public static ItemFactory create(AppModule module,
      javax.inject.Provider<PreferenceStore> requestProvider) {
    return new ItemFactory(module, requestProvider);
  }

  public static DataStoreRepository provideItem(AppModule instance, PreferenceStore request) {
    DataStoreRepository repository = instance.provideDataStoreRepository(request);
    // A null repository is rejected with NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
