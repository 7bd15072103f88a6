package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.Order;
import com.elvirel.monotarobasket.presentation.common.progress.HasProgressDialog;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog;

import d.a.o;
import d.a.u.d_2;

import kotlin.g0.d.k_2;
import kotlin.y;

import app.analytics.notifications.CurrentOrderSource;
import app.analytics.notifications.OrderSource;
import app.analytics.notifications.UserStatusRepository;
import app.orderhistory.model.OrderHistoryDetailArguments;

/**
 * Drives the order detail screen. It keeps which of the three tabs is selected, exposes that as
 * bindable flags and pushes each selection through tabSubject.
 */
public final class OrderHistoryDetailViewModel extends BaseObservable implements HasProgressDialog {
    private final d.a.s.a_2 compositeDisposable;
    private boolean infoSelected;
    private boolean itemListSelected;
    private final OrderSource fetchOrderHistoryDetailUseCase;
    private final CurrentOrderSource fetchShipDetailUseCase;
    private ProgressDialog progressView;
    private final UserStatusRepository putUserStatusUseCase;
    /**
     * Starts as ItemList, but the constructor assigns it directly. All three flags therefore stay
     * false until the first selectTab call.
     */
    private TabType selectedTab;

    private b.c.a.b_2<TabType> tabSubject;
    private final AnalyticsTracker tracker;
    private boolean shipListSelected;

    public OrderHistoryDetailViewModel(d.a.s.a_2 compositeDisposable, OrderSource fetchOrderHistoryDetailUseCase, CurrentOrderSource fetchShipDetailUseCase, UserStatusRepository putUserStatusUseCase, AnalyticsTracker tracker) {
        k_2.f(compositeDisposable, "compositeDisposable");
        k_2.f(fetchOrderHistoryDetailUseCase, "fetchOrderHistoryDetailUseCase");
        k_2.f(fetchShipDetailUseCase, "fetchShipDetailUseCase");
        k_2.f(putUserStatusUseCase, "putUserStatusUseCase");
        k_2.f(tracker, "tracker");
        this.compositeDisposable = compositeDisposable;
        this.fetchOrderHistoryDetailUseCase = fetchOrderHistoryDetailUseCase;
        this.fetchShipDetailUseCase = fetchShipDetailUseCase;
        this.putUserStatusUseCase = putUserStatusUseCase;
        this.tracker = tracker;
        this.tabSubject = b.c.a.b_2.Z();

        this.selectedTab = TabScreen.ItemListTab.companion.getTab();

        // The created subject is not kept
        d.a.a0.b_2.Z();
    }

    /**
     * Sets all three flags, so exactly one is true afterwards. Each setter notifies its binding
     * even when the value is unchanged.
     */
    private final void setSelectedTab(TabType tab) {
        this.selectedTab = tab;
        setItemListSelected(tab == TabScreen.ItemListTab.companion.getTab());
        setInfoSelected(tab == TabScreen.InfoTab.companion.getTab());
        setShipListSelected(tab == TabScreen.ShipListTab.companion.getTab());
    }

    /**
     * Progress is shown as soon as the chain is built, not when it is subscribed. It is hidden
     * only on success or on error.
     */
    private final o<OrderHistoryDetail> buildFetchObservable(OrderHistoryDetailArguments arguments) {
        showProgress();
        o<OrderHistoryDetail> observable = this.fetchOrderHistoryDetailUseCase.getOrder(arguments.getRoFormNo()).p(new d.a.u.f_2() {

            public final o toOrderObservable(Order response) {
                k_2.f(response, "response");
                // With no deliveries the fetched order is emitted as is. Otherwise the result
                // comes from fetchShipDetailUseCase.getCurrentOrder() and not from this response.
                if (response.getDeliveryList().isEmpty()) {
                    return o.r(response);
                }
                return OrderHistoryDetailViewModel.this.fetchShipDetailUseCase.getCurrentOrder();
            }

            @Override
            public Object b(Object value) {
                return toOrderObservable((Order) value);
            }
        }).s(OrderHistoryDetailMapper.instance).t(d.a.r.b.a_2.a()).l(new d_2<OrderHistoryDetail>() {
            @Override
            public final void g(OrderHistoryDetail detail) {
                hideProgress();
            }
        }).j(new d_2<Throwable>() {
            @Override
            public final void g(Throwable throwable) {
                hideProgress();
            }
        });
        k_2.b(observable, "fetchOrderHistoryDetailU\u2026  dismiss()\n            }");
        return observable;
    }

    public final void dispose() {
        this.compositeDisposable.d();
    }

    public final TabType getSelectedTab() {
        return this.selectedTab;
    }

    public final b.c.a.b_2<TabType> getTabSubject() {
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
        k_2.f(view, "view");
        // Each click first tracks its own analytics event and then switches tabs through
        // selectTab.
        AnalyticsTracker.trackEvent$default(this.tracker, "select_order", null, 2, null);
        l.a.a_2.a("onOrderInfoClick");
        selectTab(TabScreen.InfoTab.companion.getTab());
    }

    public final void onItemClick(View view) {
        k_2.f(view, "view");
        AnalyticsTracker.trackEvent$default(this.tracker, "select_product", null, 2, null);
        l.a.a_2.a("onOrderItemClick");
        selectTab(TabScreen.ItemListTab.companion.getTab());
    }

    public final void onShipClick(View view) {
        k_2.f(view, "view");
        AnalyticsTracker.trackEvent$default(this.tracker, "select_shipping", null, 2, null);
        l.a.a_2.a("onOrderShipClick");
        selectTab(TabScreen.ShipListTab.companion.getTab());
    }

    /**
     * The flags are updated before the emit, so observers of tabSubject see flags that already
     * match. It emits even when the tab is unchanged.
     */
    public final void selectTab(TabType tab) {
        k_2.f(tab, "tab");
        setSelectedTab(tab);
        b.c.a.b_2<TabType> subject = this.tabSubject;
        TabType tabType = this.selectedTab;
        subject.g(tabType);
    }

    public final void setInfoSelected(boolean selected) {
        this.infoSelected = selected;
        notifyPropertyChanged(10);
    }

    public final void setItemListSelected(boolean selected) {
        this.itemListSelected = selected;
        notifyPropertyChanged(11);
    }

    public final void setShipListSelected(boolean selected) {
        this.shipListSelected = selected;
        notifyPropertyChanged(12);
    }

    public final void updateUserStatus() {
        // Passes false on every call; nothing here checks for an earlier call.
        d.a.s.b_2 disposable = this.putUserStatusUseCase.setFlagEnabled(false).w();
        k_2.b(disposable, "putUserStatusUseCase.exe\u2026\n            .subscribe()");
        d.a.y.a_2.a(disposable, this.compositeDisposable);
    }

    @Override
    public ProgressDialog getProgressView() {
        return this.progressView;
    }

    public y hideProgress() {
        return HasProgressDialog.DefaultImpls.hideProgress(this);
    }

    public void setProgressView(ProgressDialog progressDialog) {
        this.progressView = progressDialog;
    }

    public y showProgress() {
        return HasProgressDialog.DefaultImpls.showProgress(this);
    }

    /**
     * Every call builds a new chain and shows progress at once; the caller subscribes.
     */
    public final o<OrderHistoryDetail> fetchOrderHistoryDetail(OrderHistoryDetailArguments orderHistoryDetailArguments) {
        k_2.f(orderHistoryDetailArguments, "orderHistoryDetailArguments");
        return buildFetchObservable(orderHistoryDetailArguments);
    }
}
