/*
 * Backs the order detail screen. It fetches an order, chains a second fetch when that order has
 * deliveries, wraps the result in OrderHistoryDetail, and shows a progress dialog around the load.
 * It also tracks which of three tabs is chosen, and selectTab keeps a TabType, three data-binding
 * flags and a relay of selections in step. The CompositeDisposable owns only the user-status
 * subscription. The fetch Single is returned to the caller, who subscribes to it and disposes it.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.Order;
import com.elvirel.monotarobasket.presentation.common.progress.HasProgressDialog;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialogHelper;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import app.analytics.notifications.CurrentOrderSource;
import app.analytics.notifications.OrderSource;
import app.analytics.notifications.UserStatusRepository;
import app.orderhistory.model.OrderHistoryDetailArguments;

public final class OrderHistoryDetailViewModel extends BaseObservable implements HasProgressDialog {
    /**
     * Holds only the subscriptions made inside this class, namely the user-status update. The
     * clear call in dispose cancels them and leaves the container reusable.
     */
    private final CompositeDisposable compositeDisposable;
    private boolean infoSelected;
    private boolean itemListSelected;
    private final OrderSource fetchOrderHistoryDetailUseCase;
    private final CurrentOrderSource fetchShipDetailUseCase;
    private ProgressDialog progressView;
    private final UserStatusRepository putUserStatusUseCase;
    /**
     * The current tab, which setSelectedTab keeps in step with the three boolean flags.
     */
    private TabType selectedTab;

    /**
     * Emits each tab passed to selectTab, including a repeat of the current tab. A PublishRelay
     * stores no value, so a late subscriber misses earlier selections.
     */
    private PublishRelay<TabType> tabSubject;
    private final AnalyticsTracker tracker;
    private boolean shipListSelected;

    public OrderHistoryDetailViewModel(CompositeDisposable compositeDisposable, OrderSource fetchOrderHistoryDetailUseCase, CurrentOrderSource fetchShipDetailUseCase, UserStatusRepository putUserStatusUseCase, AnalyticsTracker tracker) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(fetchOrderHistoryDetailUseCase, "fetchOrderHistoryDetailUseCase");
        Intrinsics.checkNotNullParameter(fetchShipDetailUseCase, "fetchShipDetailUseCase");
        Intrinsics.checkNotNullParameter(putUserStatusUseCase, "putUserStatusUseCase");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.compositeDisposable = compositeDisposable;
        this.fetchOrderHistoryDetailUseCase = fetchOrderHistoryDetailUseCase;
        this.fetchShipDetailUseCase = fetchShipDetailUseCase;
        this.putUserStatusUseCase = putUserStatusUseCase;
        this.tracker = tracker;
        this.tabSubject = PublishRelay.create();

        // This is assigned directly rather than through setSelectedTab, so all three flags stay
        // false and no property change fires until selectTab first runs.
        this.selectedTab = TabScreen.ItemListTab.companion.getTab();

        // The created subject is not kept
        PublishSubject.create();
    }

    /**
     * Each flag comes from its own comparison, so exactly one is true for any TabType. For
     * example, Info gives item false, info true and ship false. Each setter notifies its property
     * even when the value is unchanged.
     */
    private final void setSelectedTab(TabType tab) {
        this.selectedTab = tab;
        setItemListSelected(tab == TabScreen.ItemListTab.companion.getTab());
        setInfoSelected(tab == TabScreen.InfoTab.companion.getTab());
        setShipListSelected(tab == TabScreen.ShipListTab.companion.getTab());
    }

    private final Single<OrderHistoryDetail> buildFetchObservable(OrderHistoryDetailArguments arguments) {
        // This runs when the Single is built, not when it is subscribed. The dialog therefore
        // appears at call time and is dismissed only after a subscriber receives a success or an
        // error.
        showProgress();
        Single<OrderHistoryDetail> observable = this.fetchOrderHistoryDetailUseCase.getOrder(arguments.getRoFormNo()).flatMap(new Function() {

            public final Single toOrderObservable(Order response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // With no deliveries, the fetched order passes through unchanged. Otherwise the
                // order emitted by getCurrentOrder replaces it, and that order is the one that
                // gets wrapped.
                if (response.getDeliveryList().isEmpty()) {
                    return Single.just(response);
                }
                return OrderHistoryDetailViewModel.this.fetchShipDetailUseCase.getCurrentOrder();
            }

            @Override
            public Object apply(Object value) {
                return toOrderObservable((Order) value);
            }
        }).map(OrderHistoryDetailMapper.instance).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<OrderHistoryDetail>() {
            @Override
            public final void accept(OrderHistoryDetail detail) {
                // The observeOn above runs this handler and the error handler on the main thread.
                // Either outcome hides the dialog.
                hideProgress();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                hideProgress();
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "fetchOrderHistoryDetailU\u2026  dismiss()\n            }");
        return observable;
    }

    public final void dispose() {
        // This cancels only what was added to the composite, which is the updateUserStatus call. A
        // subscription to the Single from fetchOrderHistoryDetail is not tracked here.
        this.compositeDisposable.clear();
    }

    public final TabType getSelectedTab() {
        return this.selectedTab;
    }

    public final PublishRelay<TabType> getTabSubject() {
        return this.tabSubject;
    }

    public final boolean isInfoSelected() {
        return this.infoSelected;
    }

    public final boolean isItemListSelected() {
        return this.itemListSelected;
    }

    public final boolean isShipListSelected() {
        return this.shipListSelected;
    }

    public final void onInfoClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each click handler logs an analytics event and a Timber line before it switches tabs.
        // The view is only checked for null.
        AnalyticsTracker.trackEvent$default(this.tracker, "select_order", null, 2, null);
        Timber.d("onOrderInfoClick");
        selectTab(TabScreen.InfoTab.companion.getTab());
    }

    public final void onItemClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AnalyticsTracker.trackEvent$default(this.tracker, "select_product", null, 2, null);
        Timber.d("onOrderItemClick");
        selectTab(TabScreen.ItemListTab.companion.getTab());
    }

    public final void onShipClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        AnalyticsTracker.trackEvent$default(this.tracker, "select_shipping", null, 2, null);
        Timber.d("onOrderShipClick");
        selectTab(TabScreen.ShipListTab.companion.getTab());
    }

    public final void selectTab(TabType tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        setSelectedTab(tab);
        // setSelectedTab has already updated the field and the flags, so subscribers that read
        // them during emission see the new tab.
        PublishRelay<TabType> subject = this.tabSubject;
        TabType tabType = this.selectedTab;
        subject.accept(tabType);
    }

    public final void setInfoSelected(boolean selected) {
        this.infoSelected = selected;
        notifyPropertyChanged(11);
    }

    public final void setItemListSelected(boolean selected) {
        this.itemListSelected = selected;
        notifyPropertyChanged(10);
    }

    public final void setShipListSelected(boolean selected) {
        this.shipListSelected = selected;
        notifyPropertyChanged(12);
    }

    public final void updateUserStatus() {
        // Sends the flag as false, and adds the subscription to the composite so that dispose can
        // cancel it if it is still running.
        Disposable disposable = this.putUserStatusUseCase.setFlagEnabled(false).subscribe();
        Intrinsics.checkNotNullExpressionValue(disposable, "putUserStatusUseCase.exe\u2026\n            .subscribe()");
        DisposableKt.addTo(disposable, this.compositeDisposable);
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return this.progressView;
    }

    /**
     * Both show and hide pass this object to ProgressDialogHelper as the HasProgressDialog.
     * progressView stays null until setProgressDialog is called.
     */
    public Unit hideProgress() {
        return ProgressDialogHelper.dismiss(this);
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressView = progressDialog;
    }

    public Unit showProgress() {
        return ProgressDialogHelper.show(this);
    }

    /**
     * Each call builds a new chain and shows the progress dialog immediately, so call it only when
     * about to subscribe.
     */
    public final Single<OrderHistoryDetail> fetchOrderHistoryDetail(OrderHistoryDetailArguments orderHistoryDetailArguments) {
        Intrinsics.checkNotNullParameter(orderHistoryDetailArguments, "orderHistoryDetailArguments");
        return buildFetchObservable(orderHistoryDetailArguments);
    }
}
