/*
 * Maps the push time-range and category-sale masters to domain lists; a null input list gives an
 * empty result.
 */
package app.data.api.mapper

import app.data.util.UrlUtil
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange
import com.elvirel.monotarobasket.infrastructure.api.entity.CategorySaleEntity
import com.elvirel.monotarobasket.infrastructure.api.entity.PushTimeRangeEntity

/**
 * Masters of the notification settings: entries flagged invalid are left out, the rest come in
 * display order.
 */
class NotificationMapper {
    /**
     * Only invalid == 0 is kept, so any other value drops the entry. sortedBy is stable, so
     * entries with equal displayOrder keep the order they arrived in.
     */
    fun toNotificationTimeRanges(entities: List<PushTimeRangeEntity>?): List<NotificationTimeRange> =
        entities.orEmpty().filter { it.invalid == 0 }.sortedBy { it.displayOrder }
            .map { NotificationTimeRange(it.code, it.name) }

    /**
     * imageUrl passes through UrlUtil.toUrl, so a blank or malformed image address yields a null
     * URL instead of failing the whole list.
     */
    fun toNotificationCategorySales(entities: List<CategorySaleEntity>?): List<NotificationCategorySale> =
        entities.orEmpty().filter { it.invalid == 0 }.sortedBy { it.displayOrder }
            .map { NotificationCategorySale(it.code, it.name, UrlUtil.toUrl(it.imageUrl)) }
}
