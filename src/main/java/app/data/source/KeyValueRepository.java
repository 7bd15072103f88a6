package app.data.source;

import io.reactivex.Single;

/**
 * NotificationSettingsMigratorImpl reads observeEnvLoaded() first and finishes with updateEnv().
 */
public interface KeyValueRepository {

    /**
     * @return a Single that emits whether the env settings have been loaded.
     */
    Single<Boolean> observeEnvLoaded();

    /**
     * @return a Single that emits true if the env settings were successfully updated and false otherwise.
     */
    Single<Boolean> updateEnv();
}
