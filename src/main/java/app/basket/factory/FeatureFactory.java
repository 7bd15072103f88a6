/*
 * Dagger factory that builds a WebViewModel from nineteen injected providers. The constructor and
 * create only store the providers. Each get() resolves every provider once and passes the values,
 * in a fixed order, through newInstance to the WebViewModel constructor. The provider field names
 * do not follow the types they supply, so it is the position in each argument list, not the name,
 * that decides which constructor parameter a value fills.
 */
package app.basket.factory;

import android.content.Context;

import app.analytics.notifications.BarcodeSource;
import app.analytics.notifications.CheckNetworkConnectionUseCase;
import app.analytics.notifications.DeepLinkParamsProvider;
import app.analytics.notifications.LogFirebaseUseCase;
import app.analytics.notifications.NotificationInfoUseCase;
import app.analytics.notifications.ObservableFlag;
import app.analytics.notifications.ShareContentSource;
import app.analytics.notifications.SpeechTextSource;
import app.analytics.notifications.UserStatusRepository;
import app.analytics.notifications.UserStatusSource;
import app.analytics.notifications.WebStoreFlagStore;
import app.analytics.notifications.WebStoreValueReader;
import app.auth.biometric.usecase.LocalAuthEnabledUseCase;
import app.auth.biometric.usecase.LocalAuthStatusUseCase;
import app.device.source.DeviceFlagSource;
import app.device.source.DeviceUriSource;
import com.elvirel.monotarobasket.presentation.common.navigation.DeepLinkHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureFactory implements Factory<WebViewModel> {
  /**
   * Nothing is resolved when this field or the others are set; each one is read only inside get().
   */
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider supplies a CompositeDisposable, which becomes the second
   * WebViewModel argument.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  private final Provider<BarcodeSource> repositoryProvider;

  private final Provider<ShareContentSource> cacheProvider;

  private final Provider<SpeechTextSource> settingsProvider;

  private final Provider<WebStoreFlagStore> sessionProvider;

  private final Provider<WebStoreValueReader> clientProvider;

  private final Provider<UserStatusRepository> storeProvider;

  private final Provider<UserStatusSource> configProvider;

  /**
   * This provider supplies the ObservableFlag, which fills the tenth constructor argument.
   */
  private final Provider<ObservableFlag> sinkProvider;

  private final Provider<NotificationInfoUseCase> orderProvider;

  private final Provider<LogFirebaseUseCase> deliveryProvider;

  private final Provider<CheckNetworkConnectionUseCase> navigatorProvider;

  private final Provider<DeepLinkParamsProvider> historyProvider;

  private final Provider<DeepLinkHandler> routerProvider;

  private final Provider<DeviceFlagSource> presenterProvider;

  /**
   * This provider supplies the DeviceUriSource for the seventeenth argument.
   */
  private final Provider<DeviceUriSource> stateProvider;

  private final Provider<LocalAuthStatusUseCase> listenerProvider;

  private final Provider<LocalAuthEnabledUseCase> eventProvider;

  /**
   * The parameter order here must stay identical to the order used in get(), create and
   * newInstance. All four lists hold Provider types that mostly differ, so a swap of two
   * differently typed providers fails to compile. Reordering the field assignments alone changes
   * nothing at runtime.
   */
  public FeatureFactory(Provider<Context> contextProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider, Provider<BarcodeSource> repositoryProvider,
      Provider<ShareContentSource> cacheProvider, Provider<SpeechTextSource> settingsProvider,
      Provider<WebStoreFlagStore> sessionProvider, Provider<WebStoreValueReader> clientProvider,
      Provider<UserStatusRepository> storeProvider, Provider<UserStatusSource> configProvider,
      Provider<ObservableFlag> sinkProvider, Provider<NotificationInfoUseCase> orderProvider,
      Provider<LogFirebaseUseCase> deliveryProvider,
      Provider<CheckNetworkConnectionUseCase> navigatorProvider,
      Provider<DeepLinkParamsProvider> historyProvider,
      Provider<DeepLinkHandler> routerProvider,
      Provider<DeviceFlagSource> presenterProvider,
      Provider<DeviceUriSource> stateProvider,
      Provider<LocalAuthStatusUseCase> listenerProvider,
      Provider<LocalAuthEnabledUseCase> eventProvider) {
    // Only references are stored, so a provider that cannot supply its value fails later, on the
    // first get(), not here.
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.sinkProvider = sinkProvider;
    this.orderProvider = orderProvider;
    this.deliveryProvider = deliveryProvider;
    this.navigatorProvider = navigatorProvider;
    this.historyProvider = historyProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
    this.stateProvider = stateProvider;
    this.listenerProvider = listenerProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public WebViewModel get() {
    // Every call resolves all nineteen providers, left to right in argument order, and builds a
    // new WebViewModel. Whether the dependencies inside it are new or shared depends on how each
    // provider is bound. An exception from any provider stops construction before the view model
    // exists.
    return newInstance(contextProvider.get(), schedulerProvider.get(), repositoryProvider.get(), cacheProvider.get(), settingsProvider.get(), sessionProvider.get(), clientProvider.get(), storeProvider.get(), configProvider.get(), sinkProvider.get(), orderProvider.get(), deliveryProvider.get(), navigatorProvider.get(), historyProvider.get(), routerProvider.get(), presenterProvider.get(), stateProvider.get(), listenerProvider.get(), eventProvider.get());
  }

  /**
   * Static entry point that only calls the constructor with the same arguments in the same order.
   */
  public static FeatureFactory create(Provider<Context> contextProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider, Provider<BarcodeSource> repositoryProvider,
      Provider<ShareContentSource> cacheProvider, Provider<SpeechTextSource> settingsProvider,
      Provider<WebStoreFlagStore> sessionProvider, Provider<WebStoreValueReader> clientProvider,
      Provider<UserStatusRepository> storeProvider, Provider<UserStatusSource> configProvider,
      Provider<ObservableFlag> sinkProvider, Provider<NotificationInfoUseCase> orderProvider,
      Provider<LogFirebaseUseCase> deliveryProvider,
      Provider<CheckNetworkConnectionUseCase> navigatorProvider,
      Provider<DeepLinkParamsProvider> historyProvider,
      Provider<DeepLinkHandler> routerProvider, Provider<DeviceFlagSource> presenterProvider,
      Provider<DeviceUriSource> stateProvider, Provider<LocalAuthStatusUseCase> listenerProvider,
      Provider<LocalAuthEnabledUseCase> eventProvider) {
    // Creating the factory calls no provider, so it is cheap and does not touch any dependency.
    return new FeatureFactory(contextProvider, schedulerProvider, repositoryProvider, cacheProvider, settingsProvider, sessionProvider, clientProvider, storeProvider, configProvider, sinkProvider, orderProvider, deliveryProvider, navigatorProvider, historyProvider, routerProvider, presenterProvider, stateProvider, listenerProvider, eventProvider);
  }

  /**
   * Takes ready-made dependencies instead of providers, so callers can build the view model
   * without Dagger. The argument order must match the WebViewModel constructor exactly.
   */
  public static WebViewModel newInstance(Context context, io.reactivex.disposables.CompositeDisposable scheduler,
      BarcodeSource repository, ShareContentSource cache, SpeechTextSource settings,
      WebStoreFlagStore session, WebStoreValueReader client, UserStatusRepository store,
      UserStatusSource config, ObservableFlag sink, NotificationInfoUseCase order,
      LogFirebaseUseCase delivery, CheckNetworkConnectionUseCase navigator,
      DeepLinkParamsProvider history, DeepLinkHandler router, DeviceFlagSource presenter,
      DeviceUriSource state, LocalAuthStatusUseCase listener, LocalAuthEnabledUseCase event) {
    return new WebViewModel(context, scheduler, repository, cache, settings, session, client, store, config, sink, order, delivery, navigator, history, router, presenter, state, listener, event);
  }
}
