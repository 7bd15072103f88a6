/*
 * Shows an order's shipment details as a RecyclerView of header, delivery-company, product and
 * footer rows. newInstance stores the Order in the fragment arguments. onActivityCreated then
 * builds the adapter over viewModel.items, reads the Order back, maps it to list items with
 * ShipDetailItemMapper and passes them to the view model. Delivery-company rows carry a listener
 * whose ClickAction picks copying, calling, opening a URL or an inquiry choice. viewModel and
 * navigationController are lateinit and must be assigned before onActivityCreated runs.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentOrderShipListBinding
import app.databinding.OrderDetailBinding2
import app.databinding.OrderHistoryDetailItemBinding
import app.databinding.OrderShipDateBaseBinding
import app.recycler.MutableListAdapter
import app.recycler.OnItemClickListener
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.domain.model.Order
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.orderhistory.detail.StartupGate
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.HeaderItem as OrderShipHeaderViewModel
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ProductItem as OrderShipProductViewModel
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailItem as OrderShipDeliveryCompanyViewModel
import dagger.android.support.DaggerFragment

/**
 * Bundle key written by newInstance and read back in onActivityCreated; both sides must use this
 * same constant.
 */
private const val KEY_ORDER = "key_order"

class OrderShipListFragment : DaggerFragment(), StartupGate {

    /**
     * Read by setupRecyclerView, setOrder and onDestroy, so an unassigned value throws
     * UninitializedPropertyAccessException in any of them.
     */
    lateinit var viewModel: ShipDetailViewModel
    lateinit var headerViewModel: OrderShipHeaderViewModel
    lateinit var navigationController: NavigationController

    private lateinit var binding: FragmentOrderShipListBinding
    private lateinit var orderShipListAdapter: OrderShipListAdapter

    /**
     * Only inflates the binding here; list setup is deferred to onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrderShipListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Needs an attached context because of context!!, which throws if the fragment is detached.
     */
    private fun setupRecyclerView() {
        binding.shipItem = this.viewModel

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context!!)

        // The adapter keeps this exact list reference and returns it from getItems.
        val items = viewModel.items

        orderShipListAdapter = OrderShipListAdapter(items, object :
            OnItemClickListener<OrderShipDeliveryCompanyViewModel> {
            override fun onItemClick(item: OrderShipDeliveryCompanyViewModel, view: View, position: Int) {
                // Each ClickAction case is handled; None deliberately does nothing.
                when (item.clickAction) {
                    ClickAction.CopyNumber -> {
                        // The toast uses activity as its context and only confirms the copy; it
                        // does not show the number.
                        viewModel.copyText(item.shipInvoiceNo)
                        Toast.makeText(
                            activity,
                            R.string.message_copy_ship_no,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    ClickAction.MakeCall -> navigationController.callPhoneNumber(item.inquiryPhoneNo)

                    ClickAction.OpenUrl -> navigationController.showGoHomePageDialog(item.inquiryUrl)
                    ClickAction.ChooseInquiry -> navigationController.showInquiryChoice(
                        item.inquiryUrl,
                        item.inquiryPhoneNo
                    )
                    ClickAction.None -> {}
                }
            }
        })

        binding.recyclerView.adapter = orderShipListAdapter
    }

    /**
     * The view model is cleared before the superclass teardown.
     */
    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    /**
     * Builds a fresh mapper per call and needs an attached context for the mapping, else context!!
     * throws.
     */
    fun setOrder(order: Order) {
        val mapper = ShipDetailItemMapper()
        val items = mapper.buildItems(order, context!!)
        viewModel.setItems(items)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before setOrder so the adapter already exists when items are set.
        setupRecyclerView()

        // With no arguments or no Order under KEY_ORDER, nothing is mapped and the list stays as
        // viewModel.items already is.
        arguments?.apply {
            getParcelable<Order>(KEY_ORDER)?.let {
                setOrder(it)
            }
        }
    }

    /**
     * Renders a flat list of ListItem whose viewType decides the row layout; only delivery-company
     * rows receive the click listener.
     */
    private class OrderShipListAdapter(
        private val items: List<ListItem>,
        private val listener: OnItemClickListener<OrderShipDeliveryCompanyViewModel>
    ) : MutableListAdapter<ListItem>(items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            fun inflate(@LayoutRes id: Int) =
                LayoutInflater.from(parent.context).inflate(id, parent, false)

            // Turns the int view type back into an ItemType by ordinal, mirroring getItemViewType;
            // for viewType 2 it picks the third declared constant. first throws
            // NoSuchElementException if no ordinal matches.
            return ItemType.values().first { it.ordinal == viewType }.run {
                when (this) {
                    ItemType.HEADER -> OrderShipHeaderViewHolder(inflate(R.layout.view_order_ship_header))
                    ItemType.DELIVERY_COMPANY -> OrderShipDeliveryCompanyViewHolder(
                        inflate(
                            R.layout.view_order_ship_delivery_company
                        )
                    )
                    ItemType.PRODUCT -> OrderShipProductViewHolder(inflate(R.layout.view_order_ship_product))
                    ItemType.FOOTER -> OrderShipFooterViewHolder(inflate(R.layout.view_order_ship_footer))
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return getItem(position).viewType.ordinal
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each cast assumes the item class matches its viewType. Footer holders are skipped
            // because they bind no data.
            when (holder) {
                is OrderShipHeaderViewHolder -> {
                    holder.bind(getItem(position) as OrderShipHeaderViewModel)
                }
                is OrderShipDeliveryCompanyViewHolder -> {
                    holder.bind(getItem(position) as OrderShipDeliveryCompanyViewModel, position, listener)
                }
                is OrderShipProductViewHolder -> {
                    holder.bind(getItem(position) as OrderShipProductViewModel)
                }
            }
        }

        override fun getItems(): List<ListItem> {
            return items
        }

        class OrderShipHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * DataBindingUtil.bind returns null for a view that is not a data-binding layout, and
             * bind then leaves the row unchanged.
             */
            private val binding: OrderShipDateBaseBinding? = DataBindingUtil.bind(itemView)
            fun bind(vm: OrderShipHeaderViewModel) {
                binding?.apply {
                    viewModel = vm
                    executePendingBindings()
                }
            }
        }

        class OrderShipDeliveryCompanyViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            private val binding: OrderHistoryDetailItemBinding? = DataBindingUtil.bind(itemView)

            fun bind(
                vm: OrderShipDeliveryCompanyViewModel,
                position: Int,
                onItemClickListener: OnItemClickListener<OrderShipDeliveryCompanyViewModel>
            ) {
                binding?.apply {
                    // The row's position and listener are stored on the item itself, so the
                    // binding layout can route clicks back to onItemClick.
                    vm.position = position
                    vm.listener = onItemClickListener
                    viewModel = vm
                    executePendingBindings()
                }
            }
        }

        class OrderShipProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding: OrderDetailBinding2? = DataBindingUtil.bind(itemView)

            fun bind(item: OrderShipProductViewModel) {
                binding?.apply {
                    viewModel = item
                    executePendingBindings()
                }
            }
        }

        class OrderShipFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    companion object {

        /**
         * Preferred constructor path, since onActivityCreated only fills the list when this Order
         * argument is present.
         */
        fun newInstance(order: Order) = OrderShipListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ORDER, order)
            }
        }
    }
}
