/*
 * Assembles AppInfoSource from three inputs: get() fetches a Context, an ElvirelApi and a
 * JsonDownloadClient from their providers and passes them, with the stored AppModule, to
 * provideRemoteConfigRepository. The result is checked for null before it is returned, and it is
 * the AppInfoSource that AppModule2.provideNotificationSettingsController can combine into
 * NotificationSettingsFacade.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import app.data.api.client.ElvirelApi;
import app.data.api.client.JsonDownloadClient;
import app.data.source.AppInfoSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushNotificationSettingsRepositoryFactory implements Factory<AppInfoSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds the ElvirelApi provider under the name localSourceProvider; its value is passed as the
   * second argument of provideRemoteConfigRepository.
   */
  private final Provider<ElvirelApi> localSourceProvider;

  /**
   * Holds the JsonDownloadClient provider under the name cryptoProvider; its value becomes the
   * third argument.
   */
  private final Provider<JsonDownloadClient> cryptoProvider;

  public PushNotificationSettingsRepositoryFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<ElvirelApi> localSourceProvider,
      Provider<JsonDownloadClient> cryptoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localSourceProvider = localSourceProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public AppInfoSource get() {
    // Java evaluates arguments left to right, so the three providers are called in the order
    // Context, ElvirelApi, JsonDownloadClient on every get().
    return proxyProvidePushNotificationSettingsRepository(module, contextProvider.get(), localSourceProvider.get(), cryptoProvider.get());
  }

  public static PushNotificationSettingsRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<ElvirelApi> localSourceProvider,
      Provider<JsonDownloadClient> cryptoProvider) {
    return new PushNotificationSettingsRepositoryFactory(module, contextProvider, localSourceProvider, cryptoProvider);
  }

  public static AppInfoSource proxyProvidePushNotificationSettingsRepository(
      AppModule instance, Context context, ElvirelApi localSource, JsonDownloadClient crypto) {
    // A null from provideRemoteConfigRepository raises NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(context, localSource, crypto));
  }
}
