/*
 * Shows an order's summary as a RecyclerView of title and content rows below a header view model.
 * newInstance puts the Order in the arguments. onActivityCreated runs setupViews, which hands the
 * injected content list and header to the layout and builds the adapter over that list, and then
 * binds the Order at most once per instance. bindOrder builds summary rows from the Order, fills
 * the header and adds the rows to the adapter. The adapter chooses a layout for each row from its
 * RowType.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderInfoBinding
import app.databinding.OrderDetailItemBinding3
import app.databinding.OrderDetailStatusBaseBinding
import app.recycler.MutableListAdapter
import dagger.android.support.DaggerFragment
import com.elvirel.monotarobasket.domain.model.Order
import com.elvirel.monotarobasket.presentation.orderhistory.detail.StartupGate
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentItem as OrderInfoContentViewModel
import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.TitleItem as OrderInfoTitleViewModel
import javax.inject.Inject

class OrderInfoFragment : DaggerFragment(), StartupGate {

    @Inject
    lateinit var viewModel: ContentList

    @Inject
    lateinit var headerViewModel: OrderFormNumber

    /**
     * Assigned in onCreateView; setupViews reads it when wiring the layout.
     */
    private lateinit var binding: OrderInfoBinding
    private lateinit var orderInfoAdapter: OrderInfoAdapter
    /**
     * Set to true only after an Order is actually bound. A missing argument leaves it false, so a
     * later onActivityCreated on the same instance tries again.
     */
    private var orderBound = false

    private fun setupViews() {
        with(binding) {
            infoViewModel = viewModel
            itemViewModel = headerViewModel
            with(mRecyclerView) {
                // Tells RecyclerView that adapter content changes do not change its own size, so
                // it can skip re-measuring itself.
                setHasFixedSize(true)
                // Throws if the fragment is detached; setupViews only runs from onActivityCreated,
                // where a context is present.
                val context = this@OrderInfoFragment.context!!
                layoutManager = LinearLayoutManager(context)
                // The adapter works on the row list itself. Rows built later by bindOrder
                // are added to it through addItems.
                orderInfoAdapter = OrderInfoAdapter(viewModel.rows)
                adapter = orderInfoAdapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root itself.
        binding = OrderInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun bindOrder(order: Order) {
        // A new SummaryBuilder is made on every call rather than injected, and it turns the Order
        // into SummaryRow items.
        val rows = SummaryBuilder().buildSummary(order)
        headerViewModel.bindOrder(order)
        // Needs orderInfoAdapter, so bindOrder only works after setupViews has run.
        orderInfoAdapter.addItems(rows)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // With no order in the arguments nothing is bound, and the list keeps only its initial
        // rows.
        // The injected lists outlive the view, so the order is bound once per fragment instance.
        if (!orderBound) {
            arguments?.getParcelable<Order>(KEY_ORDER)?.let {
                bindOrder(it)
                orderBound = true
            }
        }
    }

    private class OrderInfoAdapter(
        private val list: List<SummaryRow>
    ) : MutableListAdapter<SummaryRow>(list) {
        /**
         * Returns the very list passed to the constructor, the injected content list, so that list
         * is what the adapter shows.
         */
        override fun getItems() = list

        /**
         * The view type is the ordinal of the row's RowType; a TITLE row, for example, yields
         * TITLE.ordinal, which onCreateViewHolder maps back to TITLE.
         */
        override fun getItemViewType(position: Int): Int =
            getItem(position).type.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            fun inflateView(layoutId: Int) =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

            // first throws NoSuchElementException when no RowType has this ordinal. View types
            // only come from getItemViewType, so one always matches, and each of the two types has
            // its own layout.
            return when (RowType.values().first { viewType == it.ordinal }) {
                RowType.CONTENT ->
                    ContentViewHolder(inflateView(com.elvirel.monotarobasket.R.layout.view_order_info_content))
                RowType.TITLE ->
                    TitleViewHolder(inflateView(com.elvirel.monotarobasket.R.layout.view_order_info_title))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each cast matches its row because the holder class was chosen from that row's type
            // ordinal.
            when (holder) {
                is ContentViewHolder -> {
                    holder.bind(getItem(position) as OrderInfoContentViewModel)
                }
                is TitleViewHolder -> {
                    holder.bind(getItem(position) as OrderInfoTitleViewModel)
                }
            }
        }

        class ContentViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            /**
             * Binds the inflated row layout (its root tag names it), so every row gets a binding.
             */
            private val binding: OrderDetailItemBinding3? = DataBindingUtil.bind(itemView)

            fun bind(orderInfoContentViewModel: OrderInfoContentViewModel) {
                // With a null binding, bind does nothing and the row keeps its inflated contents.
                binding?.apply {
                    detailItem = orderInfoContentViewModel
                    // Applies the bindings at once, so a recycled view does not briefly show the
                    // previous row's data.
                    executePendingBindings()
                }
            }
        }

        class TitleViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            private val binding: OrderDetailStatusBaseBinding? = DataBindingUtil.bind(itemView)

            fun bind(vm: OrderInfoTitleViewModel) {
                binding?.apply {
                    viewModel = vm
                    executePendingBindings()
                }
            }
        }
    }

    companion object {
        /**
         * newInstance uses this key to store the Order, and onActivityCreated uses it to read the
         * Order back.
         */
        private const val KEY_ORDER = "key_order"

        fun newInstance(order: Order) =
            OrderInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ORDER, order)
                }
            }
    }
}
