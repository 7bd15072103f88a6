/*
 * Shows the line items of one order as a RecyclerView of product, price, delivery-charge header
 * and delivery-charge rows, with an order-totals header above the list. newInstance stores the
 * Order in the arguments. onActivityCreated first runs setupViews, which hands the injected row
 * list and totals to the layout and builds the adapter over that row list. It then reads the Order
 * back and calls bindOrder, which turns the Order into rows, fills the totals and adds the rows to
 * the adapter. The adapter picks a layout and view holder from each row's type, and a tap on a
 * product row opens that product's page.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentOrderItemListBinding
import app.databinding.OrderDetailItemBinding
import app.databinding.OrderDetailPriceBinding
import app.databinding.OrderDetailBinding
import app.databinding.OrderDetailItemBinding2
import app.recycler.DividerItemDecoration as ListDividerDecoration
import app.recycler.MutableListAdapter
import app.recycler.OnItemClickListener
import dagger.android.support.DaggerFragment
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.domain.model.Order
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.orderhistory.detail.StartupGate
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeHeaderItem as OrderItemDeliveryChargeHeaderViewModel
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.DeliveryChargeItem as OrderItemDeliveryChargeViewModel
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductItem as OrderItemProductViewModel
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductPriceItem as OrderItemPriceViewModel
import javax.inject.Inject
import timber.log.Timber

class OrderItemListFragment : DaggerFragment(), StartupGate {

    @Inject
    lateinit var viewModel: RowList

    @Inject
    lateinit var headerViewModel: OrderTotals

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var orderItemTranslator: OrderDetailRowBuilder

    /**
     * Assigned in onCreateView and read by setupViews, so setupViews can only run once the view
     * exists.
     */
    private lateinit var binding: FragmentOrderItemListBinding
    /**
     * Created in setupViews and used by bindOrder, so calling bindOrder before setupViews throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderItemListAdapter: OrderItemAdapter

    private fun setupViews() {
        with(binding) {
            // The layout reads the injected row list and totals through these binding variables,
            // so the same objects feed both the header and the list.
            itemHeader = viewModel
            orderInfo = headerViewModel
            with(recyclerView) {
                // Tells RecyclerView that adapter content changes do not change its own size, so
                // it can skip re-measuring itself.
                setHasFixedSize(true)
                // Throws if the fragment is detached; setupViews is only called from
                // onActivityCreated, where a context is present.
                val context = this@OrderItemListFragment.context!!
                addItemDecoration(ListDividerDecoration(context))
                layoutManager = LinearLayoutManager(context)
                // Built on the row list itself. bindOrder later adds the rows built from the
                // order.
                orderItemListAdapter = OrderItemAdapter(
                    viewModel.rows,
                    object : OnItemClickListener<OrderItemProductViewModel> {
                        // The position argument is not used here; only the row's own elvirelNo
                        // decides which page opens.
                        override fun onItemClick(viewModel: OrderItemProductViewModel, view: View, position: Int) {
                            // Only products with a elvirelNo can be opened. Its string form is
                            // what openProductPage takes.
                            viewModel.elvirelNo?.toString()?.also { elvirelNo ->
                                navigationController.openProductPage(elvirelNo)
                            } ?: run {
                                // A product without a elvirelNo only logs this warning, and the
                                // tap does nothing else.
                                Timber.w("OrderItemListFragment onClick: elvirelNo is null")
                            }
                        }
                    }
                )
                adapter = orderItemListAdapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        FragmentOrderItemListBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun bindOrder(order: Order) {
        // The row builder decides which rows of each type the order yields and in what order they
        // appear.
        val rows: List<DetailRow> = orderItemTranslator.buildRows(order)
        headerViewModel.bindOrder(order)
        // The rows reach the screen through the adapter's addItems, on the same list the adapter
        // and the layout share.
        orderItemListAdapter.addItems(rows)
    }

    /**
     * setupViews must come first because bindOrder needs the adapter that setupViews creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // Without an Order in the arguments nothing is bound, and the list shows only the rows it
        // started with.
        arguments?.getParcelable<Order>(KEY_ORDER)?.let {
            bindOrder(it)
        }
    }

    private class OrderItemAdapter(
        private val list: List<DetailRow>,
        private val listener: OnItemClickListener<OrderItemProductViewModel>
    ) : MutableListAdapter<DetailRow>(list) {
        /**
         * Returns the very list passed to the constructor, the injected row list, so that list is
         * what the adapter shows.
         */
        override fun getItems() = list

        /**
         * The view type is the ordinal of the row's DetailRowType; a PRICE row, for example,
         * yields PRICE.ordinal, which onCreateViewHolder maps back to PRICE.
         */
        override fun getItemViewType(position: Int): Int =
            getItem(position).type.ordinal

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            fun inflateView(layoutId: Int) =
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

            // first throws NoSuchElementException when no DetailRowType has this ordinal. View
            // types only come from getItemViewType, so one always matches, and each of the four
            // types gets its own layout and holder.
            return when (DetailRowType.values().first { viewType == it.ordinal }) {
                DetailRowType.PRODUCT ->
                    ProductViewHolder(inflateView(R.layout.view_order_item_product_item))
                DetailRowType.PRICE ->
                    PriceViewHolder(inflateView(R.layout.view_order_item_price_item))
                DetailRowType.DELIVERY_CHARGE_HEADER ->
                    DeliveryChargeHeaderViewHolder(inflateView(R.layout.view_order_item_delivery_charge_header_item))
                DetailRowType.DELIVERY_CHARGE ->
                    DeliveryChargeViewHolder(inflateView(R.layout.view_order_item_delivery_charge_item))
            }
        }

        /**
         * Each cast matches its row because the holder class and the row type were both chosen
         * from the same ordinal. A holder of any other class is left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ProductViewHolder -> getItem(position).let {
                    holder.bind(it as OrderItemProductViewModel, position, listener)
                }
                is PriceViewHolder -> getItem(position).let {
                    holder.bind(it as OrderItemPriceViewModel)
                }
                is DeliveryChargeHeaderViewHolder -> getItem(position).let {
                    holder.bind(it as OrderItemDeliveryChargeHeaderViewModel)
                }
                is DeliveryChargeViewHolder -> getItem(position).let {
                    holder.bind(it as OrderItemDeliveryChargeViewModel)
                }
            }
        }

        class ProductViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            /**
             * Binds the inflated row layout (its root tag names it), so every row gets a binding.
             */
            private val binding: OrderDetailItemBinding2? = DataBindingUtil.bind(itemView)

            fun bind(
                orderItemProductViewModel: OrderItemProductViewModel,
                position: Int,
                listener: OnItemClickListener<OrderItemProductViewModel>
            ) {
                // With a null binding, bind does nothing and the row keeps its inflated contents.
                binding?.apply {
                    orderItemProductViewModel.also {
                        // Position and listener are written onto the row model before it is handed
                        // to the binding, so a recycled holder passes the binding a model that
                        // carries its current position.
                        it.position = position
                        it.clickListener = listener
                    }
                    item = orderItemProductViewModel
                    // Applies the bindings at once instead of on the next frame, so a recycled
                    // view does not show the previous row's data while it is laid out.
                    executePendingBindings()
                }
            }
        }

        class PriceViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            /**
             * Like the product holder, each remaining holder sets its row model on its own
             * layout's variable and does nothing if the binding is null.
             */
            private val binding: OrderDetailBinding? = DataBindingUtil.bind(itemView)

            fun bind(vm: OrderItemPriceViewModel) {
                binding?.apply {
                    detail = vm
                    executePendingBindings()
                }
            }
        }

        class DeliveryChargeHeaderViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            private val binding: OrderDetailItemBinding? = DataBindingUtil.bind(itemView)

            fun bind(vm: OrderItemDeliveryChargeHeaderViewModel) {
                binding?.apply {
                    viewModel = vm
                    executePendingBindings()
                }
            }
        }

        class DeliveryChargeViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {
            private val binding: OrderDetailPriceBinding? = DataBindingUtil.bind(itemView)

            fun bind(footer: OrderItemDeliveryChargeViewModel) {
                binding?.apply {
                    viewModel = footer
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

        /**
         * The Order travels as a Parcelable in the arguments Bundle, so it can be read again when
         * the fragment is recreated.
         */
        fun newInstance(order: Order) =
            OrderItemListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ORDER, order)
                }
            }
    }
}
