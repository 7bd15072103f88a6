/*
 * Robolectric test of CouponViewModel wired to a test shop (shop), whose repository, data store,
 * user status and tracker back the coupon source and the web-store readers. The view model loads
 * the list, and a coupon item layout is bound to one item through data binding. Selecting a coupon
 * writes its id into the data store and marks the item; selecting it again clears the choice.
 * Loads run asynchronously, so each step waits with shop.await until the expected state appears.
 */
package com.elvirel.monotarobasket.presentation.coupon

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.analytics.notifications.CouponListSourceImpl
import app.analytics.notifications.WebStoreFlagStoreImpl
import app.analytics.notifications.WebStoreValueReaderImpl
import app.databinding.CouponBinding
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.testing.StandInShop
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coupon list fed by the stand-in shop server; the chosen coupon is kept in the web storage. */
@RunWith(RobolectricTestRunner::class)
class CouponViewModelTest {
    /**
     * tearDown stops this shop after each test.
     */
    private val shop = StandInShop()
    private val viewModel = CouponViewModel(
        CompositeDisposable(), CouponListSourceImpl(shop.repository), WebStoreFlagStoreImpl(shop.dataStore),
        WebStoreValueReaderImpl(shop.dataStore), shop.userStatus, CouponViewTranslator(), shop.tracker
    )

    @After
    fun tearDown() = shop.stop()

    @Test
    fun couponsAreListedAndSelectingOneMarksIt() {
        viewModel.handleError() // sets up the error handling, then loads
        shop.await { viewModel.couponItems.isNotEmpty() }
        // A snapshot taken after loading; later checks read couponItems again to see selection
        // changes.
        val coupons = viewModel.couponItems
        assertEquals(listOf("CP001", "CP002", "CP003"), coupons.map { it.couponId })
        assertFalse(viewModel.isEmpty)

        // Inflated without a parent, since only the bound texts and the check icon background are
        // checked.
        val binding = DataBindingUtil.bind<CouponBinding>(LayoutInflater.from(shop.context).inflate(R.layout.view_coupon_item, null))!!
        // Index 1 is CP002, the second coupon in the loaded order.
        binding.coupon = coupons[1]
        binding.executePendingBindings()
        assertEquals("500円引き", binding.couponName.text.toString())
        assertEquals("CP002", binding.couponCode.text.toString())
        // The period joins the start and end dates, in yyyy/MM/dd form, with "〜".
        assertEquals("2024/06/15〜2024/08/15", binding.validPeriod.text.toString())
        // No check mark background while the coupon is not selected.
        assertNull(binding.checkIcon.background)

        viewModel.selectCoupon("CP002")
        shop.await { viewModel.couponItems[1].isSelected }
        assertEquals(listOf(false, true, false), viewModel.couponItems.map { it.isSelected })
        assertEquals("CP002", shop.dataStore.getValue("webStore_coupon").blockingGet())
        // The item is read again from couponItems and rebound, so the view shows the selected
        // state.
        binding.coupon = viewModel.couponItems[1]
        binding.executePendingBindings()
        assertNotNull(binding.checkIcon.background)

        // choosing the selected coupon again clears the choice
        viewModel.selectCoupon("CP002")
        shop.await { viewModel.couponItems.none { it.isSelected } }
    }
}
