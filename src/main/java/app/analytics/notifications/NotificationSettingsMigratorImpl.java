/*
 * Runs a settings migration whose branch depends on whether environment settings are already
 * loaded. If they are loaded, the only work is moving a saved user id to another preference key,
 * and the result is false. If they are not loaded, or the lookup fails with NotFoundException,
 * three notification settings are saved with null data and updateEnv then supplies the result.
 * Nothing runs until the returned Single is subscribed.
 */
package app.analytics.notifications;

import app.biometric.error.NotFoundException;
import app.data.source.KeyValueRepository;
import app.data.source.NotificationCategoryRepository;
import app.storage.PreferenceStore;

import io.reactivex.Single;
import io.reactivex.functions.Function3;
import io.reactivex.rxkotlin.Singles;

public final class NotificationSettingsMigratorImpl implements NotificationSettingsMigrator {

    private final NotificationCategoryRepository notificationCategoryRepository;
    private final KeyValueRepository keyValueRepository;
    private final PreferenceStore preferenceStore;

    public NotificationSettingsMigratorImpl(
            NotificationCategoryRepository userNotificationSettingRepository,
            KeyValueRepository appEnvSettingsRepository,
            PreferenceStore localDataStoreDataSource
    ) {
        this.notificationCategoryRepository = userNotificationSettingRepository;
        this.keyValueRepository = appEnvSettingsRepository;
        this.preferenceStore = localDataStoreDataSource;
    }

    @Override
    public Single<Boolean> migrate() {
        // A NotFoundException counts as "not loaded" (false). Any other error becomes an
        // IllegalStateException and the original cause is dropped.
        return keyValueRepository.observeEnvLoaded()
                .onErrorResumeNext(it -> {
                    if (!(it instanceof NotFoundException)) {
                        throw new IllegalStateException();
                    }
                    return Single.just(false);
                })
                .filter(it -> it)
                .isEmpty()
                .flatMap(it -> {
                    // The sense flips here: filter keeps only true, and isEmpty emits true when
                    // nothing passed. So a false from observeEnvLoaded, or NotFoundException, goes
                    // to the else branch, while true comes into this branch.
                    if (!it) {
                        // Moves a saved user id to the web store key
                        Single<String> savedUserIdSingle = preferenceStore.getStringOrNull(
                                "eUserId"
                        );
                        // The guard covers getStringOrNull returning no Single at all, which is
                        // different from a Single that emits nothing.
                        if (savedUserIdSingle != null) {
                            Single<String> migration = savedUserIdSingle.doOnSuccess(
                                    value -> {
                                        // An empty saved id stays under the old key. A non-empty
                                        // value is written to the new key before the old key is
                                        // removed, so the value is never left under neither key.
                                        if (!value.isEmpty()) {
                                            preferenceStore.putValue(
                                                    "webStore_eUserId",
                                                    value
                                            );
                                            preferenceStore.remove("eUserId");
                                        }
                                    }

                            );
                            if (migration != null) {
                                // This starts as a separate subscription. The outer result does
                                // not wait for it, and it is false whether or not the copy has
                                // run.
                                migration.subscribe();
                            }
                        }
                        return Single.just(false);
                    } else {
                        // A mask of 1 makes each helper fall back to its default argument, so all
                        // three saves receive null data.
                        Single<Boolean> t1 = NotificationCategoryRepository.DefaultImpls
                                .saveNotificationSubscriptionChannel(notificationCategoryRepository, null, 1, null);
                        Single<Boolean> t2 = NotificationCategoryRepository.DefaultImpls
                                .saveNotificationSubscriptionShipChannel(notificationCategoryRepository, null, 1, null);
                        Single<Boolean> t3 = NotificationCategoryRepository.DefaultImpls
                                .savePushTimeRange(notificationCategoryRepository, null, 1, null);
                        Singles singles = Singles.INSTANCE;
                        // The combined value is true only when all three saves report true.
                        Function3<Boolean, Boolean, Boolean, Boolean> zipper = (categorySuccess, shipSuccess, timeRangeSuccess) -> {
                            boolean succeeded;
                            if (categorySuccess && shipSuccess && timeRangeSuccess) {
                                succeeded = true;
                            } else {
                                succeeded = false;
                            }
                            return succeeded;
                        };
                        // zip waits for all three saves, and if any of them errors, zip errors and
                        // updateEnv is not called. Once all three emit, updateEnv runs whatever
                        // the combined value is, and its Boolean becomes the migration's result.
                        return Single.zip(t1, t2, t3, zipper)
                                .flatMap(allSucceeded -> keyValueRepository.updateEnv());
                    }

                });
    }

}
