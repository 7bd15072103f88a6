/*
 * Plain JUnit tests for the Moshi instance from MoshiProvider. They parse JSON fixtures under
 * /json on the test classpath into the order history list and order detail entities. The tests
 * check nested lists, dates turned into java.util.Date, optional keys that are absent and read as
 * null, and the error raised when a required key is missing. Expected dates come from the date
 * helper in the default time zone, so they compare equal only when parsed dates are read in that
 * same zone.
 */
package com.elvirel.monotarobasket.infrastructure.common

import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryDetailResultEntity
import com.elvirel.monotarobasket.infrastructure.api.entity.OrderHistoryResultEntity
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.Calendar
import java.util.Date

class MoshiProviderTest {
    private val moshi = MoshiProvider().provideMoshi()

    /**
     * Reads a fixture from the classpath; the !! fails the test at once if the file is missing.
     */
    private fun json(name: String) = javaClass.getResource("/json/$name")!!.readText()

    /**
     * m is 1-based as dates are written, while Calendar months are 0-based, hence m - 1. clear()
     * zeroes seconds and milliseconds, so date(2026, 11, 20, 10, 15) is 20 November 2026 at
     * 10:15:00.000 local time.
     */
    private fun date(y: Int, m: Int, d: Int, h: Int = 0, min: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, min) }.time

    @Test
    fun orderHistoryListParses() {
        val list = moshi.adapter(OrderHistoryResultEntity::class.java).fromJson(json("order_history.json"))!!.result
        assertEquals(12, list.orderHit)
        // The parsed list keeps the fixture's order.
        assertEquals(listOf(1002, 1001), list.orderHistoryList.map { it.recvOrderNo })
        assertEquals(date(2026, 11, 20, 10, 15), list.orderHistoryList[0].recvOrderDate)
        assertEquals("RO-1002", list.orderHistoryList[0].roFormNo)
        // absent optional keys stay null
        assertNull(list.orderHistoryList[1].recvOrderDate)
        assertNull(list.orderHistoryList[1].deliveryStatus)
    }

    @Test
    fun orderDetailParsesShipsDetailsAndPartialDeliveries() {
        val order = moshi.adapter(OrderHistoryDetailResultEntity::class.java).fromJson(json("order_detail.json"))!!.result.single()
        assertEquals(date(2026, 11, 20, 10, 15), order.recvOrderDate)
        // A ship entry without a confirm day maps to null instead of failing the parse.
        assertEquals(listOf(date(2026, 11, 21), null), order.shipList.map { it.shipConfirmDay })
        assertEquals(listOf("INV-1", "INV-2"), order.shipList.flatMap { it.shipDetail }.map { it.shipInvoiceNo })
        assertEquals(listOf("2", "1"), order.shipList[0].shipDetail[0].productList.map { it.quantity })
        assertEquals(listOf("軍手", "脚立"), order.detailList.map { it.productName })
        assertNull(order.detailList[1].elvirelNo)
        val bunnos = order.detailList[0].bunnoInfo
        assertEquals(listOf("1", "2"), bunnos.map { it.recvBunnoNo })
        assertEquals(date(2026, 11, 21, 9, 0), bunnos[0].deliverySituationDate)
        assertNull(bunnos[1].shipConfirm)
        assertEquals("1000", bunnos[0].price.amount)
        assertEquals(date(2026, 11, 22), order.detailList[1].bunnoInfo[0].shipClosingDate)
    }

    @Test
    fun missingRequiredKeyFailsWithTheAdaptersMessage() {
        try {
            // Removes the order_hit key, with its leading comma and space, from the fixture text.
            // This only takes effect if the fixture spells the key exactly so; otherwise the JSON
            // is unchanged and fail() is reached.
            moshi.adapter(OrderHistoryResultEntity::class.java).fromJson(json("order_history.json").replace(", \"order_hit\": 12", ""))
            fail()
        } catch (e: JsonDataException) {
            // Passing the message as the assertion text shows it when the check fails.
            assertTrue(e.message, e.message!!.contains("order_hit"))
        }
    }
}
