/*
 * These tests run the repository against the shop server from StandInShop and check how its
 * answers become domain objects and errors. The StandInShop instance owns both the server and the
 * repository, and tearDown stops it after each test. Each Single is blocked on for its value.
 * error() turns a failed Single into the exception it carried, undoing the plain RuntimeException
 * wrapper that RxJava's blockingGet puts around checked exceptions.
 */
package app.data.repository

import app.biometric.error.ApiException
import app.biometric.error.UriException
import app.data.util.VersionUtil
import com.elvirel.monotarobasket.domain.model.DeliveryStatusCode
import com.elvirel.monotarobasket.domain.model.DeviceToken
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings
import com.elvirel.monotarobasket.testing.StandInShop
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ElvirelRepository against the stand-in shop server, with the clients built by NetworkModule. */
@RunWith(RobolectricTestRunner::class)
class ElvirelRepositoryTest {
    private val shop = StandInShop()
    private val server = shop.server
    private val repository = shop.repository

    @After
    fun tearDown() = shop.stop()

    /**
     * Only the exact RuntimeException class is unwrapped to its cause, so subclasses such as
     * IllegalArgumentException come back unchanged.
     */
    private fun Single<*>.error(): Throwable = try {
        blockingGet()
        // AssertionError is an Error, not a RuntimeException, so the catch below does not swallow
        // it and a Single that succeeds fails the test.
        throw AssertionError("no error")
    } catch (e: RuntimeException) {
        e.cause?.takeIf { e.javaClass == RuntimeException::class.java } ?: e
    }

    @Test
    fun orderHistoryPagesComeNewestFirst() {
        val first = repository.getOrderHistory(1).blockingGet()
        val second = repository.getOrderHistory(2).blockingGet()
        // Page 1 holds 10 of the 12 hits, page 2 holds the remaining 2, and page 3 is empty.
        assertEquals(10, first.orderCount)
        assertEquals(12, first.orderHit)
        assertEquals(listOf("RO0005511", "RO0005510"), first.list.take(2).map { it.roFormNo })
        assertEquals(listOf("RO0005501", "RO0005500"), second.list.map { it.roFormNo })
        // Dates across both pages must already run newest first, so the joined list equals its own
        // descending sort.
        val dates = (first.list + second.list).map { it.receiveOrderDate!! }
        assertEquals(dates.sortedDescending(), dates)
        assertEquals(OrderDeliveryStatus.Shipped, second.list[1].deliveryStatus)
        assertEquals(0, repository.getOrderHistory(3).blockingGet().list.size)
    }

    @Test
    fun orderDetailGetsDeliveryCompaniesAndTrackingStatuses() {
        val order = repository.getOrder("RO0005505").blockingGet()
        assertEquals(1200305, order.recvOrderNo)
        assertEquals(listOf("作業用手袋 Lサイズ (10双)", "六角レンチセット 9本組"), order.productList.map { it.productName })
        // The unit price comes from the first partial delivery of the second product.
        assertEquals(900, order.productList[1].orderPartialDeliveryList[0].price.unitPrice)

        // latestOrder is read after getOrder, and the test expects it to describe the order just
        // fetched.
        val tracked = repository.latestOrder.blockingGet()
        // Ship details from all deliveries are flattened in order, and their companies come out as
        // codes 1 and 2.
        val details = tracked.deliveryList.flatMap { it.shipDetailList }
        assertEquals(listOf(1, 2), details.map { it.delivererCode })
        assertEquals("0120-000-001", details[0].inquiryPhoneNo)
        assertNull(details[1].inquiryPhoneNo) // the company has no phone number
        assertTrue(details.all { it.shipDeliveryStatus?.statusCode == DeliveryStatusCode.CompletedFromShop })
        // The tracking URL is the company's base address with the invoice number appended as the
        // no parameter.
        assertEquals("https://tracking.example/1?no=" + details[0].shipInvoiceNo, details[0].inquiryUrl.toString())
    }

