package com.elvirel.monotarobasket.application.di;

import app.storage.PreferenceStore;
import app.data.source.DataStoreRepository;

public final class ItemFactory implements c.b.c_2<DataStoreRepository> {
  private final AppModule module;

  private final e.a.a_2<PreferenceStore> requestProvider;

  public ItemFactory(AppModule module, e.a.a_2<PreferenceStore> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public DataStoreRepository get() {
    // Every call re-reads the PreferenceStore provider and asks the module again; any reuse of the
    // result depends on them, not on this factory.
    return provideItem(module, requestProvider.get());
  }

  public static ItemFactory create(AppModule module,
      e.a.a_2<PreferenceStore> requestProvider) {
    return new ItemFactory(module, requestProvider);
  }

  /**
   * The PreferenceStore goes to provideSettingsRepository, and the result is returned as a
   * DataStoreRepository.
   */
  public static DataStoreRepository provideItem(AppModule instance, PreferenceStore request) {
    DataStoreRepository repository = instance.provideSettingsRepository(request);
    c.b.e_2.e(repository);
    return repository;
  }
}
