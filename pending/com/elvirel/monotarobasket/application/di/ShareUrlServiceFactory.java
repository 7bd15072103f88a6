package com.elvirel.monotarobasket.application.di;

import com.elvirel.monotarobasket.infrastructure.device.shareurlchooser.internal.ShareUrlChooserImpl;
import app.playservices.barcode.BarcodeSource;
import app.playservices.barcode.PlayServiceSource;
import app.photo.PhotoFileSource;
import app.speech.SpeechSource;
import app.data.source.DeviceRepository;

/**
 * Assembles a DeviceRepository from five device sources through
 * AppModule.provideDeviceServiceRepository.
 */
public final class ShareUrlServiceFactory implements c.b.c_2<DeviceRepository> {
  private final AppModule module;

  private final e.a.a_2<BarcodeSource> urlBuilderProvider;

  private final e.a.a_2<SpeechSource> fontProvider;

  private final e.a.a_2<PlayServiceSource> linkProvider;

  private final e.a.a_2<PhotoFileSource> imageProvider;

  private final e.a.a_2<ShareUrlChooserImpl> chooserProvider;

  public ShareUrlServiceFactory(AppModule module, e.a.a_2<BarcodeSource> urlBuilderProvider,
      e.a.a_2<SpeechSource> fontProvider, e.a.a_2<PlayServiceSource> linkProvider,
      e.a.a_2<PhotoFileSource> imageProvider, e.a.a_2<ShareUrlChooserImpl> chooserProvider) {
    this.module = module;
    this.urlBuilderProvider = urlBuilderProvider;
    this.fontProvider = fontProvider;
    this.linkProvider = linkProvider;
    this.imageProvider = imageProvider;
    this.chooserProvider = chooserProvider;
  }

  @Override
  public DeviceRepository get() {
    // All five providers are read on every call, in declaration order: barcode, speech, play
    // service, photo, then chooser. Java evaluates arguments left to right, so reordering the
    // arguments changes the order of the provider reads.
    return provideShareUrlService(module, urlBuilderProvider.get(), fontProvider.get(), linkProvider.get(), imageProvider.get(), chooserProvider.get());
  }

  public static ShareUrlServiceFactory create(AppModule module,
      e.a.a_2<BarcodeSource> urlBuilderProvider, e.a.a_2<SpeechSource> fontProvider,
      e.a.a_2<PlayServiceSource> linkProvider, e.a.a_2<PhotoFileSource> imageProvider,
      e.a.a_2<ShareUrlChooserImpl> chooserProvider) {
    return new ShareUrlServiceFactory(module, urlBuilderProvider, fontProvider, linkProvider, imageProvider, chooserProvider);
  }

  /**
   * Parameter names do not describe their types; go by the types. Each type differs, so the
   * argument order is checked at compile time.
   */
  public static DeviceRepository provideShareUrlService(AppModule instance,
      BarcodeSource urlBuilder, SpeechSource font, PlayServiceSource link, PhotoFileSource image,
      ShareUrlChooserImpl chooser) {
    DeviceRepository repository = instance.provideDeviceServiceRepository(urlBuilder, font, link, image, chooser);
    c.b.e_2.e(repository);
    return repository;
  }
}
