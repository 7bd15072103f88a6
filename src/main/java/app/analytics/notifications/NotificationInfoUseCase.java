/*
 * Builds a NotificationInfo from the push permission check and, when permission is granted, from
 * the user's notification settings. The permission Observable is turned into a Single, so it must
 * emit exactly one value. That value is mapped to an info object with an empty channel list, which
 * is returned at once. A second subscription, started inside the map and not tied to the returned
 * Single, later adds channel strings to that same list, so entries may appear after a caller has
 * first read the info.
 */
package app.analytics.notifications;

import app.data.source.NotificationCategoryRepository;
import app.data.source.PushNotificationCheckRepository;
import app.core.usecase.NoParams;
import app.core.usecase.UseCase;
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationInfo;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Unit;

import java.util.ArrayList;

public final class NotificationInfoUseCase extends UseCase<NoParams, NotificationInfo> {
    private final PushNotificationCheckRepository pushNotificationCheckRepository;
    private final NotificationCategoryRepository userNotificationSettingRepository;

    public NotificationInfoUseCase(PushNotificationCheckRepository pushNotificationCheckRepository, NotificationCategoryRepository userNotificationSettingRepository) {
        this.pushNotificationCheckRepository = pushNotificationCheckRepository;
        this.userNotificationSettingRepository = userNotificationSettingRepository;
    }

    /**
     * The params argument is not read; the result depends only on the two repositories.
     */
    public Single<NotificationInfo> getNotificationInfo(NoParams params) {
        // fromObservable errors with NoSuchElementException if the check completes empty, and with
        // IllegalArgumentException if it emits more than one value.
        Single<NotificationInfo> s = Single.fromObservable(this.pushNotificationCheckRepository.observeNotificationCheck()).map(new Function<Boolean, NotificationInfo>() {
            @Override
            public NotificationInfo apply(Boolean hasPermission) {
                // The channel list starts empty and stays empty when permission is false.
                NotificationInfo info = new NotificationInfo(hasPermission.booleanValue(), new ArrayList<>());
                if (hasPermission) {
                    // Fills the channels of the returned info once the settings arrive
                    userNotificationSettingRepository.getUserNotificationSettings().map(new Function<UserNotificationSettings, Unit>() {
                        @Override
                        public Unit apply(UserNotificationSettings notificationSettings) {
                            // Ship channels are added first, in the order the settings list them.
                            for (NotificationSubscriptionShipChannel channel : notificationSettings.getShipChannels()) {
                                info.getChannels().add(channel.getValue());
                            }
                            // Only with the All channel are the private-brand value and the
                            // category channels added, one string per category, made as "c-" plus
                            // its code; a category with code 12 gives "c-12".
                            if (notificationSettings.getChannels().contains(NotificationSubscriptionChannel.All)) {
                                info.getChannels().add(NotificationSubscriptionChannel.PrivateBrand.getValue());
                                for (NotificationCategorySale sale : notificationSettings.getCategories()) {
                                    info.getChannels().add("c-" + sale.getCode());
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }).subscribe();
                }
                return info;
            }
        });
        return s;
    }
}
