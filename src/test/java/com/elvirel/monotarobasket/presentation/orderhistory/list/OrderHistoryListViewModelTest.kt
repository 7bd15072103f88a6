/*
 * Tests of the order history list, run against the `StandInShop` server. `load` fetches the first
 * page, and `emitLoadingState` with the paging type fetches the next. Each page arrives on
 * `items`, and the paging state shows in `pageNumber` and `loadingState`. A failed load with the
 * server stopped shows the network error dialog, and its button finishes the screen.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.list

import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.analytics.notifications.OrderHistorySourceImpl
import app.databinding.OrderListItemBinding
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.testing.StandInShop
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The order history list fed by the stand-in shop server, a page at a time. */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryListViewModelTest {
    /**
     * Each test instance gets a fresh shop, stopped in `tearDown`.
     */
    private val shop = StandInShop()
    private val viewModel = OrderHistoryListViewModel(
        CompositeDisposable(), OrderHistorySourceImpl(shop.repository), shop.userStatus, shop.tracker
    )

    @After
    fun tearDown() = shop.stop()

    @Test
    fun firstPageThenTheNext() {
        val pages = mutableListOf<List<OrderHistoryItem>>()
        // `skip(1)` drops the first emission the subscription gets, so `pages` holds only the
        // lists that follow, one per load.
        viewModel.items.skip(1).subscribe { pages.add(it) }
        viewModel.load(true, false)
        shop.await { pages.size == 1 }
        // The first page holds ten orders, newest form number first.
        assertEquals(10, pages[0].size)
        assertEquals(listOf("RO0005511", "RO0005510"), pages[0].take(2).map { it.roFormNo })
        // After the first page, the page number has moved on to 2, which is the page the paging
        // request below asks for.
        assertEquals(2, viewModel.pageNumber)
        assertFalse(viewModel.loadingState.value!!.isHasMore)

        // the list's endless scroll asks for the next page with the paging type
        viewModel.emitLoadingState(viewModel.pageNumber, PageLoadType.Paging.ordinal)
        shop.await { pages.size == 2 }
        assertEquals(listOf("RO0005501", "RO0005500"), pages[1].map { it.roFormNo })
        assertEquals(PageLoadType.Paging, viewModel.loadingState.value!!.type)

        // a row shows its order's form number and status
        val row = LayoutInflater.from(shop.context).inflate(R.layout.view_order_history_item, null)
        val binding = DataBindingUtil.bind<OrderListItemBinding>(row)!!
        // The second order of page 2 is `RO0005500`.
        binding.item = pages[1][1]
        binding.executePendingBindings()
        assertEquals("RO0005500", binding.formNoText.text.toString())
        assertEquals("出荷", binding.statusText.text.toString())
    }

    @Test
    fun aFailedPageShowsTheMessageAndClosingItGoesBack() {
        // A real started activity is needed so that closing the dialog can finish it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        viewModel.navigationController = shop.navigationController(activity)
        // The server is stopped before the first load, so that request fails.
        shop.server.stop()
        viewModel.load(true, false)
        shop.await { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message is the app's network-failure string.
        assertEquals(shop.context.getString(R.string.failed_to_load_network), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertFalse(viewModel.loadingState.value!!.isHasMore) // the next request may start
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shop.await { activity.isFinishing } // back from the screen
    }
}
