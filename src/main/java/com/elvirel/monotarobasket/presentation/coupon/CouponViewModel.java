/*
 * Drives a coupon list screen by fetching coupons and the stored selected coupon id, merging them,
 * and exposing the marked items through an observable list bound to the UI. handleError subscribes
 * to errorSubject first. loadCouponItems then subscribes to the combineLatest of couponList and
 * selectedCouponId, and only after that does combineCouponSources fetch and push values into those
 * subjects. selectCoupon saves a new choice and, once the save succeeds, pushes the id into
 * selectedCouponId, which re-marks the last list. Every subscription goes into one
 * CompositeDisposable that dispose clears; the progress dialog and navigation controller are set
 * from outside and may be null.
 */
package com.elvirel.monotarobasket.presentation.coupon;

import androidx.databinding.BaseObservable;

import app.biometric.error.CanceledException;
import app.analytics.notifications.CouponListSource;
import app.analytics.notifications.PromotionType;
import app.analytics.notifications.UserStatusRepository;
import app.analytics.notifications.WebStoreFlagStore;
import app.analytics.notifications.WebStoreValueReader;
import app.recycler.ObservableArrayList;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.CouponList;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationResult;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CouponViewModel extends BaseObservable {

	private final CouponListSource fetchCouponListUseCase;
	private final WebStoreFlagStore putToWebStorageUseCase;
	private final WebStoreValueReader fetchFromWebStorageUseCase;
	private final UserStatusRepository putUserStatusUseCase;
	private final AnalyticsTracker tracker;
	private final CompositeDisposable compositeDisposable;
	private final CouponViewTranslator couponViewTranslator;
	/**
	 * Saved when the user picks the coupon that is already selected. It is also used when the
	 * stored id can't be read.
	 */
	private final String NO_COUPON_ID = "";
	/**
	 * A PublishSubject keeps no value, so the combineLatest subscription must exist before
	 * combineCouponSources emits, or that list is lost.
	 */
	private PublishSubject<List<CouponItemViewModel>> couponList;
	/**
	 * A BehaviorSubject keeps the latest id, so selectCoupon can read it with getValue, and a new
	 * id combines again with the last list. getValue returns null until the first emission.
	 */
	private BehaviorSubject<String> selectedCouponId;
	private NavigationController navigationController;
	private ProgressDialog progressDialog;
	private ObservableArrayList<CouponItemViewModel> couponItems;
	/**
	 * Fed by fetchCouponItems. It must have its subscriber from handleError before any fetch
	 * starts, since a PublishSubject drops errors that arrive with no subscriber.
	 */
	private PublishSubject<Throwable> errorSubject;
	private boolean empty;

	private final void saveSelectedCouponId(final String couponId) {
		// selectedCouponId is advanced only after the store reports success, so the list is never
		// re-marked for a choice that was not saved. A failure is logged instead.
		Disposable subscription = putToWebStorageUseCase.setWebStoreValue(PromotionType.Coupon.getValue(), couponId).subscribe(new Consumer<Boolean>() {
			@Override
			public final void accept(Boolean saved) {
				Timber.d("putCouponId: save success: " + saved);
				selectedCouponId.onNext(couponId);
			}
		}, new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable it) {
				Timber.e(it, "putCouponId: save failed");
			}
		});
		DisposableKt.addTo(subscription, compositeDisposable);
	}

	/**
	 * Called on the main thread from loadCouponItems. The empty flag is set from the new list
	 * first (for example true for zero items), and then the bound items are replaced as a whole.
	 */
	private final void updateCouponItems(List<CouponItemViewModel> couponItems) {
		this.setEmpty(couponItems.isEmpty());
		this.couponItems.setItems(couponItems);
	}

	/**
	 * The subscription is made before combineCouponSources is called, because couponList drops
	 * values emitted while nothing is subscribed.
	 */
	private final void loadCouponItems() {
		ProgressDialog dialog = progressDialog;
		if (dialog != null) {
			dialog.show();
		}

		// combineLatest emits only once both subjects have a value, then again on each new list or
		// id. Example: list [a, b] arrives, then id b, giving [a, b] with only b selected; a later
		// id a re-emits the same list with only a selected.
		Observable<List<CouponItemViewModel>> combined = Observable.combineLatest(couponList, selectedCouponId, new CouponSelectionCombiner<List<CouponItemViewModel>, String, List<CouponItemViewModel>>());
		Disposable subscription = combined.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CouponItemViewModel>>() {
			@Override
			public final void accept(List<CouponItemViewModel> items) {
				// Each emission dismisses the dialog, including later ones triggered by
				// selectCoupon.
				ProgressDialog current = getProgressDialog();
				if (current != null) {
					current.dismiss();
				}
				updateCouponItems(items);
			}
		}, new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable it) {
				// An error ends this combined subscription, so later list or id values are not
				// shown until loadCouponItems runs again.
				ProgressDialog current = getProgressDialog();
				if (current != null) {
					current.dismiss();
				}
			}
		});

		DisposableKt.addTo(subscription, compositeDisposable);
		this.combineCouponSources();
	}

	private final Single<List<CouponItemViewModel>> fetchCouponItems() {
		// doOnError sits before map, so only errors from the coupon source reach errorSubject, not
		// errors thrown by the translator. The error still flows on to the zip in
		// combineCouponSources.
		Single<List<CouponItemViewModel>> items = fetchCouponListUseCase.observeCouponList().doOnError(new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable it) {
				errorSubject.onNext(it);
			}
		}).map(new Function<CouponList, List<CouponItemViewModel>>() {
			@Override
			public final List<CouponItemViewModel> apply(CouponList response) {
				return couponViewTranslator.toCouponItems(response);
			}
		});
		return items;
	}

	// Falls back to "no coupon selected" when the stored value can't be read.
	private final Single<Object> fetchSelectedCouponId() {
		// combineCouponSources turns any non-String result into an empty id.
		Single<Object> selected = fetchFromWebStorageUseCase.observeWebStoreValue(PromotionType.Coupon.getValue()).onErrorResumeNext(new Function<Throwable, SingleSource<? extends Object>>() {
			@Override
			public final Single<String> apply(Throwable it) {
				return Single.just(NO_COUPON_ID);
			}
		});
		return selected;
	}

	// Routes errors to the navigation controller's handling, then starts loading coupons.
	public final void handleError() {
		// Each error becomes a stream of navigation results mapped to Unit, and every Unit
		// dismisses the progress dialog.
		Disposable subscription = errorSubject.observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Throwable, Observable<Unit>>() {
			@Override
			public final Observable<Unit> apply(Throwable error) {
				NavigationController controller = getNavigationController();
				if (controller != null) {
					// The controller turns the error into NavigationResult values, and the switch
					// below handles each of them.
					Observable<NavigationResult> results = controller.handleError(error);
					if (results != null) {
						return results.map(new Function<NavigationResult, Unit>() {
							@Override
							public final Unit apply(NavigationResult result) throws Exception {
								switch (result) {
									case LoginSuccess:
										// A successful login repeats the fetch into the existing
										// subscription.
										combineCouponSources();
										break;
									// The throw makes the map fail, so the error consumer
									// dismisses the dialog and the errorSubject subscription ends.
									// Later errors are not handled until handleError is called
									// again.
									case LoginCanceled: {
										NavigationController current = getNavigationController();
										if (current != null) {
											current.goBack();
										}
										throw new CanceledException(null, 1, null);
									}
									// OtherError, the three not-found results and NetworkError
									// differ only in their message. Each shows a dialog whose
									// callback goes back, then yields Unit so the progress dialog
									// is dismissed.
									case OtherError: {
										NavigationController current = getNavigationController();
										if (current == null) {
											return null;
										}
										current.showMessageDialog(R.string.failed_to_load, () -> {
											NavigationController navigation = getNavigationController();
											if (navigation != null) {
												navigation.goBack();
											}
											return Unit.INSTANCE;
										});
										break;
									}
									case NotFound:
									case NotFoundDeliveryCompany:
									case NotFoundShippingInfo: {
										NavigationController current = getNavigationController();
										if (current == null) {
											return null;
										}
										current.showMessageDialog(R.string.failed_to_load_coupon, () -> {
											NavigationController navigation = getNavigationController();
											if (navigation != null) {
												navigation.goBack();
											}
											return Unit.INSTANCE;
										});
										break;
									}
									case NetworkError: {
										NavigationController current = getNavigationController();
										if (current == null) {
											return null;
										}
										current.showMessageDialog(R.string.failed_to_load_network, () -> {
											NavigationController navigation = getNavigationController();
											if (navigation != null) {
												navigation.goBack();
											}
											return Unit.INSTANCE;
										});
										break;
									}
									// Any result not listed above throws, which ends the
									// subscription in the same way LoginCanceled does.
									default:
										throw new NoWhenBranchMatchedException();
								}
								return Unit.INSTANCE;
							}
						});
					}
				}
				return null;
			}
		}).subscribe(new Consumer<Unit>() {
			@Override
			public final void accept(Unit unit) {
				ProgressDialog current = getProgressDialog();
				if(current != null) {
					current.dismiss();
				}

			}
		}, new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable it) {
				ProgressDialog current = getProgressDialog();
				if(current != null) {
					current.dismiss();
				}

			}
		});
		DisposableKt.addTo(subscription, compositeDisposable);
		// This is called last so that errorSubject already has a subscriber when the fetch begins.
		this.loadCouponItems();
	}

	public final void combineCouponSources() {
		// zip pushes values only when both fetches succeed. It pushes the list first and the id
		// second, so combineLatest emits once, after the id arrives. If the coupon fetch fails,
		// neither subject receives anything.
		Single<Unit> zipped = Single.zip(fetchCouponItems(), fetchSelectedCouponId(), new BiFunction<List<CouponItemViewModel>, Object, Unit>() {
			@Override
			public final Unit apply(List<CouponItemViewModel> items, Object selected) {
				couponList.onNext(items);
				// A null or non-String stored value becomes an empty id, so no item is marked.
				String selectedId = selected instanceof String ? (String) selected : null;
				selectedCouponId.onNext(selectedId == null ? "" : selectedId);
				return Unit.INSTANCE;
			}
		});
		// The error callback here only logs. Fetch errors already reach errorSubject through
		// fetchCouponItems.
		Disposable subscription = zipped.subscribe(unit -> { }, it -> Timber.e(it));
		DisposableKt.addTo(subscription, compositeDisposable);
	}

	public final void selectCoupon(final String couponId) {
		// The event is tracked before the save, so it is recorded even when the save fails.
		tracker.trackEvent("select_coupon", couponId);
		BehaviorSubject<String> selectedCouponId = this.selectedCouponId;
		// Picking the coupon that is already selected clears the choice. With a selected,
		// selectCoupon("a") saves NO_COUPON_ID, while selectCoupon("b") saves b. Before the first
		// id arrives, getValue is null, so any non-null id is saved.
		this.saveSelectedCouponId(Intrinsics.areEqual((String) selectedCouponId.getValue(), couponId) ? this.NO_COUPON_ID : couponId);
	}

	public final void saveUserStatus() {
		// Writes false to the user status flag. No callbacks are attached, so the outcome is not
		// observed here.
		Disposable subscription = putUserStatusUseCase.setFlagEnabled(false).subscribe();
		DisposableKt.addTo(subscription, compositeDisposable);
	}

	public final NavigationController getNavigationController() {
		return this.navigationController;
	}

	public final void setNavigationController(NavigationController navigationController) {
		this.navigationController = navigationController;
	}

	public final ProgressDialog getProgressDialog() {
		return this.progressDialog;
	}

	/**
	 * Must be set before handleError for loadCouponItems to show it; every use checks it for null
	 * first.
	 */
	public final void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	public final boolean isEmpty() {
		return this.empty;
	}

	public final void setEmpty(boolean empty) {
		this.empty = empty;
		// Notifies observers of this BaseObservable so that views bound to the empty flag refresh.
		this.notifyPropertyChanged(15);
	}

	public final void dispose() {
		// clear disposes every subscription but leaves the container usable, so handleError can
		// subscribe again afterwards. The subjects keep their state, including selectedCouponId's
		// last id.
		compositeDisposable.clear();
	}

	public CouponViewModel(
			CompositeDisposable compositeDisposable,
			CouponListSource fetchCouponListUseCase,
			WebStoreFlagStore putToWebStorageUseCase,
			WebStoreValueReader fetchFromWebStorageUseCase,
			UserStatusRepository putUserStatusUseCase,
			CouponViewTranslator couponViewTranslator,
			AnalyticsTracker tracker)
	{
		super();
		this.compositeDisposable = compositeDisposable;
		this.fetchCouponListUseCase = fetchCouponListUseCase;
		this.putToWebStorageUseCase = putToWebStorageUseCase;
		this.fetchFromWebStorageUseCase = fetchFromWebStorageUseCase;
		this.putUserStatusUseCase = putUserStatusUseCase;
		this.couponViewTranslator = couponViewTranslator;
		this.tracker = tracker;
		// The subjects and the item list are created here, so they exist before any method runs.
		// The navigation controller and progress dialog stay null until they are set.
		this.couponItems = new ObservableArrayList<>();
		this.couponList = PublishSubject.create();
		this.selectedCouponId = BehaviorSubject.create();
		this.errorSubject = PublishSubject.create();
	}

	public final ObservableArrayList<CouponItemViewModel> getCouponItems() {
		return this.couponItems;
	}

}
