/*
 * Defines what a notification setting row must supply, plus static write-then-refresh flows that
 * run against any such row. A host gives its row kind and two collaborators: a
 * NotificationSettingsUpdater that performs writes, and an ObservableFlag whose observe() result
 * becomes each flow's answer. Every NotificationSettingRules method calls one updater setter and
 * then chains into the flag's Single on the Android main thread. On any error it calls an updater
 * setter a second time and maps that result so the first error is rethrown. When the updater or a
 * Single it returned is null, a flow yields Single.just(false) instead.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;

import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public interface NotificationSettingHost {
   NotificationSettingItemType getViewType();

   /**
    * Its observe() Single supplies the Boolean that each NotificationSettingRules flow emits once
    * the write has succeeded.
    */
   ObservableFlag getUpdatePushNotificationUseCase();

   /**
    * Read once before the write and again inside the error handler; a null from the first read
    * makes a flow emit false, and a null from the second swallows the error and emits false.
    */
   NotificationSettingsUpdater getPutNotificationSettingsUseCase();

   /**
    * The helpers take the host as an argument, so an implementing class can delegate by passing
    * this, as ShipSettingViewModel.subscribeShipChannel does.
    */
   public static final class NotificationSettingRules {

      /**
       * The setter's own Boolean is discarded by the flatMap, so the flow emits the flag's value.
       * Example: the setter emits true and observe() emits false, so the returned Single emits
       * false.
       */
      public static Single<Boolean> subscribeSaleCategory(final NotificationSettingHost notificationSettingHost, final NotificationCategorySale notificationCategorySale) {
         NotificationSettingsUpdater notificationSettingUseCase = notificationSettingHost.getPutNotificationSettingsUseCase();
         Single usecase;
         if (notificationSettingUseCase != null) {
            Single subscription = notificationSettingUseCase.setCategorySaleSubscription(notificationCategorySale);
            if (subscription != null) {
               // A raw Function lets flatMap accept this Boolean-to-Single mapper; apply only
               // casts its argument and forwards it to b.
               Single updated = subscription.flatMap(new Function() {
                  public final Single b(Boolean it) {
                     ObservableFlag flag = notificationSettingHost.getUpdatePushNotificationUseCase();
                     if (flag != null) {
                        Single<Boolean> update = flag.observe();
                        if (update != null) {
                           // observeOn delivers the emission, and the subscriber callbacks that
                           // follow, on the Android main thread, where callers such as
                           // ShipSettingViewModel update bound properties.
                           return update.observeOn(AndroidSchedulers.mainThread());
                        }
                     }
                     return null;
                  }

                  @Override
                  public Object apply(Object value) {
                     return b((Boolean) value);
                  }
               });
               if (updated != null) {
                  // Placed after the flatMap, so it catches failures from the setter's Single and
                  // from observe() alike.
                  usecase = updated.onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {
                     @Override
                     public final SingleSource<? extends Boolean> apply(Throwable exception) {
                        NotificationSettingsUpdater notificationSettingUseCase = notificationSettingHost.getPutNotificationSettingsUseCase();
                        Single usecase;
                        if (notificationSettingUseCase != null) {
                           // Second call with the same category. If it succeeds,
                           // SaleErrorRethrower discards its value and fails with the first error;
                           // if it fails, its own error reaches the subscriber instead.
                           Single revert = notificationSettingUseCase.setCategorySaleSubscription(notificationCategorySale);
                           if (revert != null) {
                              usecase = revert.map(new SaleErrorRethrower(exception));
                              if (usecase != null) {
                                 return usecase;
                              }
                           }
                        }
                        // With no updater at error time, the original error is swallowed and the
                        // flow completes with false.
                        usecase = Single.just(Boolean.FALSE);
                        return usecase;
                     }
                  });
                  if (usecase != null) {
                     return usecase;
                  }
               }
            }
         }
         // Reached when the updater or any Single in the chain is null; callers then see a plain
         // false and no error.
         usecase = Single.just(Boolean.FALSE);
         return usecase;
      }

      /**
       * Same write-then-observe flow as subscribeSaleCategory, but written through
       * setSubscriptionChannel and rethrown through ChannelErrorRethrower.
       */
      public static Single<Boolean> subscribeChannel(final NotificationSettingHost notificationSettingHost, final NotificationSubscriptionChannel notificationSubscriptionChannel) {
         NotificationSettingsUpdater notificationSettingUseCase = notificationSettingHost.getPutNotificationSettingsUseCase();
         Single usecase;
         if (notificationSettingUseCase != null) {
            Single subscription = notificationSettingUseCase.setSubscriptionChannel(notificationSubscriptionChannel);
            if (subscription != null) {
               Single updated = subscription.flatMap(new Function() {
                  public final Single b(Boolean it) {
                     ObservableFlag flag = notificationSettingHost.getUpdatePushNotificationUseCase();
                     if (flag != null) {
                        Single<Boolean> update = flag.observe();
                        if (update != null) {
                           return update.observeOn(AndroidSchedulers.mainThread());
                        }
                     }
                     return null;
                  }

                  @Override
                  public Object apply(Object value) {
                     return b((Boolean) value);
                  }
               });
               if (updated != null) {
                  usecase = updated.onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {
                     @Override
                     public final SingleSource<? extends Boolean> apply(Throwable exception) {
                        NotificationSettingsUpdater notificationSettingUseCase = notificationSettingHost.getPutNotificationSettingsUseCase();
                        Single usecase;
                        if (notificationSettingUseCase != null) {
                           // Repeats the write with the same channel; if it succeeds,
                           // ChannelErrorRethrower turns that success into the first error.
                           Single revert = notificationSettingUseCase.setSubscriptionChannel(notificationSubscriptionChannel);
                           if (revert != null) {
                              usecase = revert.map(new ChannelErrorRethrower(exception));
                              if (usecase != null) {
                                 return usecase;
                              }
                           }
                        }
                        // With no updater at error time, the error is dropped and false is
                        // emitted.
                        usecase = Single.just(Boolean.FALSE);
                        return usecase;
                     }
                  });
                  if (usecase != null) {
                     return usecase;
                  }
               }
            }
         }
         usecase = Single.just(Boolean.FALSE);
         return usecase;
      }

      /**
       * The flow ShipSettingViewModel runs for each of its three ship toggles. Only the channel is
       * passed; the on or off state the user picked is not an argument.
       */
      public static Single<Boolean> subscribeShipChannel(final NotificationSettingHost notificationSettingHost, final NotificationSubscriptionShipChannel notificationSubscriptionShipChannel) {
         NotificationSettingsUpdater notificationSettingUseCase = notificationSettingHost.getPutNotificationSettingsUseCase();
         Single usecase;
         if (notificationSettingUseCase != null) {
            Single subscription = notificationSettingUseCase.setShipSubscriptionChannel(notificationSubscriptionShipChannel);
            if (subscription != null) {
               Single updated = subscription.flatMap(new Function() {
                  public final Single b(Boolean it) {
                     ObservableFlag flag = notificationSettingHost.getUpdatePushNotificationUseCase();
                     if (flag != null) {
                        Single<Boolean> update = flag.observe();
                        if (update != null) {
                           return update.observeOn(AndroidSchedulers.mainThread());
                        }
                     }
                     return null;
                  }

                  @Override
                  public Object apply(Object value) {
                     return b((Boolean) value);
                  }
               });
               if (updated != null) {
                  usecase = updated.onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {
                     @Override
                     public final SingleSource<? extends Boolean> apply(Throwable exception) {
                        NotificationSettingsUpdater notificationSettingUseCase = notificationSettingHost.getPutNotificationSettingsUseCase();
                        Single usecase;
                        if (notificationSettingUseCase != null) {
                           // Repeats the write with the same ship channel; if it succeeds,
                           // ShipChannelErrorRethrower replaces the success with the first error.
                           Single revert = notificationSettingUseCase.setShipSubscriptionChannel(notificationSubscriptionShipChannel);
                           if (revert != null) {
                              usecase = revert.map(new ShipChannelErrorRethrower(exception));
                              if (usecase != null) {
                                 return usecase;
                              }
                           }
                        }
                        // With no updater at error time, the error is dropped and false is
                        // emitted.
                        usecase = Single.just(Boolean.FALSE);
                        return usecase;
                     }
                  });
                  if (usecase != null) {
                     return usecase;
                  }
               }
            }
         }
         // Fallback when the updater or an intermediate Single is null, so ShipSettingViewModel
         // receives false and sets the toggle back.
         usecase = Single.just(Boolean.FALSE);
         return usecase;
      }

      /**
       * Unlike the other flows, this one takes both ranges: newTimeRange is written first, and
       * oldTimeRange is used only inside the error handler. Example: moving from range A to range
       * B, a failure in observe() triggers setTimeRange(A), and once that call succeeds the Single
       * fails with the original error.
       */
      public static Single<Boolean> putTimeRange(final NotificationSettingHost notificationSettingHost, final NotificationTimeRange oldTimeRange, final NotificationTimeRange newTimeRange) {
         NotificationSettingsUpdater notificationSettingUseCase = notificationSettingHost.getPutNotificationSettingsUseCase();
         Single usecase;
         if (notificationSettingUseCase != null) {
            // The write of the new range and the later observe() both sit under the
            // onErrorResumeNext below, so a failure in either one leads to writing the old range.
            Single subscription = notificationSettingUseCase.setTimeRange(newTimeRange);
            if (subscription != null) {
               Single updated = subscription.flatMap(new Function() {
                  public final Single b(Boolean it) {
                     ObservableFlag flag = notificationSettingHost.getUpdatePushNotificationUseCase();
                     if (flag != null) {
                        Single<Boolean> update = flag.observe();
                        if (update != null) {
                           return update.observeOn(AndroidSchedulers.mainThread());
                        }
                     }
                     return null;
                  }

                  @Override
                  public Object apply(Object value) {
                     return b((Boolean) value);
                  }
               });
               if (updated != null) {
                  usecase = updated.onErrorResumeNext(new Function<Throwable, SingleSource<? extends Boolean>>() {
                     @Override
                     public final SingleSource<? extends Boolean> apply(Throwable exception) {
                        NotificationSettingsUpdater notificationSettingUseCase = notificationSettingHost.getPutNotificationSettingsUseCase();
                        Single usecase;
                        if (notificationSettingUseCase != null) {
                           // restore the previous range, then fail with the original error
                           Single revert = notificationSettingUseCase.setTimeRange(oldTimeRange);
                           if (revert != null) {
                              // If setTimeRange(oldTimeRange) itself fails, that newer error
                              // reaches the subscriber and TimeRangeErrorRethrower is never
                              // invoked.
                              usecase = revert.map(new TimeRangeErrorRethrower(exception));
                              if (usecase != null) {
                                 return usecase;
                              }
                           }
                        }
                        // With no updater at error time, no old range is written and the flow
                        // emits false.
                        usecase = Single.just(Boolean.FALSE);
                        return usecase;
                     }
                  });
                  if (usecase != null) {
                     return usecase;
                  }
               }
            }
         }
         usecase = Single.just(Boolean.FALSE);
         return usecase;
      }
   }
}
