package com.elvirel.monotarobasket.presentation.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CouponBinding
import app.databinding.CouponListBinding
import app.core.shared.ui.common.BaseFragment
import app.recycler.BindingViewHolder
import app.recycler.DataBindingAdapter
import app.core.shared.ui.common.recycler.ItemClickListener
import app.core.shared.ui.common.recycler.ListDividerDecoration
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.ScreenTracked
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDisplay
import com.elvirel.monotarobasket.presentation.main.MainActivity
import javax.inject.Inject

@ScreenTracked(screenName = "Coupon", categoryName = "app_coupon")
class CouponListFragment : BaseFragment(), ItemClickListener<CouponItemViewModel> {

    companion object {
        val TAG: String = CouponListFragment::class.java.simpleName

        fun newInstance(): CouponListFragment {
            return CouponListFragment()
        }
    }

    @Inject
    lateinit var viewModel: CouponViewModel

    @Inject
    lateinit var navigationController: NavigationController

    private lateinit var binding: CouponListBinding

    private lateinit var couponListAdapter: CouponListAdapter

    /**
     * RecyclerView設定
     */
    private fun setupRecyclerView() {
        binding.run {
            coupon = viewModel
            recyclerView.let {
                it.setHasFixedSize(true)
                // Throws if x() returns null here.
                it.addItemDecoration(ListDividerDecoration(this@CouponListFragment.x()!!))
                it.layoutManager = LinearLayoutManager(this@CouponListFragment.x())
                // Tapping an item calls selectCoupon with its couponId. The selected-coupon
                // callback opens the product page for that coupon's productNumber.
                couponListAdapter = CouponListAdapter(it.context, viewModel.couponItems, this@CouponListFragment, object : OnCouponSelectedListener {
                    override fun onSelect(viewModel: CouponItemViewModel) {
                        navigationController.openProductPage(viewModel.productNumber)
                    }
                })
                it.adapter = couponListAdapter
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.run {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                viewModel.combineCouponSources()
                // Right after starting the reload, the refresh indicator is turned off whenever
                // k() is true.
                if (binding.swipeRefresh.k()) {
                    binding.swipeRefresh.setRefreshing(false)
                }
            }
        }
    }

    override fun H0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is not attached to the container. Its root is returned so the fragment can
        // attach it.
        binding = CouponListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view model is disposed before the superclass teardown runs.
     */
    override fun I0() {
        viewModel.dispose()
        super.I0()
    }

    override fun K0() {
        super.K0()
    }

    /**
     * Throws ClassCastException if the host activity is not a MainActivity.
     */
    override fun Y0() {
        super.Y0()

        // BackKey表示制御
        (G1() as MainActivity).updateBackKeyVisibility()

        // ユーザー情報更新
        viewModel.saveUserStatus()
    }

    /**
     * The swipe refresh and the list are set up before the view model is wired. The progress
     * display is null when q() is not a ProgressDisplay.
     */
    override fun x0(savedInstanceState: Bundle?) {
        super.x0(savedInstanceState)

        setupSwipeRefresh()

        setupRecyclerView()

        // ViewModelとの依存を作成
        viewModel.progressDialog = q() as? ProgressDisplay
        viewModel.setNavigationController(navigationController)

        viewModel.run {
            handleError()
        }
    }

    /**
     * The parameter shadows the field, so the injected view model is reached through this.
     */
    override fun onItemClick(viewModel: CouponItemViewModel, view: View, position: Int) {
        this.viewModel.selectCoupon(viewModel.couponId)
    }

    private class CouponListAdapter(
        context: Context,
        list: ObservableList<CouponItemViewModel>,
        private val itemClickListener: ItemClickListener<CouponItemViewModel>,
        private val couponSelectedListener: OnCouponSelectedListener) :
        DataBindingAdapter<CouponItemViewModel, BindingViewHolder<CouponBinding>>(context, list) {

        override fun r(parent: ViewGroup, viewType: Int): BindingViewHolder<CouponBinding> {
            return BindingViewHolder(context, parent, R.layout.view_coupon_item)
        }

        override fun p(holder: BindingViewHolder<CouponBinding>, position: Int) {
            holder.binding?.apply {
                val item = getItem(position)
                // Position and listeners are set again on every bind, so a reused holder's item
                // always carries its current index.
                item.position = position
                item.clickHandler = itemClickListener
                item.setClickListener(couponSelectedListener)
                coupon = item
                executePendingBindings()
            }
        }
    }

    interface OnCouponSelectedListener {
        fun onSelect(viewModel: CouponItemViewModel)
    }
}
