/*
 * Reports the feature as enabled by emitting true at once, reading no setting.
 */
package app.analytics.notifications;

import io.reactivex.Single;

public final class FeatureEnabledUseCaseImpl implements FeatureEnabledUseCase {

    @Override
    public Single<Boolean> execute() {
        // Always enabled
        return Single.just(true);
    }
}
