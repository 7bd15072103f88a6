/*
 * Loads the order history list page by page and turns load failures into navigation. load sets up
 * two subscriptions. The first listens on errorSubject and hands each failure to the
 * NavigationController. The second listens on a fresh paginator: it turns each LoadingState
 * request into a fetch, maps the result with OrderHistoryListMapper and emits it into items on the
 * main thread. The hasMore flag of the loadingState relay marks a fetch in flight, so only one
 * request passes at a time, and pageNumber counts successful fetches. load must run before
 * emitLoadingState, and compositeDisposable owns every subscription.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.list;

import androidx.databinding.BaseObservable;

import app.biometric.error.CanceledException;
import app.analytics.notifications.OrderHistorySource;
import app.analytics.notifications.UserStatusRepository;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.OrderHistoryList;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationResult;
import com.elvirel.monotarobasket.presentation.common.progress.HasProgressDialog;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialogHelper;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderHistoryListViewModel extends BaseObservable implements HasProgressDialog {
    /**
     * Owns every subscription this class creates; clearDisposables disposes them all.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Fed by the paging pipeline's error consumer; only the handler subscribed by the latest load
     * reacts.
     */
    private PublishSubject<Throwable> errorSubject;
    private final OrderHistorySource fetchOrderHistoryListUseCase;
    /**
     * Starts with an empty list so subscribers receive a value at once; each successful fetch
     * replaces it with that page's items only.
     */
    private BehaviorSubject<List<OrderHistoryItem>> items;
    /**
     * Its value's hasMore is set true just before a fetch and back to false when the fetch ends,
     * and the paginator's filter reads it to drop requests made in between.
     */
    private BehaviorRelay<LoadingState> loadingState;
    private NavigationController navigationController;
    /**
     * Reset to 1 by load and raised by one after each successful fetch.
     */
    private int pageNumber;
    private PublishProcessor<LoadingState> paginator;
    private final UserStatusRepository putUserStatusUseCase;
    private boolean refreshing;
    private ProgressDialog progress;
    /**
     * Kept so the next load can remove and dispose the previous error handler, which leaves at
     * most one active.
     */
    private Disposable errorHandlerDisposable;
    private boolean started;
    private final AnalyticsTracker tracker;

    public OrderHistoryListViewModel(CompositeDisposable compositeDisposable, OrderHistorySource fetchOrderHistoryListUseCase, UserStatusRepository putUserStatusUseCase, AnalyticsTracker tracker) {
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "compositeDisposable");
        Intrinsics.checkParameterIsNotNull(fetchOrderHistoryListUseCase, "fetchOrderHistoryListUseCase");
        Intrinsics.checkParameterIsNotNull(putUserStatusUseCase, "putUserStatusUseCase");
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        this.compositeDisposable = compositeDisposable;
        this.fetchOrderHistoryListUseCase = fetchOrderHistoryListUseCase;
        this.putUserStatusUseCase = putUserStatusUseCase;
        this.tracker = tracker;
        // Mask 7 applies every default, giving hasMore false, page 1 and InitialLoad as the first
        // value.
        this.loadingState = BehaviorRelay.createDefault(new LoadingState(false, 0, null, 7, null));
        this.items = BehaviorSubject.createDefault(new ArrayList<>());
        this.errorSubject = PublishSubject.create();
    }

    private final Single<List<OrderHistoryItem>> requestPage(int page) {
        // Fetches one page and converts it with a new mapper that shares this tracker; a mapping
        // failure, such as an unmatched delivery status, becomes an error of the Single.
        Single single = this.fetchOrderHistoryListUseCase.getOrderHistory(page).map(new Function<OrderHistoryList, List<OrderHistoryItem>>() {
            @Override
            public List<OrderHistoryItem> apply(OrderHistoryList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new OrderHistoryListMapper(OrderHistoryListViewModel.access$getTracker$p(OrderHistoryListViewModel.this)).toItems(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "fetchOrderHistoryListUse\u2026anslate(it)\n            }");
        return single;
    }

    public final BehaviorSubject<List<OrderHistoryItem>> getItems() {
        return this.items;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    /**
     * Bit 1 forces initialLoad to false and bit 2 forces pullToRefresh to false; the LoginSuccess
     * branch passes true with mask 2, giving load(true, false).
     */
    public static void load$default(OrderHistoryListViewModel orderHistoryListViewModel, boolean initialLoad, boolean pullToRefresh, int mask, Object obj) {
        if ((mask & 1) != 0) {
            initialLoad = false;
        }
        if ((mask & 2) != 0) {
            pullToRefresh = false;
        }
        orderHistoryListViewModel.load(initialLoad, pullToRefresh);
    }

    /**
     * Static accessors used by the anonymous classes below.
     */
    public static final Single access$requestPage(OrderHistoryListViewModel viewModel, int page) {
        return viewModel.requestPage(page);
    }

    public static final PublishSubject access$getErrorSubject$p(OrderHistoryListViewModel viewModel) {
        return viewModel.errorSubject;
    }

    public static final AnalyticsTracker access$getTracker$p(OrderHistoryListViewModel viewModel) {
        return viewModel.tracker;
    }

    /**
     * initialLoad requests a progress dialog and an InitialLoad, pullToRefresh alone means PullToRefresh, and neither
     * means Paging. Each call resets pageNumber to 1 and builds a new paginator, so only the
     * pipeline from the latest call receives later emits.
     */
    public final void load(boolean initialLoad, boolean pullToRefresh) {
        // CompositeDisposable.remove also disposes, so after repeated loads each error is still
        // handled once.
        if (this.errorHandlerDisposable != null) {
            this.compositeDisposable.remove(this.errorHandlerDisposable);
        }
        // Each error is handled in its own inner stream, so a failure while handling one error
        // does not end this subscription.
        Disposable errorDisposable = this.errorSubject.flatMap(new Function<Throwable, Observable<Unit>>() {
            @Override
            public Observable<Unit> apply(Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                NavigationController controller = OrderHistoryListViewModel.this.getNavigationController();
                if (controller != null) {
                    Observable<NavigationResult> handled = controller.handleError(it);
                    if (handled != null) {
                        // onErrorResumeNext turns any exception from this mapping, including
                        // CanceledException and NoWhenBranchMatchedException, into a plain
                        // completion of the inner stream.
                        return handled.map(new Function<NavigationResult, Unit>() {
                            @Override
                            public Unit apply(NavigationResult result) {
                                try {
                                    Intrinsics.checkParameterIsNotNull(result, "it");
                                    Unit unit = Unit.INSTANCE;
                                    NavigationController controller1;
                                    int messageId;
                                    Function0<Unit> onDismiss;
                                    switch (result) {
                                        case LoginSuccess:
                                            // After a successful login the list is loaded again
                                            // from page 1, with the progress dialog.
                                            OrderHistoryListViewModel.load$default(OrderHistoryListViewModel.this, true, false, 2, null);
                                            break;
                                        case LoginCanceled: {
                                            NavigationController controller2 = OrderHistoryListViewModel.this.getNavigationController();
                                            if (controller2 != null) {
                                                controller2.goBack();
                                            }
                                            // The throw comes after goBack, so the screen is left
                                            // first; the exception then ends only this error's
                                            // inner stream.
                                            throw new CanceledException(null, 1, null);
                                        }
                                        case OtherError: {
                                            NavigationController controller2 = OrderHistoryListViewModel.this.getNavigationController();
                                            if (controller2 != null) {
                                                // Each dismiss action looks up the controller again
                                                // when invoked, so it uses whatever controller is
                                                // set at dismiss time and does nothing if none is.
                                                final class OtherErrorDismissAction extends Lambda implements Function0 {
                                                    OtherErrorDismissAction() {
                                                        super(0);
                                                    }

                                                    public final void navigateBack() {
                                                        NavigationController controller = OrderHistoryListViewModel.this.getNavigationController();
                                                        if (controller != null) {
                                                            controller.goBack();
                                                        }
                                                    }

                                                    @Override
                                                    public Object invoke() {
                                                        navigateBack();
                                                        return Unit.INSTANCE;
                                                    }
                                                }
                                                controller2.showMessageDialog(com.elvirel.monotarobasket.R.string.failed_to_load, new OtherErrorDismissAction());
                                                break;
                                            }
                                            // With no controller nothing is shown, and
                                            // Unit.INSTANCE is returned.
                                            return unit;
                                        }
                                        // The three not-found results share the buy-history
                                        // message, and each also goes back on dismiss.
                                        case NotFound:
                                        case NotFoundDeliveryCompany:
                                        case NotFoundShippingInfo:
                                            controller1 = OrderHistoryListViewModel.this.getNavigationController();
                                            if (controller1 != null) {
                                                messageId = com.elvirel.monotarobasket.R.string.failed_to_load_on_buy_history;
                                                final class NotFoundDismissAction extends Lambda implements Function0 {
                                                    NotFoundDismissAction() {
                                                        super(0);
                                                    }

                                                    public final void navigateBack() {
                                                        NavigationController controller = OrderHistoryListViewModel.this.getNavigationController();
                                                        if (controller != null) {
                                                            controller.goBack();
                                                        }
                                                    }

                                                    @Override
                                                    public Object invoke() {
                                                        navigateBack();
                                                        return Unit.INSTANCE;
                                                    }
                                                }
                                                onDismiss = new NotFoundDismissAction();
                                                controller1.showMessageDialog(messageId, onDismiss);
                                                break;
                                            }
                                            return unit;
                                        case NetworkError:
                                            controller1 = OrderHistoryListViewModel.this.getNavigationController();
                                            if (controller1 != null) {
                                                messageId = com.elvirel.monotarobasket.R.string.failed_to_load_network;
                                                final class NetworkErrorDismissAction extends Lambda implements Function0 {
                                                    NetworkErrorDismissAction() {
                                                        super(0);
                                                    }

                                                    public final void navigateBack() {
                                                        NavigationController controller = OrderHistoryListViewModel.this.getNavigationController();
                                                        if (controller != null) {
                                                            controller.goBack();
                                                        }
                                                    }

                                                    @Override
                                                    public Object invoke() {
                                                        navigateBack();
                                                        return Unit.INSTANCE;
                                                    }
                                                }
                                                onDismiss = new NetworkErrorDismissAction();
                                                controller1.showMessageDialog(messageId, onDismiss);
                                                break;
                                            }
                                            return unit;
                                        default:
                                            // A result with no branch throws, and
                                            // onErrorResumeNext absorbs that too.
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    // Reached after a branch that reloaded or showed a dialog.
                                    unit = Unit.INSTANCE;
                                    return unit;
                                } catch (Throwable throwable) {
                                    throw sneakyThrow(throwable);
                                }
                            }

                            // Rethrows any throwable without declaring it.
                            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                throw (T) thrown;
                            }
                        }).onErrorResumeNext(Observable.<Unit>empty());
                    }
                }
                // Reached when there is no controller or handleError returned null; the error is
                // then dropped without any dialog.
                return Observable.empty();
            }
        }).subscribe();
        Intrinsics.checkExpressionValueIsNotNull(errorDisposable, "handleErrorSubject.flatM\u2026  }\n        }.subscribe()");
        // Added to the composite so clearDisposables stops error handling as well.
        DisposableKt.addTo(errorDisposable, this.compositeDisposable);
        this.errorHandlerDisposable = errorDisposable;
        this.started = true;
        this.pageNumber = 1;
        PublishProcessor<LoadingState> processor = PublishProcessor.create();
        Intrinsics.checkExpressionValueIsNotNull(processor, "PublishProcessor.create()");
        this.paginator = processor;
        // Only an initial load shows the dialog, but success and error both call hideProgress
        // whatever the load type.
        if (initialLoad) {
            showProgress();
        }
        Flowable<LoadingState> flowable = this.paginator;
        if (flowable != null) {
            // PublishProcessor fails with MissingBackpressureException when it emits without
            // demand; onBackpressureDrop discards such extra requests instead.
            Disposable pageDisposable = flowable.onBackpressureDrop().filter(new Predicate<LoadingState>() {
                @Override
                public boolean test(LoadingState it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    BehaviorRelay<LoadingState> relay = OrderHistoryListViewModel.this.getLoadingState();
                    Intrinsics.checkExpressionValueIsNotNull(relay, "hasMore");
                    // Passes a request only while no fetch is running: of two quick
                    // emitLoadingState calls, the first passes and sets the flag in doOnNext, and
                    // the second is dropped.
                    return !relay.getValue().isHasMore();
                }
            }).doOnNext(new Consumer<LoadingState>() {
                @Override
                public void accept(LoadingState state) {
                    // Mask 6 keeps page and type from the request and sets the flag true, so
                    // (false, 3, Paging) is published as (true, 3, Paging).
                    OrderHistoryListViewModel.this.getLoadingState().accept(LoadingState.copyWithDefaults(state, true, 0, null, 6, null));
                }
            }).concatMap(new Function<LoadingState, Flowable<List<OrderHistoryItem>>>() {
                @Override
                public Flowable<List<OrderHistoryItem>> apply(LoadingState it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // concatMap runs fetches one at a time, in arrival order.
                    return OrderHistoryListViewModel.access$requestPage(OrderHistoryListViewModel.this, it.getPage()).toFlowable();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<OrderHistoryItem>>() {
                @Override
                public void accept(List<OrderHistoryItem> list) {
                    // Runs on the main thread because of observeOn, so the relay, progress and
                    // items updates all happen there.
                    BehaviorRelay<LoadingState> relay = OrderHistoryListViewModel.this.getLoadingState();
                    OrderHistoryListViewModel viewModel = OrderHistoryListViewModel.this;
                    int page = viewModel.getPageNumber();
                    viewModel.setPageNumber(page + 1);
                    BehaviorRelay<LoadingState> currentRelay = OrderHistoryListViewModel.this.getLoadingState();
                    Intrinsics.checkExpressionValueIsNotNull(currentRelay, "hasMore");
                    PageLoadType type = currentRelay.getValue().getType();
                    // The relay records the count before the increment, with the flag cleared and
                    // the request's type: on the first success pageNumber goes from 1 to 2 and the
                    // relay holds (false, 1, type). Mask 1 only defaults the flag, which is false
                    // anyway.
                    relay.accept(new LoadingState(false, page, type, 1, null));
                    OrderHistoryListViewModel.this.hideProgress();
                    // items receives this page alone, not a list merged with earlier pages.
                    OrderHistoryListViewModel.this.getItems().onNext(list);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    // The relay goes back to its defaults so new requests can pass the filter.
                    // This error also ends the pipeline, so later emitLoadingState calls reach no
                    // subscriber until load is called again.
                    OrderHistoryListViewModel.access$getErrorSubject$p(OrderHistoryListViewModel.this).onNext(error);
                    OrderHistoryListViewModel.this.getLoadingState().accept(new LoadingState(false, 0, null, 7, null));
                    OrderHistoryListViewModel.this.hideProgress();
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(pageDisposable, "paginator.onBackpressure…          }\n            )");
            // Disposed by clearDisposables along with the other subscriptions.
            DisposableKt.addTo(pageDisposable, this.compositeDisposable);
            // initialLoad wins over pullToRefresh. The first request asks for page 1.
            emitLoadingState(this.pageNumber, (initialLoad ? PageLoadType.InitialLoad : pullToRefresh ? PageLoadType.PullToRefresh : PageLoadType.Paging).ordinal());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paginator");
        throw null;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progress = progressDialog;
    }

    @Override
    public ProgressDialog getProgressDialog() {
        return this.progress;
    }

    /**
     * page is the page to fetch and loadType is a PageLoadType ordinal. An unknown ordinal becomes
     * InitialLoad. This must be called after load, because before it the paginator is unset and
     * this throws.
     */
    public final void emitLoadingState(int page, int loadType) {
        PublishProcessor<LoadingState> processor = this.paginator;
        if (processor != null) {
            BehaviorRelay<LoadingState> relay = this.loadingState;
            Intrinsics.checkExpressionValueIsNotNull(relay, "hasMore");
            // The new request copies the relay's current flag, but the filter checks the relay
            // itself; emitLoadingState(2, 2) while idle requests page 2 as Paging.
            processor.onNext(new LoadingState(relay.getValue().isHasMore(), page, PageLoadType.Companion.fromOrdinal(loadType)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paginator");
        throw null;
    }

    public final void updateUserStatus() {
        // Writes the flag as false through the repository; the subscription joins the composite,
        // so clearDisposables cancels it if it is still running.
        Disposable disposable = this.putUserStatusUseCase.setFlagEnabled(false).subscribe();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "putUserStatusUseCase.exe\u2026\n            .subscribe()");
        DisposableKt.addTo(disposable, this.compositeDisposable);
    }

    public final void notifyEmptyStateChanged(boolean empty) {
        // Raises a data-binding change for the fixed property id 15.
        notifyPropertyChanged(15);
    }

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    public final void setPageNumber(int i) {
        this.pageNumber = i;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final BehaviorRelay<LoadingState> getLoadingState() {
        return this.loadingState;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final void setNavigationController(NavigationController navigationController2) {
        this.navigationController = navigationController2;
    }

    public final NavigationController getNavigationController() {
        return this.navigationController;
    }

    public final void setRefreshing(boolean z) {
        this.refreshing = z;
        // The value is stored before notifying, so observers that read isRefreshing see the new
        // value.
        notifyPropertyChanged(13);
    }

    public boolean isProgressVisible() {
        return ProgressDialogHelper.isShowing(this);
    }

    /**
     * The progress helpers delegate to ProgressDialogHelper, with this object as the
     * HasProgressDialog.
     */
    public Unit hideProgress() {
        return ProgressDialogHelper.dismiss(this);
    }

    public Unit showProgress() {
        return ProgressDialogHelper.show(this);
    }

    public final void clearDisposables() {
        // clear, unlike dispose, keeps the container usable, so load can add new subscriptions
        // afterwards.
        this.compositeDisposable.clear();
    }
}