    @Test
    fun unknownOrderEndsInUriExceptionButUntrackedShipmentOpens() {
        // The error carries the request URI, so its path tells which API call failed.
        val unknownOrder = repository.getOrder("RO9999999").error() as UriException
        assertEquals("/api/order_history/detail/get", unknownOrder.uri.path) // NavigationController: NotFound
        // shipped only by a company without tracking: its invoice has no status record
        repository.getOrder("RO0005503").blockingGet()
        assertNull(repository.latestOrder.blockingGet().deliveryList.single().shipDetailList.single().shipDeliveryStatus)
    }

    @Test
    fun deviceRegistrationStoresSubscriptions() {
        // Two channels, one ship channel, time range timeRange002 and sale category 12.
        val settings = UserNotificationSettings(
            listOf(NotificationSubscriptionChannel.PrivateBrand, NotificationSubscriptionChannel.All),
            listOf(NotificationSubscriptionShipChannel.ShipNotice),
            NotificationTimeRange("timeRange002", ""),
            listOf(NotificationCategorySale(12, null, null))
        )
        assertTrue(repository.saveUserNotificationSettings(DeviceToken("token-1"), settings).blockingGet())
        val device = server.devices().getValue("token-1")
        // The server stores PB, shipNotice and c-12, so four selections give three entries, and
        // the All channel adds none of its own.
        assertEquals(listOf("PB", "shipNotice", "c-12"), device.subscriptions)
        assertEquals("timeRange002", device.pushTimeRange)
        // The OS type 2 and the app version are filled in by the repository; the settings object
        // carries neither.
        assertEquals(2, device.osType)
        assertEquals("1.0.0", device.appVersion)

        // Deleting keeps the device entry but empties its subscriptions.
        assertTrue(repository.deleteUserNotificationSettings(DeviceToken("token-1")).blockingGet())
        assertEquals(emptyList<String>(), server.devices().getValue("token-1").subscriptions)
    }

    @Test
    fun registrationErrors() {
        // no token: nothing is sent
        assertTrue(repository.deleteUserNotificationSettings(DeviceToken(null)).error() is IllegalArgumentException)
        // Category 999 is not one of the server's categories.
        val unknownCategory = UserNotificationSettings(emptyList(), emptyList(), NotificationTimeRange("timeRange001", ""),
            listOf(NotificationCategorySale(999, null, null)))
        // a 400 answer: ApiException, which NavigationController shows as NetworkError
        assertTrue(repository.saveUserNotificationSettings(DeviceToken("token-2"), unknownCategory).error() is ApiException)
        // Neither failing call left a device on the server.
        assertTrue(server.devices().isEmpty())
    }

    @Test
    fun notificationSettingsMasterDropsInvalidEntriesInDisplayOrder() {
        // The master keeps timeRange001 and timeRange002, and categories 12 then 11. The server's
        // invalid entries are dropped, and the rest keep the server's order rather than code
        // order.
        val master = repository.notificationSettingsMaster.blockingGet()
        assertEquals(listOf("timeRange001", "timeRange002"), master.timeRanges.map { it.code })
        assertEquals(listOf(12, 11), master.categories.map { it.code })
    }

    @Test
    fun couponsComeFromTheFirstPage() {
        // Three coupons come back, and the first one's number is an empty string.
        val coupons = repository.coupons.blockingGet().list
        assertEquals(listOf("CP001", "CP002", "CP003"), coupons.map { it.couponId })
        assertEquals("", coupons[0].elvirelNo)
    }

    @Test
    fun appVersionTableOffersUpdateForTheDeviceOs() {
        // OS 14 maps to app version 6.5.0, and OS 7.1.2 maps to 5.9.0.
        val versions = repository.appVersions.blockingGet()
        val entry = versions.isInRangeOSVersion(VersionUtil.parseVersionParts("14"))!!
        assertEquals(listOf(6, 5, 0), entry.appVersionName)
        // An installed 0.0.0 is older than 6.5.0, so an update is offered with the repository's
        // ignored version codes applied.
        assertTrue(entry.canUpdate(repository.ignoredVersionCodes, listOf(0, 0, 0)))
        assertEquals(listOf(5, 9, 0), versions.isInRangeOSVersion(VersionUtil.parseVersionParts("7.1.2"))!!.appVersionName)
    }
}
