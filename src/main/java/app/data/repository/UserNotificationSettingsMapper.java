/*
 * Turns a string map of stored settings into UserNotificationSettings. It reads three keys: the
 * ship channel list, a category list holding both subscription-channel tokens and numeric category
 * ids, and the push time range code. A missing key yields an empty list, and a missing or empty
 * time range code falls back to "timeRange001".
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class UserNotificationSettingsMapper {
    public UserNotificationSettingsMapper() {
    }

    public final UserNotificationSettings parseSettings(Map<String, String> map) {
        ArrayList shipChannels;
        ArrayList categorySales;
        String shipValue = map.get(NotificationSettingKey.NotificationSettingShip.getValue());
        List subscriptionChannels = null;
        if (shipValue != null) {
            // The value is split on every comma with no limit, so "a,b" gives two entries. An
            // empty string still gives one empty entry, which is passed to typeOf.
            List shipEntries = StringsKt.split(shipValue, new String[]{","}, false, 0);
            ArrayList parsedShipChannels = new ArrayList(CollectionsKt.collectionSizeOrDefault(shipEntries, 10));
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
            List categoryEntries = StringsKt.split(categoryValue, new String[]{","}, false, 0);
            ArrayList filteredEntries = new ArrayList();
            for (Object entry : categoryEntries) {
                String value = (String) entry;
                // Only entries equal to the PrivateBrand or All value strings count as channels.
                if (Intrinsics.areEqual(value, NotificationSubscriptionChannel.PrivateBrand.getValue()) || Intrinsics.areEqual(value, NotificationSubscriptionChannel.All.getValue())) {
                    filteredEntries.add(entry);
                }
            }
            ArrayList parsedChannels = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredEntries, 10));
            Iterator channelIterator = filteredEntries.iterator();
            while (channelIterator.hasNext()) {
                parsedChannels.add(NotificationSubscriptionChannel.Companion.typeOf((String) channelIterator.next()));
            }
            channelEntries = filteredEntries;
            subscriptionChannels = parsedChannels;
            // minus drops every occurrence of the channel entries. Entries [All's value, "12",
            // "34"] give one channel and category sales 12 and 34.
            List categoryIds = CollectionsKt.minus(categoryEntries, channelEntries);
            categorySales = new ArrayList(CollectionsKt.collectionSizeOrDefault(categoryIds, 10));
            Iterator categoryIterator = categoryIds.iterator();
            while (categoryIterator.hasNext()) {
                // parseInt throws NumberFormatException on any leftover entry that is not an
                // integer, including the empty entry from an empty value or a trailing comma.
                categorySales.add(new NotificationCategorySale(Integer.parseInt((String) categoryIterator.next()), null, null));
            }
        } else {
            categorySales = null;
        }
        String timeRangeCode = map.get(NotificationSettingKey.NotificationSettingPushTimeRangeCode.getValue());
        if (timeRangeCode == null) {
            // A missing code is treated like an empty one, so both fall back to the default range
            // below.
            timeRangeCode = "";
        }
        // Arguments go in the order channels, ship channels, time range, category sales. Each list
        // left null because its key was absent becomes an empty list, and the time range label is
        // always empty.
        return new UserNotificationSettings(subscriptionChannels == null ? CollectionsKt.emptyList() : subscriptionChannels, shipChannels == null ? CollectionsKt.emptyList() : shipChannels, timeRangeCode.length() == 0 ? new NotificationTimeRange("timeRange001", "") : new NotificationTimeRange(timeRangeCode, ""), categorySales == null ? CollectionsKt.emptyList() : categorySales);
    }
}
