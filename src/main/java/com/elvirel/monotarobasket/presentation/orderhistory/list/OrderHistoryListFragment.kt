/*
 * Shows a paged order history list in a RecyclerView with pull-to-refresh, driven by two Rx
 * streams from the view model. The items stream appends each batch of rows. The loadingState
 * stream adds or removes a trailing progress placeholder, which is an OrderHistoryItem with
 * isSelected set that the adapter draws with a progress layout. Setup runs once: after the view
 * model's isStarted flag is set, onCreateView reuses the existing binding and onActivityCreated
 * skips subscribing again. Tapping an order opens its detail screen through the navigation
 * controller.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderHistoryListBinding
import app.databinding.OrderListItemBinding
import app.databinding.ProgressBarBinding
import app.orderhistory.model.OrderHistoryDetailArguments
import app.recycler.DividerItemDecoration
import app.recycler.MutableListAdapter
import app.recycler.OnItemClickListener
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker
import com.elvirel.monotarobasket.application.analytics.ScreenTracked
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog
import com.elvirel.monotarobasket.presentation.main.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

@ScreenTracked(screenName = "OrderHistory", categoryName = "app_order_history")
class OrderHistoryListFragment : DaggerFragment() {
    /**
     * Neither viewModel nor navigationController is injected here, so both must be assigned before
     * onCreateView runs, because reading an unset lateinit property throws.
     */
    lateinit var viewModel: OrderHistoryListViewModel
    lateinit var navigationController: NavigationController

    /**
     * Injected by Dagger and passed into each placeholder row built in appendLoadingItem.
     */
    @Inject
    lateinit var tracker: AnalyticsTracker

    private lateinit var binding: OrderHistoryListBinding

    private lateinit var recyclerAdapter: OrderHistoryAdapter

    /**
     * Clears loading UI after a load and always returns false. While the view model reports its
     * progress dialog as visible, nothing changes. For Paging, a trailing placeholder is removed:
     * with 10 orders plus a placeholder, itemCount is 11 and row 10 has isSelected set, so that
     * row goes and 10 remain.
     */
    private fun handleLoadState(pageLoadType: PageLoadType): Boolean {
        if (viewModel.isProgressVisible) {
            return false
        }
        if (pageLoadType === PageLoadType.Paging) {
            if (recyclerAdapter.itemCount > 0) {
                if (recyclerAdapter.getItem(recyclerAdapter.itemCount - 1).isSelected) {
                    recyclerAdapter.removeItem(recyclerAdapter.itemCount - 1)
                }
            }
        }
        // Rows are cleared only while the spinner is still showing. The stream handlers stop it
        // before passing Paging, so this branch runs when loadingState reports PullToRefresh with
        // no more pages.
        if (pageLoadType === PageLoadType.PullToRefresh) {
            if (binding.mRefreshLayout.isRefreshing) {
                recyclerAdapter.clearItems()
                binding.mRefreshLayout.isRefreshing = false
                viewModel.isRefreshing = true
            }
        }
        return false
    }

    private fun showOrderHistories(list: List<OrderHistoryItem>) {
        // The empty state reflects this batch together with the rows already shown, since
        // addAll appends it to them.
        viewModel.notifyEmptyStateChanged(list.isEmpty() && recyclerAdapter.getItems().none { !it.isSelected })
        recyclerAdapter.addItems(list)
    }

    /**
     * Both subscriptions deliver on the main thread and go into the view model's disposable set,
     * so they outlive view recreation until onDestroy.
     */
    private fun observeViewModel() {
        viewModel.loadingState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadingModel ->
                if (loadingModel.isHasMore) {
                    appendLoadingItem(loadingModel.type)
                } else {
                    handleLoadState(loadingModel.type)
                }
            }) { throwable ->
                binding.mRefreshLayout.isRefreshing = false
                // A failed stream still stops the spinner and drops a trailing placeholder, so the
                // list does not stay in a loading state.
                handleLoadState(PageLoadType.Paging)
            }.addTo(viewModel.compositeDisposable)

        viewModel.items
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ orderHistoryViewModels ->
                showOrderHistories(orderHistoryViewModels)
                binding.mRefreshLayout.isRefreshing = false
                handleLoadState(PageLoadType.Paging)
            }) { throwable ->
                binding.mRefreshLayout.isRefreshing = false
                handleLoadState(PageLoadType.Paging)
            }.addTo(viewModel.compositeDisposable)

        binding.viewModel = viewModel
        val recyclerView = binding.mRecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(DividerItemDecoration(context!!))
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Seeds the adapter with a copy of the rows the stream currently holds. The !! throws if
        // the stream holds no value yet.
        val itemList = viewModel.items.value!!.toMutableList()
        // Here the lambda's viewModel parameter is the tapped OrderHistoryItem, which shadows the
        // fragment's property. Its roFormNo picks the detail screen.
        recyclerAdapter = OrderHistoryAdapter(itemList, OnItemClickListener { viewModel, view, position ->
            Timber.d("OrderHistoryListFragment onItemClick: $position")
            val arguments = OrderHistoryDetailArguments(viewModel.roFormNo)
            navigationController.openOrderHistoryDetail(arguments)
        })
        recyclerView.adapter = recyclerAdapter
    }

    private fun setupSwipeRefresh() {
        binding.mRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
    }

    /**
     * Returns true without touching the list while the progress dialog is visible, and true after
     * adding a Paging placeholder. Any other type returns false.
     */
    private fun appendLoadingItem(pageLoadType: PageLoadType): Boolean {
        if (viewModel.isProgressVisible) {
            return true
        }
        if (pageLoadType === PageLoadType.Paging) {
            // A placeholder is an ordinary item marked by isSelected, and getItemViewType turns
            // that flag into the progress row type.
            val item = OrderHistoryItem(tracker)
            item.isSelected = true
            recyclerAdapter.addItem(item)
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Once started, the existing binding's root is returned instead of inflating a new layout,
        // so the rows and subscriptions already tied to it carry over.
        if (viewModel.isStarted) {
            return binding.root
        }
        binding = OrderHistoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Disposes the subscriptions made in observeViewModel. They survive view recreation, so this
     * is where they end.
     */
    override fun onDestroy() {
        viewModel.clearDisposables()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).updateBackKeyVisibility()
        // Runs on every resume, not only on first start.
        viewModel.updateUserStatus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // すでに開始済みの場合は、画面の設定や呼び出しを再度行わない
        if (viewModel.isStarted) {
            return
        }

        // Subscriptions are set up before load is called, so its first emissions are observed.
        setupSwipeRefresh()
        observeViewModel()
        // Null when the host activity does not implement ProgressDialog.
        viewModel.progressDialog = activity as? ProgressDialog
        viewModel.navigationController = navigationController
        viewModel.load(true, false)
    }

    /**
     * Renders order rows and progress placeholders. getItems returns the constructor list, which
     * showOrderHistories reads to decide the empty state.
     */
    private class OrderHistoryAdapter(
        private val list: List<OrderHistoryItem>,
        private val listener: OnItemClickListener<OrderHistoryItem>
    ) : MutableListAdapter<OrderHistoryItem>(list) {

        override fun getItems(): List<OrderHistoryItem> {
            return list
        }

        /**
         * -1 marks a placeholder. onCreateViewHolder matches the same value, so the two methods
         * must change together.
         */
        override fun getItemViewType(position: Int) = when {
            getItem(position).isSelected -> -1
            else -> super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Placeholders get an indeterminate spinner, and any other holder type is left
            // unbound.
            when (holder) {
                is OrderHistoryViewHolder -> holder.bind(getItem(position), listener)
                is ProgressViewHolder -> holder.bindProgress(true)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
            viewType == -1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_progress_item, parent, false)
                ProgressViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_order_history_item, parent, false)
                OrderHistoryViewHolder(view)
            }
        }

        class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Null if the view has no data binding, in which case bindProgress does nothing.
             */
            private val binding: ProgressBarBinding? = DataBindingUtil.bind(itemView)

            fun bindProgress(isProgress: Boolean) {
                binding?.progressBar?.isIndeterminate = isProgress
            }
        }

        class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding: OrderListItemBinding? = DataBindingUtil.bind(itemView)

            /**
             * The click listener is attached to the item before the item reaches the binding.
             * executePendingBindings applies the binding now instead of on the next frame.
             */
            fun bind(orderHistoryViewModel: OrderHistoryItem, listener: OnItemClickListener<OrderHistoryItem>) {
                binding?.let {
                    orderHistoryViewModel.setOnClickListener(listener)
                    it.item = orderHistoryViewModel
                    it.executePendingBindings()
                }
            }
        }
    }

    companion object {
        /**
         * TAG is the class's simple name, and newFragment builds an instance with no arguments.
         */
        val TAG = OrderHistoryListFragment::class.java.simpleName
        fun newFragment() = OrderHistoryListFragment()
    }
}
