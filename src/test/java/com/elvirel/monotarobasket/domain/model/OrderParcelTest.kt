/*
 * Checks that an Order survives a round trip: written into a Bundle, flattened into a Parcel and
 * read back, it must still be equal. The Order holds nested deliveries, ship details, products and
 * partial deliveries. Helper functions build those parts with a mix of set and null fields, so the
 * round trip covers present and absent values at each level. The final assertEquals relies on the
 * model types' equals.
 */
package com.elvirel.monotarobasket.domain.model

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OrderParcelTest {
    /**
     * The total is unit times quantity, or null when either is null: price(500, 3) gives a total
     * of 1500, and price(500, null) gives null.
     */
    private fun price(unit: Int?, qty: Int?) = OrderPrice(unit, qty, if (unit == null || qty == null) null else unit * qty, null)

    /**
     * no drives several fields. partial(3, …) gives the number 3, 3 % 2 = 1, "S3" and a price
     * quantity of 3. A null no leaves the number, the remainder and the quantity null, while the
     * text fields contain "null".
     */
    private fun partial(no: Int?, status: OrderDeliveryStatus?, date: Date?) = OrderPartialDelivery(
        status, date, null, date, no, OrderDetailType.Product, no?.rem(2), "S$no",
        URL("https://www.shop.example/s/$no"), price(500, no))

    /**
     * Only product 1 gets 111 and 1 in those two places; any other number gets null there. The
     * same image URL, possibly null, fills two fields.
     */
    private fun product(no: Int, partials: List<OrderPartialDelivery>, image: URL?) = OrderProduct(
        no, OrderDetailType.Product, if (no == 1) 111 else null, image, "品$no", "C$no", image, "", "M", "N$no",
        "1個", "", 1, 0, 0, if (no == 1) 1 else null, partials)

    private fun shipDetail(code: Int, status: ShipDeliveryStatus?) = OrderShipDetail(
        "運送$code", code, "INV-$code", listOf(OrderDeliveryItem("品1", "2"), OrderDeliveryItem("品2", "1")),
        status, URL("https://t.example/$code"), null)

    @Test
    fun orderWithNestedDeliveriesAndProductsSurvivesAParcelRoundTrip() {
        // A fixed timestamp keeps the test independent of the current clock.
        val day = Date(1_763_600_000_000)
        val order = Order(
            1002, "RO-1002", day, "PO-7", OrderDeliveryStatus.PartlyShipped, "山田", "", 3300, 300, 1,
            "u1", "山田太郎", 0, OrderPayment(1, "請求書払い"), OrderAddress("100-0001", 0, "東京都", "2F", "テスト商店"),
            listOf(
                OrderDelivery(day, listOf(shipDetail(1, ShipDeliveryStatus(DeliveryStatusCode.DeliveryFromShop, "配達中", day)), shipDetail(2, null))),
                OrderDelivery(null, listOf(shipDetail(3, ShipDeliveryStatus(DeliveryStatusCode.None, "", null))))),
            listOf(
                product(1, listOf(partial(1, OrderDeliveryStatus.Shipped, day), partial(null, null, null)), URL("https://www.shop.example/i/1.jpg")),
                product(2, listOf(partial(3, OrderDeliveryStatus.Accept, null)), null)))

        // as the detail tabs hand it over: in fragment arguments
        val parcel = Parcel.obtain()
        // The whole Bundle is written, rather than the Order alone, to match how fragment
        // arguments are stored.
        Bundle().apply { putParcelable("order", order) }.writeToParcel(parcel, 0)
        // Rewinds to the start before reading; without this, createFromParcel would read from the
        // end of the written data.
        parcel.setDataPosition(0)
        // A Bundle read from a Parcel needs a class loader that can find Order before it can
        // unparcel the value.
        val back = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Order::class.java.classLoader }
        // The untyped getParcelable is deprecated on newer API levels; the warning is suppressed
        // for this one call.
        @Suppress("DEPRECATION")
        assertEquals(order, back.getParcelable<Order>("order"))
        // Returns the Parcel to the pool; it must not be used after this.
        parcel.recycle()
    }
}
