/*
 * This test checks that DataBindingAdapter keeps a RecyclerView's rows in step with an observable
 * list. Adds, in-place replacements, clears and a full reset each show up on the next layout pass.
 * A private subclass binds each ContentItem into a text row. rowTexts lays the list out at a fixed
 * size and reads the text of each row's first child.
 */
package app.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderDetailItemBinding3
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingAdapterTest {

    /** A summary list as a screen builds it: bound rows over an observable list. */
    private class ContentRows(context: Context, list: ObservableList<ContentItem>) :
        DataBindingAdapter<ContentItem, BindingViewHolder<OrderDetailItemBinding3>>(context, list) {
        /**
         * Each new row is inflated from the content layout through BindingViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder<OrderDetailItemBinding3>(context, parent, R.layout.view_order_info_content)

        override fun onBindViewHolder(holder: BindingViewHolder<OrderDetailItemBinding3>, position: Int) {
            // Binding runs immediately rather than on the next frame, so the text is set before
            // rowTexts reads it.
            holder.binding.detailItem = getItem(position)
            holder.binding.executePendingBindings()
        }
    }

    private fun rowTexts(recyclerView: RecyclerView): List<String> {
        // Exact 480 by 800 measure and layout passes make the layout manager create rows for the
        // current items without a window.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 480, 800)
        // Each row must be a ViewGroup whose first child is a TextView; otherwise the casts throw.
        return (0 until recyclerView.childCount).map {
            (recyclerView.getChildAt(it) as ViewGroup).getChildAt(0).let { text -> (text as TextView).text.toString() }
        }
    }

    @Test
    fun listChangesReachTheRows() {
        val context = RuntimeEnvironment.getApplication()
        val items = ObservableArrayList<ContentItem>()
        items.add(ContentItem("東京都"))
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, removed rows leave at once instead of staying as animating
            // children that childCount would still include.
            itemAnimator = null
            adapter = ContentRows(context, items)
        }
        assertEquals(listOf("東京都"), rowTexts(recyclerView))

        items.add(ContentItem("クレジットカード"))
        // An append followed by an in-place set: the first row's text changes and a second row
        // appears.
        items[0] = ContentItem("大阪府")
        assertEquals(listOf("大阪府", "クレジットカード"), rowTexts(recyclerView))

        // Clearing the list removes every row.
        items.clear()
        assertEquals(emptyList<String>(), rowTexts(recyclerView))

        // setItems replaces the whole content, here with a single item.
        items.setItems(listOf(ContentItem("備考なし")))
        assertEquals(listOf("備考なし"), rowTexts(recyclerView))
    }
}
