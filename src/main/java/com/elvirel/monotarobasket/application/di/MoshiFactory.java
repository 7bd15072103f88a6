/*
 * Supplies a Moshi by delegating to NetworkModule.provideMoshi, with no other inputs.
 * ApiClientFactory2 and ApiServiceFactory2 each take a provider of this type.
 */
package com.elvirel.monotarobasket.application.di;

import com.squareup.moshi.Moshi;

public final class MoshiFactory implements dagger.internal.Factory<Moshi> {
  private final NetworkModule module;

  public MoshiFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static MoshiFactory create(NetworkModule module) {
    return new MoshiFactory(module);
  }

  public static Moshi provideMoshi(NetworkModule instance) {
    Moshi moshi = instance.provideMoshi();
    // A null Moshi throws NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }
}
