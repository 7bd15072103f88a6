/*
 * Tests of an order's detail, run against the `StandInShop` server. `fetch` asks the view model
 * for order `RO0005505` and waits for it. The order is then fed to the builders behind each tab:
 * `OrderDetailRowBuilder` for item rows, `OrderTotals` for the header totals, `SummaryBuilder` for
 * the summary, and `ShipDetailItemMapper` with `ShipDetailViewModel` for shipments. Tab selection
 * is checked through the bound radio tabs, and row content through bound item layouts.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.analytics.notifications.CopyTextToClipboardUseCase
import app.analytics.notifications.CurrentOrderSourceImpl
import app.analytics.notifications.OrderSourceImpl
import app.databinding.FragmentOrderShipListBinding
import app.databinding.OrderDetailItemBinding2
import app.databinding.OrderHistoryDetailBinding
import app.databinding.OrderHistoryDetailItemBinding
import app.orderhistory.model.OrderHistoryDetailArguments
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.domain.model.Order
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderDetailRowBuilder
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductItem
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductPriceItem
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.HeaderItem
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailItem
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailItemMapper
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailViewModel
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentItem
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.SummaryBuilder
import com.elvirel.monotarobasket.testing.StandInShop
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An order's detail fed by the stand-in shop server: its tabs and the rows of each tab. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryDetailViewModelTest {
    /**
     * Each test instance gets a fresh shop, stopped in `tearDown`.
     */
    private val shop = StandInShop()
    private val inflater = LayoutInflater.from(shop.context)
    private val viewModel = OrderHistoryDetailViewModel(
        CompositeDisposable(), OrderSourceImpl(shop.repository), CurrentOrderSourceImpl(shop.repository), shop.userStatus, shop.tracker
    )

    @After
    fun tearDown() = shop.stop()

    /**
     * Subscribes to the detail request and waits until it has produced an order. The `!!` is
     * reached only after the wait.
     */
    private fun fetch(roFormNo: String): Order {
        var order: Order? = null
        viewModel.fetchOrderHistoryDetail(OrderHistoryDetailArguments(roFormNo)).subscribe { detail -> order = detail.order }
        shop.await { order != null }
        return order!!
    }

    @Test
    fun tabsAndTheRowsOfItemsAndSummary() {
        // The view model is set on the binding before the fetch, so the tabs are bound to it from
        // the start.
        val binding = OrderHistoryDetailBinding.inflate(inflater, null, false)
        binding.viewModel = viewModel
        val order = fetch("RO0005505")

        // each flag reaches its own tab: info is the third, the items the second
        viewModel.setInfoSelected(true)
        // Pushes the new flag into the tab views at once, without waiting for the next frame.
        binding.executePendingBindings()
        assertTrue(binding.thirdTab.isChecked)
        assertFalse(binding.secondTab.isChecked)
        // Choosing the first tab clears the others, so exactly one of the three is checked.
        viewModel.onShipClick(binding.firstTab)
        binding.executePendingBindings()
        assertEquals(listOf(true, false, false), listOf(binding.firstTab, binding.secondTab, binding.thirdTab).map { it.isChecked })

        // items: a product row, then its price row; the header carries the totals
        val rows = OrderDetailRowBuilder(shop.tracker).buildRows(order)
        val product = rows[0] as ProductItem
        val row = DataBindingUtil.bind<OrderDetailItemBinding2>(inflater.inflate(R.layout.view_order_item_product_item, null))!!
        row.item = product
        row.executePendingBindings()
        assertEquals("作業用手袋 Lサイズ (10双)", row.productNameText.text.toString())
        assertEquals("手袋製作所", row.makerNameText.text.toString())
        // The unit price 450 times the quantity 2 gives the amount 900.
        assertEquals(listOf(450, 2, 900), (rows[1] as ProductPriceItem).let { listOf(it.unitPrice, it.quantity, it.amount) })
        // This order yields four rows in all.
        assertEquals(4, rows.size)
        // `bindOrder` fills the totals from the order: a total of 1800, with tax of 180.
        val totals = OrderTotals().apply { bindOrder(order) }
        assertEquals(1800 to 180, totals.totalAmount to totals.totalTax)

        // summary: titles, each followed by the order's value
        val values = SummaryBuilder().buildSummary(order).filterIsInstance<ContentItem>().map { it.content }
        assertEquals("〒530-0001\n大阪府大阪市北区梅田1-1-1\nサンプルビル2階\n株式会社サンプル工業\n山田 太郎", values[0])
        // Entries 2 to 4 of the summary values are the payment method, the account with the user's
        // name, and the purchase order number. Entry 1 is not checked.
        assertEquals(listOf("クレジットカード", "user001/山田 太郎", "PO-0006"), values.subList(2, 5))
    }

    @Test
    fun shipmentRowsShowTheCompaniesAndTheirTrackingStatus() {
        val order = fetch("RO0005505")
        // The clipboard use case always succeeds here, so no clipboard is touched.
        val shipments = ShipDetailViewModel(CompositeDisposable(), CopyTextToClipboardUseCase { Single.just(true) })
        val list = FragmentOrderShipListBinding.inflate(inflater, null, false)
        list.shipItem = shipments
        // Taken before `setItems`, so the later size check only passes if `setItems` fills this
        // same list in place.
        val rows = shipments.items // the list the tab's adapter is built on
        shipments.setItems(ShipDetailItemMapper().buildItems(order, shop.context))
        list.executePendingBindings()
        // Two deliveries of three rows each, plus the footer: 2 × 3 + 1 = 7.
        assertEquals(7, rows.size) // per delivery: date, company, product; then the footer
        assertEquals(View.GONE, (list.root as android.view.ViewGroup).getChildAt(0).visibility) // no "no shipments" message
        // The first row is the header row, ahead of the first delivery's rows.
        assertTrue(rows[0] is HeaderItem)

        val companies = rows.filterIsInstance<ShipDetailItem>()
        assertEquals(listOf("配送会社A", "配送会社B"), companies.map { it.delivererName })
        // A company row shows the company, the tracking number, the delivery status and a link to
        // the inquiry page.
        val row = DataBindingUtil.bind<OrderHistoryDetailItemBinding>(inflater.inflate(R.layout.view_order_ship_delivery_company, null))!!
        row.viewModel = companies[0]
        row.executePendingBindings()
        assertEquals("配送会社A", row.delivererText.text.toString())
        assertEquals("404444", row.shipNoText.text.toString())
        // Only the start of the status text is checked, since more text follows the delivered
        // status.
        assertTrue(row.quantityText.text.toString().startsWith("配達完了"))
        assertEquals("お問い合わせページを開く", row.productText.text.toString())
    }
}
