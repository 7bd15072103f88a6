/*
 * Builds the notification settings model by pairing the master list of available options with the
 * user's stored choices. getNotificationSettings zips the master Single from AppInfoSource with
 * the user-settings Single from the data repository, and the zipper turns the two into four maps,
 * each keyed by option with a Boolean for whether the user has it selected. Channels and ship
 * channels are taken from their enum constants, while time ranges and sale categories come from
 * the master, so the master decides which of those two appear. Nothing is cached; each call builds
 * a new zipped Single.
 */
package app.analytics.notifications;

import app.data.repository.NotificationSettingsDataRepository;
import app.data.source.AppInfoSource;
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSettings;
import com.elvirel.monotarobasket.domain.model.NotificationSettingsMaster;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class NotificationSettingsFacade implements NotificationSettingsSource {
    /**
     * Supplies the master list of notification options (time ranges and sale categories).
     */
    private final AppInfoSource masterRepository;
    /**
     * Supplies the user's saved notification choices.
     */
    private final NotificationSettingsDataRepository dataStore;

    public NotificationSettingsFacade(
            AppInfoSource pushNotificationSettingsMasterRepository,
            NotificationSettingsDataRepository dataStoreDataSource
    ) {
        masterRepository = pushNotificationSettingsMasterRepository;
        dataStore = dataStoreDataSource;
    }

    /**
     * Combines the settings master with the user's settings into maps of every option
     * and whether the user has it selected.
     */
    public static final class NotificationSettingsZipper implements BiFunction<NotificationSettingsMaster, UserNotificationSettings, NotificationSettings> {
        NotificationSettingsZipper() {
        }

        @Override // io.reactivex.functions.BiFunction
        public NotificationSettings apply(NotificationSettingsMaster masterSettings, UserNotificationSettings userSettings) {
            // Collects the user's category codes first, because master categories are matched by
            // code rather than by object equality; categories is sized up front, with 10 used only
            // when its size is unknown.
            Iterable categories = userSettings.getCategories();
            ArrayList userCategoryCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
            Iterator iterator = categories.iterator();
            while (iterator.hasNext()) {
                userCategoryCodes.add(((NotificationCategorySale) iterator.next()).getCode());
            }
            // Every enum constant gets an entry, true only if the user's channel collection
            // contains it, so an empty user list yields a full map of false values rather than a
            // smaller map.
            NotificationSubscriptionChannel[] channelValues = NotificationSubscriptionChannel.values();
            ArrayList channelPairs = new ArrayList(channelValues.length);
            for (NotificationSubscriptionChannel notificationSubscriptionChannel : channelValues) {
                channelPairs.add(TuplesKt.to(notificationSubscriptionChannel, Boolean.valueOf(userSettings.getChannels().contains(notificationSubscriptionChannel))));
            }
            Map channelMap = MapsKt.toMap(channelPairs);
            // Same scheme for ship channels: one entry per constant, true when the user's ship
            // channels contain it.
            NotificationSubscriptionShipChannel[] shipChannelValues = NotificationSubscriptionShipChannel.values();
            ArrayList shipChannelPairs = new ArrayList(shipChannelValues.length);
            for (NotificationSubscriptionShipChannel notificationSubscriptionShipChannel : shipChannelValues) {
                shipChannelPairs.add(TuplesKt.to(notificationSubscriptionShipChannel, Boolean.valueOf(userSettings.getShipChannels().contains(notificationSubscriptionShipChannel))));
            }
            Map shipChannelMap = MapsKt.toMap(shipChannelPairs);
            // Each master time range is marked true when its code equals the user's time range
            // code; if no master code matches, every entry is false. areEqual compares the codes
            // without throwing on null.
            Iterable<NotificationTimeRange> timeRanges = masterSettings.getTimeRanges();
            ArrayList timeRangePairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(timeRanges, 10));
            for (NotificationTimeRange notificationTimeRange : timeRanges) {
                timeRangePairs.add(TuplesKt.to(notificationTimeRange, Boolean.valueOf(Intrinsics.areEqual(notificationTimeRange.getCode(), userSettings.getTimeRange().getCode()))));
            }
            Map timeRangeMap = MapsKt.toMap(timeRangePairs);
            // The master categories supply the keys, so a user category whose code is absent from
            // the master is dropped. Example: master A, B, C and user codes [B] give A=false,
            // B=true, C=false.
            Iterable<NotificationCategorySale> masterCategories = masterSettings.getCategories();
            ArrayList categoryPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(masterCategories, 10));
            for (NotificationCategorySale notificationCategorySale : masterCategories) {
                categoryPairs.add(TuplesKt.to(notificationCategorySale, Boolean.valueOf(userCategoryCodes.contains(notificationCategorySale.getCode()))));
            }
            // toMap keeps the order in which pairs were added (enum declaration order or master
            // order); if two keys are equal, the later pair's value wins and the map has fewer
            // entries than its source.
            return new NotificationSettings(channelMap, shipChannelMap, timeRangeMap, MapsKt.toMap(categoryPairs));
        }
    }

    @Override // app.analytics.notifications.NotificationSettingsSource
    public Single<NotificationSettings> getNotificationSettings() {
        // Single.zip subscribes to both sources and runs the zipper once both succeed; if either
        // fails, the result fails with that error and the zipper never runs.
        Single<NotificationSettings> zipped = Single.zip(this.masterRepository.getNotificationSettingsMaster(), this.dataStore.getUserNotificationSettings(), new NotificationSettingsZipper());
        return zipped;
    }
}
