/*
 * Turns a ClipboardManager into a ClipboardRepository through
 * AppModule.provideClipboardRepository, so injection can get the repository from a Provider. The
 * clipboard provider is resolved on each get(), and the static provide() null-checks what the
 * module returns.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.ClipboardManager;

import app.data.source.ClipboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionSettingsFactory implements Factory<ClipboardRepository> {
  private final AppModule module;

  private final Provider<ClipboardManager> clipboardProvider;

  public ConnectionSettingsFactory(AppModule module, Provider<ClipboardManager> clipboardProvider) {
    this.module = module;
    this.clipboardProvider = clipboardProvider;
  }

  @Override
  public ClipboardRepository get() {
    return provide(module, clipboardProvider.get());
  }

  public static ConnectionSettingsFactory create(AppModule module,
      Provider<ClipboardManager> clipboardProvider) {
    return new ConnectionSettingsFactory(module, clipboardProvider);
  }

  public static ClipboardRepository provide(AppModule instance, ClipboardManager clipboard) {
    ClipboardRepository repository = instance.provideClipboardRepository(clipboard);
    // Throws NullPointerException if provideClipboardRepository returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
