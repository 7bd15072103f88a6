package app.data.repository;

import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds notification settings from stored strings. A missing key yields an empty list, or the
 * default time range.
 */
final class UserNotificationSettingsMapper {
    public UserNotificationSettingsMapper() {
    }

    public final UserNotificationSettings parseSettings(Map<String, String> map) {
        ArrayList shipChannels;
        ArrayList categorySales;
        String shipValue = map.get(NotificationSettingKey.NotificationSettingShip.getValue());
        List subscriptionChannels = null;
        if (shipValue != null) {
            List shipEntries = kotlin.l0.j_2.c0(shipValue, new String[]{","}, false, 0, 6, null);
            ArrayList parsedShipChannels = new ArrayList(kotlin.b0.k_2.o(shipEntries, 10));
            Iterator shipIterator = shipEntries.iterator();
            while (shipIterator.hasNext()) {
                parsedShipChannels.add(NotificationSubscriptionShipChannel.Companion.typeOf((String) shipIterator.next()));
            }
            shipChannels = parsedShipChannels;
        } else {
            shipChannels = null;
        }
        String categoryValue = map.get(NotificationSettingKey.NotificationSettingCategory.getValue());
        ArrayList channelEntries = null;
        if (categoryValue != null) {
            // Channel entries share this list with category ids; the rest are parsed as ids.
            List categoryEntries = kotlin.l0.j_2.c0(categoryValue, new String[]{","}, false, 0, 6, null);
            ArrayList filteredEntries = new ArrayList();
            for (Object entry : categoryEntries) {
                String value = (String) entry;
                // Only the PrivateBrand and All values count as subscription channels.
                if (kotlin.g0.d.k_2.a(value, NotificationSubscriptionChannel.PrivateBrand.getValue()) || kotlin.g0.d.k_2.a(value, NotificationSubscriptionChannel.All.getValue())) {
                    filteredEntries.add(entry);
                }
            }
            ArrayList parsedChannels = new ArrayList(kotlin.b0.k_2.o(filteredEntries, 10));
            Iterator channelIterator = filteredEntries.iterator();
            while (channelIterator.hasNext()) {
                parsedChannels.add(NotificationSubscriptionChannel.Companion.typeOf((String) channelIterator.next()));
            }
            channelEntries = filteredEntries;
            subscriptionChannels = parsedChannels;
            List categoryIds = kotlin.b0.k_2.e0(categoryEntries, channelEntries);
            categorySales = new ArrayList(kotlin.b0.k_2.o(categoryIds, 10));
            Iterator categoryIterator = categoryIds.iterator();
            while (categoryIterator.hasNext()) {
                // Every other entry must be a decimal integer. Integer.parseInt throws
                // NumberFormatException otherwise, including for an empty entry.
                categorySales.add(new NotificationCategorySale(Integer.parseInt((String) categoryIterator.next()), null, null, 6, null));
            }
        } else {
            categorySales = null;
        }
        String timeRangeCode = map.get(NotificationSettingKey.NotificationSettingPushTimeRangeCode.getValue());
        if (timeRangeCode == null) {
            // A missing code is treated the same as an empty one.
            timeRangeCode = "";
        }
        // An empty code falls back to "timeRange001".
        return new UserNotificationSettings(subscriptionChannels == null ? kotlin.b0.k_2.e() : subscriptionChannels, shipChannels == null ? kotlin.b0.k_2.e() : shipChannels, timeRangeCode.length() == 0 ? new NotificationTimeRange("timeRange001", null, 2, null) : new NotificationTimeRange(timeRangeCode, null, 2, null), categorySales == null ? kotlin.b0.k_2.e() : categorySales);
    }
}
