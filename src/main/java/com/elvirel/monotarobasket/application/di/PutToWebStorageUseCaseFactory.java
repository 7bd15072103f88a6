/*
 * Supplies a CopyTextToClipboardUseCase by passing the ClipboardRepository from its provider to
 * AppModule2.provideClipboardController. The constructor and create only store the two references;
 * the work happens in get or in the static provideUseCase.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.ClipboardRepository;
import app.analytics.notifications.CopyTextToClipboardUseCase;

public final class PutToWebStorageUseCaseFactory implements dagger.internal.Factory<CopyTextToClipboardUseCase> {
  private final AppModule2 module;

  private final javax.inject.Provider<ClipboardRepository> useCaseProvider;

  public PutToWebStorageUseCaseFactory(AppModule2 module,
      javax.inject.Provider<ClipboardRepository> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CopyTextToClipboardUseCase get() {
    return provideUseCase(module, useCaseProvider.get());
  }

  public static PutToWebStorageUseCaseFactory create(AppModule2 module,
      javax.inject.Provider<ClipboardRepository> useCaseProvider) {
    return new PutToWebStorageUseCaseFactory(module, useCaseProvider);
  }

  public static CopyTextToClipboardUseCase provideUseCase(AppModule2 instance,
      ClipboardRepository useCase) {
    // Throws if provideClipboardController returns null, so callers of get never receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideClipboardController(useCase));
  }
}
