/*
 * Supplies a DeepLinkParamsRepository by passing the PreferenceStore from requestProvider to
 * AppModule.provideStorageRepository. It takes the same PreferenceStore input as ItemFactory but
 * calls a different module method and yields a different type.
 */
package com.elvirel.monotarobasket.application.di;

import app.storage.PreferenceStore;
import app.data.source.DeepLinkParamsRepository;

public final class QueryFactory implements dagger.internal.Factory<DeepLinkParamsRepository> {
  private final AppModule module;

  private final javax.inject.Provider<PreferenceStore> requestProvider;

  public QueryFactory(AppModule module, javax.inject.Provider<PreferenceStore> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public DeepLinkParamsRepository get() {
    // Fetches the PreferenceStore and asks the module again on every call.
    return provideQuery(module, requestProvider.get());
  }

  public static QueryFactory create(AppModule module,
      javax.inject.Provider<PreferenceStore> requestProvider) {
    return new QueryFactory(module, requestProvider);
  }

  public static DeepLinkParamsRepository provideQuery(AppModule instance, PreferenceStore request) {
    DeepLinkParamsRepository repository = instance.provideStorageRepository(request);
    // A null repository throws NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
