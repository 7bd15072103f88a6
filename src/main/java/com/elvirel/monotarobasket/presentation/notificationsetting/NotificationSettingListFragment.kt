/*
 * Shows the notification settings as a RecyclerView list fed by the view model's Rx subjects. Once
 * the activity exists, setupRecyclerView subscribes to the view model: items are drawn by render,
 * the time-range map goes to the shared spinner adapter, and loading flags show or hide the
 * progress dialog. The adapter picks a view holder from each item's type. Each row forwards its
 * own loading flag to that same progress consumer, and the sale row's result turns on or off the
 * push time-range and category rows. Every subscription goes into viewDisposable, which is cleared
 * when the view is destroyed, while the view model is disposed only when the fragment itself is
 * destroyed.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotificationSettingListBinding
import app.databinding.NotificationSettingBinding
import app.databinding.NotificationSettingBinding2
import app.databinding.NotificationSettingRowBinding
import app.databinding.NotificationSettingsBinding
import app.recycler.DividerItemDecoration
import app.recycler.MutableListAdapter
import com.elvirel.monotarobasket.R
import com.elvirel.monotarobasket.application.analytics.ScreenTracked
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog
import com.elvirel.monotarobasket.presentation.main.MainActivity
import com.elvirel.monotarobasket.presentation.notificationsetting.CategorySettingItem as NotificationSettingCategoryViewModel
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationTimeRangeViewModel as NotificationSettingPushTimeRangeViewModel
import com.elvirel.monotarobasket.presentation.notificationsetting.SaleSettingItem as NotificationSettingSaleViewModel
import com.elvirel.monotarobasket.presentation.notificationsetting.ShipSettingViewModel as NotificationSettingShipViewModel
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

@ScreenTracked(
    categoryName = "app_notification_setting",
    screenName = "notification_setting"
)
class NotificationSettingListFragment : DaggerFragment() {

    /**
     * Set in onCreateView and read only after it, from setupRecyclerView onward.
     */
    private lateinit var binding: NotificationSettingListBinding
    private lateinit var notificationSettingListAdapter: NotificationSettingAdapter
    /**
     * Not assigned in this class; it and navigationController must be set before
     * onActivityCreated, or setupRecyclerView throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NotificationSettingListViewModel
    lateinit var navigationController: NavigationController

    /**
     * Stays null when the host activity does not implement ProgressDialog, and then loading events
     * show nothing.
     */
    private var progressIndicator: ProgressDialog? = null

    /**
     * Holds the subscriptions made for the current view; cleared when that view is destroyed.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * One consumer serves both the screen and every row, so any of them can show or dismiss the
     * same dialog: true shows it, false dismisses it.
     */
    private val progressOnNext = Consumer<Boolean> {
        if (it) {
            progressIndicator?.show()
        } else {
            progressIndicator?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NotificationSettingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable, so a view created again for the
        // same fragment can add new subscriptions to it.
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The view model lives as long as the fragment, not the view, so it survives the view
        // being recreated.
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).updateBackKeyVisibility()
        // The cast throws ClassCastException if the host is not a MainActivity; both calls run on
        // every resume, not just the first.
        viewModel.putUserStatus()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A safe cast, so a host without ProgressDialog gives null instead of a crash.
        progressIndicator = activity as? ProgressDialog
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        Timber.d("setupRecyclerView: $navigationController")
        // Each subscription goes into the view's composite, so onDestroyView ends them along
        // with the row subscriptions made by the adapter.
        viewModel.itemsSubject
            .subscribe(::render)
            .addTo(viewDisposable)

        viewModel.timeRangeSubject
            .subscribe {
                // The whole map is replaced, and notifyDataSetChanged makes every spinner that
                // uses this shared adapter redraw its entries.
                notificationSettingListAdapter.spinnerAdapter.timeRangeList = it
                notificationSettingListAdapter.spinnerAdapter.notifyDataSetChanged()
            }
            .addTo(viewDisposable)

        viewModel.loadingSubject
            .subscribe(progressOnNext)
            .addTo(viewDisposable)

        binding.recyclerView.setHasFixedSize(true)
        // Throws if the fragment is not attached; it always is during onActivityCreated.
        val context = this.context!!
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The adapter shares viewDisposable, so row subscriptions end together with the fragment's
        // own when the view goes away.
        notificationSettingListAdapter = NotificationSettingAdapter(
            viewModel.items,
            progressOnNext,
            viewDisposable
        )
        binding.recyclerView.adapter = notificationSettingListAdapter
        // load runs last, after the adapter is attached, because render and the time-range
        // subscriber both use notificationSettingListAdapter.
        viewModel.load(navigationController)
    }

    private fun render(list: List<NotificationSettingHost>) {
        // The sale setting decides whether the dependent rows are enabled
        val saleSetting = list.first { it is NotificationSettingSaleViewModel } as NotificationSettingSaleViewModel
        // The flag is set before the items are added, so rows bound from the new list read the
        // current value.
        notificationSettingListAdapter.setEnabled(saleSetting.isEnabled)
        notificationSettingListAdapter.clearItems()
        notificationSettingListAdapter.addItems(list)
    }


    /**
     * Rows are typed by the ordinal of each item's viewType; the sale setting's state, kept in
     * enabled, is handed to the push time-range and category rows when they bind.
     */
    class NotificationSettingAdapter(
        private val list: List<NotificationSettingHost>,
        private val progressOnNext: Consumer<Boolean>,
        private val compositeDisposable: CompositeDisposable
    ) : MutableListAdapter<NotificationSettingHost>(list) {

        val spinnerAdapter = TimeRangeSpinnerAdapter()
        /**
         * Stays true until render or a sale result sets it.
         */
        private var enabled = true
        private val enabledAdapterSubject = PublishSubject.create<Boolean>()

        init {
            // A sale row pushes its result here, and notifyDataSetChanged rebinds every row so the
            // time-range and category rows get the new flag. This subscription also lives in the
            // fragment's view composite.
            enabledAdapterSubject.subscribe {
                setEnabled(it)
                notifyDataSetChanged()
            }.addTo(compositeDisposable)
        }

        override fun getItems(): List<NotificationSettingHost> {
            // Returns the same list object the adapter was built with, that is, viewModel.items.
            return list
        }

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        override fun getItemViewType(position: Int): Int {
            // onCreateViewHolder maps the ordinal back to the enum. For example, viewType 2
            // selects the third declared constant, so both methods rely on the same enum order.
            return getItem(position).viewType.ordinal
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Header holders match no branch and bind nothing. Each cast holds because the holder
            // was created from that item's own viewType.
            when (holder) {
                is ShipViewHolder -> {
                    holder.bind(
                        getItem(position) as NotificationSettingShipViewModel,
                        progressOnNext,
                        compositeDisposable
                    )
                }
                is SaleViewHolder -> {
                    holder.bind(
                        getItem(position) as NotificationSettingSaleViewModel,
                        progressOnNext,
                        enabledAdapterSubject,
                        compositeDisposable
                    )
                }
                is PushTimeRangeViewHolder -> {
                    holder.bind(
                        getItem(position) as NotificationSettingPushTimeRangeViewModel,
                        progressOnNext,
                        enabled,
                        compositeDisposable
                    )
                }
                is CategoryViewHolder -> {
                    holder.bind(
                        getItem(position) as NotificationSettingCategoryViewModel,
                        progressOnNext,
                        enabled,
                        compositeDisposable
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            fun inflateView(layoutResId: Int): View =
                LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)

            // first throws NoSuchElementException if viewType matches no constant's ordinal.
            return when (NotificationSettingItemType.values().first { viewType == it.ordinal }) {
                NotificationSettingItemType.Header -> HeaderViewHolder(
                    inflateView(R.layout.view_notification_setting_header)
                )
                NotificationSettingItemType.Ship -> ShipViewHolder(
                    inflateView(R.layout.view_notification_setting_ship)
                )
                NotificationSettingItemType.Sale -> SaleViewHolder(
                    inflateView(R.layout.view_notification_setting_sale)
                )
                // Every time-range row gets the one spinner adapter that the fragment fills.
                NotificationSettingItemType.PushTimeRange -> PushTimeRangeViewHolder(
                    inflateView(R.layout.view_notification_setting_push_time_range),
                    spinnerAdapter
                )
                NotificationSettingItemType.Category -> CategoryViewHolder(
                    inflateView(R.layout.view_notification_setting_category)
                )
            }
        }

        class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView
        )

        class ShipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Binds the inflated row layout (its root tag names it), so every row gets a binding.
             */
            private val binding: NotificationSettingsBinding? =
                DataBindingUtil.bind(itemView)
            /**
             * Holds only this row's current subscriptions; it is reused for each item the holder
             * is bound to.
             */
            private val rowDisposable = CompositeDisposable()

            fun bind(
                vm: NotificationSettingShipViewModel,
                progressOnNext: Consumer<Boolean>,
                compositeDisposable: CompositeDisposable
            ) {
                if (binding != null) {
                    // Every bind replaces this row's previous subscriptions. The row's composite is
                    // kept in the shared composite until that is cleared or disposed.
                    rowDisposable.clear()
                    compositeDisposable.add(rowDisposable)
                    vm.loadingSubject
                        .subscribe(progressOnNext)
                        .addTo(rowDisposable)
                    binding.viewModel = vm
                    binding.executePendingBindings()
                }
            }
        }

        class SaleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding: NotificationSettingRowBinding? =
                DataBindingUtil.bind(itemView)
            private val rowDisposable = CompositeDisposable()

            fun bind(
                vm: NotificationSettingSaleViewModel,
                progressOnNext: Consumer<Boolean>,
                enabledAdapterSubject: PublishSubject<Boolean>,
                compositeDisposable: CompositeDisposable
            ) {
                if (binding != null) {
                    rowDisposable.clear()
                    compositeDisposable.add(rowDisposable)
                    vm.loadingSubject
                        .subscribe(progressOnNext)
                        .addTo(rowDisposable)

                    // Each sale result is passed on to the adapter subject, which stores it as the
                    // enabled flag and rebinds the whole list.
                    vm.resultSubject
                        .subscribe {
                            enabledAdapterSubject.onNext(it)
                        }
                        .addTo(rowDisposable)

                    binding.setViewModel(vm)
                    binding.executePendingBindings()
                }
            }
        }

        class PushTimeRangeViewHolder(
            itemView: View,
            private val notificationTimeRangeSpinnerAdapter: TimeRangeSpinnerAdapter
        ) : RecyclerView.ViewHolder(
            itemView
        ) {
            private val binding: NotificationSettingBinding2? =
                DataBindingUtil.bind(itemView)
            private val rowDisposable = CompositeDisposable()

            fun bind(
                vm: NotificationSettingPushTimeRangeViewModel,
                progressOnNext: Consumer<Boolean>,
                enabled: Boolean,
                compositeDisposable: CompositeDisposable
            ) {
                // Set on every bind, before the null check, so a reused holder always points at
                // the shared spinner adapter.
                binding?.rangeSpinner?.adapter = notificationTimeRangeSpinnerAdapter
                if (binding != null) {
                    rowDisposable.clear()
                    compositeDisposable.add(rowDisposable)
                    vm.loadingSubject
                        .subscribe(progressOnNext)
                        .addTo(rowDisposable)
                    // The flag goes into the view model before the binding is set, so the layout
                    // reads the current value.
                    vm.setSwitchEnabled(enabled)
                    binding.setSetting(vm)
                    binding.executePendingBindings()
                }
            }
        }

        class CategoryViewHolder(
            itemView: View
        ) : RecyclerView.ViewHolder(
            itemView
        ) {
            private val binding: NotificationSettingBinding? =
                DataBindingUtil.bind(itemView)
            private val rowDisposable = CompositeDisposable()

            fun bind(
                vm: NotificationSettingCategoryViewModel,
                progressOnNext: Consumer<Boolean>,
                enabled: Boolean,
                compositeDisposable: CompositeDisposable
            ) {
                if (binding != null) {
                    rowDisposable.clear()
                    compositeDisposable.add(rowDisposable)
                    vm.loadingSubject
                        .subscribe(progressOnNext)
                        .addTo(rowDisposable)
                    // Same as for the time-range row: the push flag is set before binding, so the
                    // category layout sees the current sale state.
                    vm.setPushEnabled(enabled)
                    binding.setSettings(vm)
                    binding.executePendingBindings()
                }
            }
        }

        class TimeRangeSpinnerAdapter : BaseAdapter() {

            /**
             * The keys are the spinner entries, in the map's iteration order; the Boolean values
             * are never read here.
             */
            var timeRangeList: Map<NotificationTimeRange, Boolean> = hashMapOf()

            override fun getItem(position: Int): NotificationTimeRange {
                // A position past the end gives a new default NotificationTimeRange instead of
                // throwing.
                return timeRangeList.keys.elementAtOrNull(position) ?: NotificationTimeRange()
            }

            override fun getCount(): Int {
                return timeRangeList.size
            }

            override fun getItemId(position: Int): Long {
                // The id comes from the item's hashCode, so equal ranges get the same id.
                return getItem(position).hashCode().toLong()
            }

            @SuppressLint("InflateParams")
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuses convertView when there is one. Otherwise it inflates with a null parent,
                // which the SuppressLint allows, so the root's layout params are ignored.
                val view = convertView ?: LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.spinner_selected_item, null)
                view.findViewById<TextView>(R.id.spinner_label).text = getItem(position).name
                return view
            }

            @SuppressLint("InflateParams")
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Same reuse and null-parent inflation as getView, but with the drop-down row
                // layout.
                val view = convertView ?: LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.spinner_notification_setting_item, null)
                (view.findViewById<View>(R.id.spinner_label) as TextView).text = getItem(position).name
                return view
            }
        }
    }

    companion object {

        /**
         * The fragment's simple class name, usable as a tag for the fragment.
         */
        val TAG: String = NotificationSettingListFragment::class.java.simpleName

        fun newInstance(): NotificationSettingListFragment {
            // Takes no arguments, so the fragment's state comes only from its view model.
            return NotificationSettingListFragment()
        }
    }
}
