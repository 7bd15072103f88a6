/*
 * Applies the push switch by handing isEnabled straight to
 * PushNotificationRepository.setPushEnabled and returning its Observable unchanged. The only state
 * kept is the repository reference given at construction.
 */
package app.analytics.notifications;

import app.data.source.PushNotificationRepository;

import io.reactivex.Observable;

public final class PushNotificationEnabledUseCaseImpl implements PushNotificationEnabledUseCase {

    private final PushNotificationRepository pushNotificationRepository;

    public PushNotificationEnabledUseCaseImpl(
            PushNotificationRepository pushNotificationRepository
    ) {
        this.pushNotificationRepository = pushNotificationRepository;
    }

    @Override
    public Observable<Boolean> execute(boolean isEnabled) {
        return pushNotificationRepository.setPushEnabled(isEnabled);
    }
}
