/*
 * Builds ShareUrlChooserImpl for injection. get pulls a Context from the stored Provider on every
 * call and passes it to newInstance, so each call returns a new chooser.
 */
package com.elvirel.monotarobasket.infrastructure.device.shareurlchooser.internal;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareUrlChooserFactory implements Factory<ShareUrlChooserImpl> {
  private final Provider<Context> contextProvider;

  public ShareUrlChooserFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ShareUrlChooserFactory create(Provider<Context> contextProvider) {
    return new ShareUrlChooserFactory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build the chooser directly, without a Provider.
   */
  public static ShareUrlChooserImpl newInstance(Context context) {
    return new ShareUrlChooserImpl(context);
  }

  @Override
  public ShareUrlChooserImpl get() {
    return newInstance(contextProvider.get());
  }
}
