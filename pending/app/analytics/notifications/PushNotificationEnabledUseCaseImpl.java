package app.analytics.notifications;

import app.data.source.PushNotificationRepository;

import d.a.i_2;

public final class PushNotificationEnabledUseCaseImpl implements PushNotificationEnabledUseCase {

    private final PushNotificationRepository pushNotificationRepository;

    public PushNotificationEnabledUseCaseImpl(
            PushNotificationRepository pushNotificationRepository
    ) {
        this.pushNotificationRepository = pushNotificationRepository;
    }

    @Override
    public i_2<Boolean> execute(boolean isEnabled) {
        // The flag is passed straight through, and the repository's own stream is returned
        // unwrapped.
        return pushNotificationRepository.setPushEnabled(isEnabled);
    }
}
