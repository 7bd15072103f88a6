/*
 * Shows one order's detail as pages in a view pager, one page per tab type, and routes load
 * failures to navigation-driven recovery. onActivityCreated binds the view model, attaches the
 * adapter, reads the arguments, subscribes handleErrorSubject through ErrorRecoveryMapper, and
 * only then calls setupOrderHistoryDetail. That method follows the view model's tab selection and
 * fetches the detail. On success it fills the adapter and selects a tab; on failure it pushes the
 * error into the subject. Subscriptions live in disposables, which is cleared in onDestroyView and
 * again in onDestroy, where the view model is also disposed.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.biometric.error.CanceledException
import app.databinding.OrderHistoryDetailBinding
import app.orderhistory.model.OrderHistoryDetailArguments
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.ScreenTracked
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationResult
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog
import com.elvirel.monotarobasket.presentation.main.MainActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

@ScreenTracked(screenName = "OrderHistoryDetail", categoryName = "app_order_history_detail")
class OrderHistoryDetailFragment : DaggerFragment() {

    companion object {
        val TAG = OrderHistoryDetailFragment::class.java.simpleName

        private const val ORDER_HISTORY_DETAIL_ARGUMENTS = "key_order_history_detail_arguments"

        /**
         * The arguments are stored in the Bundle under ORDER_HISTORY_DETAIL_ARGUMENTS, and
         * onActivityCreated reads them back with the same key.
         */
        fun newInstance(orderHistoryDetailArguments: OrderHistoryDetailArguments): OrderHistoryDetailFragment {
            return OrderHistoryDetailFragment().apply {
                val args = Bundle().apply {
                    putParcelable(ORDER_HISTORY_DETAIL_ARGUMENTS, orderHistoryDetailArguments)
                }
                arguments = args
            }
        }
    }

    lateinit var viewModel: OrderHistoryDetailViewModel
        @Inject set

    lateinit var navigationController: NavigationController
        @Inject set

    /**
     * This stays 0 until onActivityCreated copies the ordinal of viewModel.selectedTab, and only
     * this class can change it.
     */
    var initialTabIndex: Int = 0
        private set

    private lateinit var binding: OrderHistoryDetailBinding
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * A PublishSubject only delivers items emitted after someone subscribes, so the subscription
     * in onActivityCreated must exist before setupOrderHistoryDetail can emit errors into it.
     */
    private var handleErrorSubject = PublishSubject.create<Throwable>()
    private val disposables = CompositeDisposable()

    /**
     * Keeps the fragment's arguments so a successful login can rerun setupOrderHistoryDetail with
     * the same order.
     */
    private inner class ErrorRecoveryMapper(private val detailArguments: OrderHistoryDetailArguments) {

        fun handleError(it: Throwable): Observable<Unit> {
            // Every NavigationResult is turned into Unit after its side effects run, so the outer
            // stream only signals that handling finished.
            return navigationController.handleError(it).map { NavigationEventHandler().handleNavigation(it) }
        }

        private inner class NavigationEventHandler {
            fun handleNavigation(it: NavigationResult) { return when (it) {
                NavigationResult.LoginSuccess -> setupOrderHistoryDetail(detailArguments)
                NavigationResult.LoginCanceled -> {
                    navigationController.goBack()
                    // Throwing inside map makes the inner Observable fail, and flatMap passes that
                    // failure to the subscription in onActivityCreated. Its error handler logs it,
                    // and that subscription then ends.
                    throw CanceledException(null)
                }
                NavigationResult.OtherError -> { navigationController.showMessageDialog { navigationController.goBack() } }
                NavigationResult.NotFound ->
                    { navigationController.showMessageDialog(R.string.failed_to_load_on_buy_history)
                    { navigationController.goBack() } }
                NavigationResult.NotFoundDeliveryCompany ->
                    { navigationController.showMessageDialog(R.string.failed_to_load_on_deliver_company)
                    { navigationController.goBack() } }
                NavigationResult.NotFoundShippingInfo ->
                    { navigationController.showMessageDialog(R.string.failed_to_load_on_shipment_status)
                    { navigationController.goBack() } }
                NavigationResult.NetworkError ->
                    { navigationController.showMessageDialog(R.string.failed_to_load_network)
                    { navigationController.goBack() } }
                else -> { /*no action*/ }
            } }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderHistoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // clear() rather than dispose() leaves the container usable, so the onDestroyView call
        // followed by this one does not fail.
        disposables.clear()
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops subscriptions that write to binding once the view is gone; the view model itself
        // is kept until onDestroy.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).updateBackKeyVisibility()
        viewModel.updateUserStatus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // `as?` yields null when the activity is not a ProgressDialog, so progressDialog gets null
        // rather than a cast failure.
        viewModel.progressDialog = activity as? ProgressDialog
        binding.viewModel = viewModel
        initialTabIndex = viewModel.selectedTab.ordinal

        // childFragmentManager is used because the pages are fragments nested inside this one.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter

        // requireArguments() throws IllegalStateException when there are no arguments. A missing
        // entry throws IllegalArgumentException instead.
        val arguments = requireArguments().getParcelable<OrderHistoryDetailArguments>(ORDER_HISTORY_DETAIL_ARGUMENTS)
            ?: throw IllegalArgumentException("OrderHistoryDetailArgumentsがセットされていません。")

        handleErrorSubject.flatMap(ErrorRecoveryMapper(arguments)::handleError).subscribe(
            {},
            { Timber.d("OrderHistoryDetailFragment: handleError onError:$it") }
        ).addTo(disposables)

        setupOrderHistoryDetail(arguments)
    }

    private fun setupOrderHistoryDetail(arguments: OrderHistoryDetailArguments) {
        // Each selected TabType becomes the pager index through its ordinal. This works because
        // updateItems builds the pages in TabType.values() order, so TabType.Info, for example,
        // maps to the InfoTab page. setCurrentItem with false jumps to the page without animation.
        viewModel.tabSubject.switchMap(TabButtonMapper::toObservable).subscribe(
            {
                binding.viewPager.setCurrentItem(it.ordinal, false)
                // With getItemPosition returning POSITION_NONE, this call rebuilds every page.
                viewPagerAdapter.notifyDataSetChanged()
            },
            TabButtonErrorLogger
        ).addTo(disposables)

        viewModel.fetchOrderHistoryDetail(arguments).subscribe(
            {
                // The pages are filled and refreshed before selectTab, so the tab switch at 149
                // finds its target page already present.
                viewPagerAdapter.updateItems(orderHistoryDetail = it)
                viewPagerAdapter.notifyDataSetChanged()
                viewModel.selectTab(arguments.state)
            },
            { it ->
                Timber.e("OrderHistoryDetailFragment: setupOrderHistoryDetail.setup onError:$it")
                // The error is handed to the subject instead of being handled here, so all
                // recovery goes through ErrorRecoveryMapper.
                handleErrorSubject.onNext(it)
            }
        ).addTo(disposables)
    }

    private class ViewPagerAdapter(fragmentManger: FragmentManager) : FragmentStatePagerAdapter(fragmentManger) {

        /**
         * This list is empty until a fetch succeeds, so getCount is 0 and the pager shows no
         * pages.
         */
        private var items: List<TabScreen> = emptyList()

        // POSITION_NONE: every page is recreated on notifyDataSetChanged
        override fun getItemPosition(`object`: Any) = -2
        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position].createFragment()

        fun updateItems(orderHistoryDetail: OrderHistoryDetail) {
            // Builds one TabScreen for each TabType in declaration order, and all of them get the
            // same order object. The when covers every TabType, so no else branch is needed.
            items = TabType.values().map { tabType ->
                when (tabType) {
                    TabType.ItemList -> TabScreen.ItemListTab(orderHistoryDetail.order)
                    TabType.Info -> TabScreen.InfoTab(orderHistoryDetail.order)
                    TabType.ShipList -> TabScreen.ShipListTab(orderHistoryDetail.order)
                }
            }
        }
    }

    /**
     * Passed as a function reference to switchMap. Observable.just emits the tab once and
     * completes, so each selection simply replaces the previous one.
     */
    private object TabButtonMapper {
        fun toObservable(it: TabType) = Observable.just(it)
    }

    /**
     * An object Consumer so the tab subscription's error handler is a single reusable instance.
     */
    private object TabButtonErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Timber.d("OrderHistoryDetailFragment: setupOrderHistoryDetail.tabButtons onError:$it")
        }
    }
}
