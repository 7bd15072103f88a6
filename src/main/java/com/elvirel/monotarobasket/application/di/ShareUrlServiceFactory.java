/*
 * Supplies a DeviceRepository built by AppModule.provideDeviceServiceRepository from five inputs:
 * a BarcodeSource, a SpeechSource, a PlayServiceSource, a PhotoFileSource and a
 * ShareUrlChooserImpl, each read from its own provider. get() reads all five and passes them to
 * the static provideShareUrlService, which forwards them to the module in the same order and
 * rejects a null result.
 */
package com.elvirel.monotarobasket.application.di;

import com.elvirel.monotarobasket.infrastructure.device.shareurlchooser.internal.ShareUrlChooserImpl;
import app.playservices.barcode.BarcodeSource;
import app.playservices.barcode.PlayServiceSource;
import app.photo.PhotoFileSource;
import app.speech.SpeechSource;
import app.data.source.DeviceRepository;

public final class ShareUrlServiceFactory implements dagger.internal.Factory<DeviceRepository> {
  private final AppModule module;

  /**
   * Supplies the BarcodeSource, the first argument the module receives.
   */
  private final javax.inject.Provider<BarcodeSource> urlBuilderProvider;

  /**
   * Supplies the SpeechSource, passed second.
   */
  private final javax.inject.Provider<SpeechSource> fontProvider;

  /**
   * Supplies the PlayServiceSource, passed third.
   */
  private final javax.inject.Provider<PlayServiceSource> linkProvider;

  /**
   * Supplies the PhotoFileSource, passed fourth.
   */
  private final javax.inject.Provider<PhotoFileSource> imageProvider;

  /**
   * Supplies the concrete ShareUrlChooserImpl, passed last.
   */
  private final javax.inject.Provider<ShareUrlChooserImpl> chooserProvider;

  public ShareUrlServiceFactory(AppModule module, javax.inject.Provider<BarcodeSource> urlBuilderProvider,
      javax.inject.Provider<SpeechSource> fontProvider, javax.inject.Provider<PlayServiceSource> linkProvider,
      javax.inject.Provider<PhotoFileSource> imageProvider, javax.inject.Provider<ShareUrlChooserImpl> chooserProvider) {
    this.module = module;
    this.urlBuilderProvider = urlBuilderProvider;
    this.fontProvider = fontProvider;
    this.linkProvider = linkProvider;
    this.imageProvider = imageProvider;
    this.chooserProvider = chooserProvider;
  }

  @Override
  public DeviceRepository get() {
    // The five providers are read left to right in this order on each call. If one throws, the
    // providers after it are not read and the module is not called.
    return provideShareUrlService(module, urlBuilderProvider.get(), fontProvider.get(), linkProvider.get(), imageProvider.get(), chooserProvider.get());
  }

  public static ShareUrlServiceFactory create(AppModule module,
      javax.inject.Provider<BarcodeSource> urlBuilderProvider, javax.inject.Provider<SpeechSource> fontProvider,
      javax.inject.Provider<PlayServiceSource> linkProvider, javax.inject.Provider<PhotoFileSource> imageProvider,
      javax.inject.Provider<ShareUrlChooserImpl> chooserProvider) {
    return new ShareUrlServiceFactory(module, urlBuilderProvider, fontProvider, linkProvider, imageProvider, chooserProvider);
  }

  public static DeviceRepository provideShareUrlService(AppModule instance,
      BarcodeSource urlBuilder, SpeechSource font, PlayServiceSource link, PhotoFileSource image,
      ShareUrlChooserImpl chooser) {
    DeviceRepository repository = instance.provideDeviceServiceRepository(urlBuilder, font, link, image, chooser);
    // A null repository throws NullPointerException instead of reaching callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
