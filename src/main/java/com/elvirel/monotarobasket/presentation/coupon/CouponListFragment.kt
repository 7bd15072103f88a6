/*
 * Lists coupons: onCreateView inflates the binding, then onActivityCreated wires swipe-to-refresh,
 * a RecyclerView over the view model's couponItems, and the view model's progress dialog and
 * navigation controller. Rows carry two listeners: the fragment itself, whose onItemClick selects
 * the coupon, and an OnCouponSelectedListener that opens the product page for the row's elvirelNo.
 * The view model saves user status on every resume and is disposed in onDestroy.
 */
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
import app.recycler.BindingViewHolder
import app.recycler.DataBindingAdapter
import app.recycler.DividerItemDecoration
import app.recycler.OnItemClickListener as ItemClickListener
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.ScreenTracked
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog
import com.elvirel.monotarobasket.presentation.main.MainActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject

@ScreenTracked(screenName = "Coupon", categoryName = "app_coupon")
class CouponListFragment : DaggerFragment(), ItemClickListener<CouponItemViewModel> {

    companion object {
        /**
         * Simple class name, so TAG is "CouponListFragment".
         */
        val TAG: String = CouponListFragment::class.java.simpleName

        fun newInstance(): CouponListFragment {
            return CouponListFragment()
        }
    }

    @Inject
    lateinit var viewModel: CouponViewModel

    @Inject
    lateinit var navigationController: NavigationController

    /**
     * Set in onCreateView; all other uses come later in the lifecycle.
     */
    private lateinit var binding: CouponListBinding

    private lateinit var couponListAdapter: CouponListAdapter

    /**
     * RecyclerView設定
     */
    private fun setupRecyclerView() {
        binding.run {
            coupon = viewModel
            recyclerView.let {
                // Item changes will not resize the RecyclerView itself, so it skips re-measuring
                // its own bounds.
                it.setHasFixedSize(true)
                // Throws if context is null here.
                it.addItemDecoration(DividerItemDecoration(this@CouponListFragment.context!!))
                it.layoutManager = LinearLayoutManager(this@CouponListFragment.context)
                // Gets the view model's couponItems, the fragment as row click handler, and a
                // listener opening the product page by elvirelNo.
                couponListAdapter = CouponListAdapter(it.context, viewModel.couponItems, this@CouponListFragment, object : OnCouponSelectedListener {
                    override fun onSelect(viewModel: CouponItemViewModel) {
                        navigationController.openProductPage(viewModel.elvirelNo)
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
                // isRefreshing is true.
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.setRefreshing(false)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CouponListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Disposal follows fragment destruction, not view destruction, so the view model survives the
     * view being torn down and re-created.
     */
    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on each resume; the cast requires a MainActivity host and throws ClassCastException
     * otherwise.
     */
    override fun onResume() {
        super.onResume()

        // BackKey表示制御
        (requireActivity() as MainActivity).updateBackKeyVisibility()

        // ユーザー情報更新
        viewModel.saveUserStatus()
    }

    /**
     * The swipe refresh and the list are set up before the view model is wired. The progress
     * display is null when the activity is not a ProgressDisplay.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupSwipeRefresh()

        setupRecyclerView()

        // ViewModelとの依存を作成
        viewModel.progressDialog = activity as? ProgressDialog
        viewModel.setNavigationController(navigationController)

        // handleError is called only after the progress dialog and navigation controller are
        // assigned.
        viewModel.run {
            handleError()
        }
    }

    /**
     * The parameter shadows the field, hence this.viewModel to reach the fragment's view model;
     * selection uses the row's couponId, not the position.
     */
    override fun onItemClick(viewModel: CouponItemViewModel, view: View, position: Int) {
        this.viewModel.selectCoupon(viewModel.couponId)
    }

    /**
     * Creates row holders from view_coupon_item and rebinds item view models from the shared
     * observable list.
     */
    private class CouponListAdapter(
        context: Context,
        list: ObservableList<CouponItemViewModel>,
        private val itemClickListener: ItemClickListener<CouponItemViewModel>,
        private val couponSelectedListener: OnCouponSelectedListener) :
        DataBindingAdapter<CouponItemViewModel, BindingViewHolder<CouponBinding>>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<CouponBinding> {
            return BindingViewHolder(context, parent, R.layout.view_coupon_item)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<CouponBinding>, position: Int) {
            // When the holder has no binding, nothing is bound for that row.
            holder.binding?.apply {
                val item = getItem(position)
                // Writes the current position and both listeners onto the item on every bind, so
                // shifted items carry up-to-date positions.
                item.position = position
                item.clickHandler = itemClickListener
                item.setClickListener(couponSelectedListener)
                coupon = item
                // Applies bindings now rather than next frame, so a recycled row shows its new
                // coupon before drawing.
                executePendingBindings()
            }
        }
    }

    interface OnCouponSelectedListener {
        fun onSelect(viewModel: CouponItemViewModel)
    }
}
