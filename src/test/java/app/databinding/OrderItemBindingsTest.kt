/*
 * These tests inflate order-history layouts with data binding under Robolectric and check the text
 * and visibility that the binding expressions produce. Most tests set a binding variable, call
 * executePendingBindings so the expressions run at once, and then read the views. The progress
 * test instead changes an observable state and idles the main looper, because that change reaches
 * the view only through a posted rebind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.domain.model.Order
import com.elvirel.monotarobasket.domain.model.OrderAddress
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus
import com.elvirel.monotarobasket.domain.model.OrderPayment
import com.elvirel.monotarobasket.presentation.common.progress.ProgressState
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderTotals
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductPriceItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OrderItemBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun itemsTabHeaderShowsTheOrderTotalsThroughItsIncludedLayout() {
        // The header is an included layout reached through headerBinding, and it takes its values
        // from the outer binding's orderInfo.
        val binding = FragmentOrderItemListBinding.inflate(inflater, null, false)
        // The header shows only the total 12000 and the tax 1090; the other arguments just
        // complete the constructor.
        val order = Order(1, "R-100", Date(), "", OrderDeliveryStatus.Shipped, "", "", 12000, 1090, 0, "u1", "山田",
            0, OrderPayment(1, "請求書"), OrderAddress("1000001", 0, "東京都", "", "山田"), emptyList(), emptyList())
        // bindOrder copies the values to show from the order into the totals object.
        binding.orderInfo = OrderTotals().apply { bindOrder(order) }
        binding.executePendingBindings()

        // Amounts are grouped by thousands with the yen sign after them, so 12000 shows as 12,000円
        // and 1090 appears as 1,090円 inside the tax wording.
        assertEquals("12,000円", binding.headerBinding.totalAmount.text.toString())
        assertEquals("（うち消費税 1,090円）", binding.headerBinding.taxAmount.text.toString())
    }

    @Test
    fun priceRowShowsStatusAndAmountsAndBlanksMissingValues() {
        // The row is inflated as a plain view first, and bind then attaches a binding to that
        // existing view.
        val row = inflater.inflate(R.layout.view_order_item_price_item, null)
        val binding = DataBindingUtil.bind<OrderDetailBinding>(row)!!
        binding.detail = ProductPriceItem().apply {
            // PartlyShipped shows as 分納. Amount 3000 and unit price 1500 are formatted with
            // grouping, the quantity 2 appears in amountText, and the tax is never set.
            deliveryStatus = OrderDeliveryStatus.PartlyShipped
            amount = 3000
            unitPrice = 1500
            quantity = 2
        }
        binding.executePendingBindings()

        assertEquals("分納", binding.typeText.text.toString())
        assertEquals("3,000円", binding.totalText.text.toString())
        assertEquals("単価 1,500円", binding.unitPriceText.text.toString())
        assertEquals("数量 2", binding.amountText.text.toString())
        // An unset tax shows as empty text rather than a zero amount.
        assertEquals("", binding.taxText.text.toString())
    }

    @Test
    fun progressOverlayFollowsItsObservedState() {
        val binding = DataBindingUtil.inflate<ProgressStateBinding>(inflater, R.layout.view_progress, null, false)
        val state = ProgressState()
        binding.state = state
        binding.executePendingBindings()
        // A new ProgressState starts hidden.
        assertEquals(View.GONE, binding.root.visibility)

        state.show()
        // The visibility change reaches the view only after the looper runs the pending rebind.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.root.visibility)

        state.hide()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.root.visibility)
    }
}
