/*
 * Supplies an EncryptionHelper from AppModule2.provideCryptoManager, which takes no inputs, so the
 * factory holds only the module. Both get and the static provideCommon call the module on each use
 * and throw if it returns null.
 */
package com.elvirel.monotarobasket.application.di;

import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

public final class CommonComponentFactory implements dagger.internal.Factory<EncryptionHelper> {
  private final AppModule2 module;

  public CommonComponentFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public EncryptionHelper get() {
    return provideCommon(module);
  }

  public static CommonComponentFactory create(AppModule2 module) {
    return new CommonComponentFactory(module);
  }

  public static EncryptionHelper provideCommon(AppModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCryptoManager());
  }
}
