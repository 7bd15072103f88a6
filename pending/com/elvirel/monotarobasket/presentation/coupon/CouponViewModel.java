package com.elvirel.monotarobasket.presentation.coupon;

import androidx.databinding.BaseObservable;

import app.core.shared.domain.exception.LoginCanceledException;
import app.analytics.notifications.CouponListSource;
import app.analytics.notifications.PromotionType;
import app.analytics.notifications.UserStatusRepository;
import app.analytics.notifications.WebStoreFlagStore;
import app.analytics.notifications.WebStoreValueReader;
import app.core.shared.presentation.common.list.ObservableItemList;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.CouponList;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationResult;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressDialog;

import d.a.i_2;
import d.a.o;
import d.a.q;
import d.a.u.f_2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the coupon list and the stored selection, merges them into couponItems, and persists
 * selection changes. Call dispose to drop every subscription added to compositeDisposable.
 */
public final class CouponViewModel extends BaseObservable {

	private final CouponListSource fetchCouponListUseCase;
	private final WebStoreFlagStore putToWebStorageUseCase;
	private final WebStoreValueReader fetchFromWebStorageUseCase;
	private final UserStatusRepository putUserStatusUseCase;
	private final AnalyticsTracker tracker;
	private final d.a.s.a_2 compositeDisposable;
	private final CouponViewTranslator couponViewTranslator;
	/**
	 * Stored and pushed to mean that no coupon is selected.
	 */
	private final String NO_COUPON_ID = "";
	private d.a.a0.b_2<List<CouponItemViewModel>> couponList;
	private d.a.a0.a_2<String> selectedCouponId;
	private NavigationController navigationController;
	private ProgressDialog progressDialog;
	private ObservableItemList<CouponItemViewModel> couponItems;
	private d.a.a0.b_2<Throwable> errorSubject;
	private boolean empty;

	private final void saveSelectedCouponId(final String couponId) {
		// selectedCouponId is advanced only after the store reports success, so the list is never
		// re-marked for a choice that was not saved. A failure is handed to selectedCouponId
		// instead.
		d.a.s.b_2 subscription = putToWebStorageUseCase.setWebStoreValue(PromotionType.Coupon.getValue(), couponId).y(new d.a.u.d_2<Boolean>() {
			@Override
			public final void g(Boolean saved) {
				l.a.a_2.a("putCouponId: save success: " + saved);
				selectedCouponId.e(couponId);
			}
		}, new d.a.u.d_2<Throwable>() {
			@Override
			public final void g(Throwable it) {
				selectedCouponId.b(it);
			}
		});
		d.a.y.a_2.a(subscription, compositeDisposable);
	}

	private final void updateCouponItems(List<CouponItemViewModel> couponItems) {
		this.setEmpty(couponItems.isEmpty());
		this.couponItems.setItems(couponItems);
	}

	private final void loadCouponItems() {
		// Either callback below dismisses this dialog, so it closes on success and on error alike.
		ProgressDialog dialog = progressDialog;
		if (dialog != null) {
			dialog.show();
		}

		// Pairs couponList with selectedCouponId through CouponSelectionCombiner, which marks the
		// item matching the selected id.
		i_2<List<CouponItemViewModel>> combined = i_2.h(couponList, selectedCouponId, new CouponSelectionCombiner<List<CouponItemViewModel>, String, List<CouponItemViewModel>>());
		d.a.s.b_2 subscription = combined.E(d.a.r.b.a_2.a()).M(new d.a.u.d_2<List<CouponItemViewModel>>() {
			@Override
			public final void g(List<CouponItemViewModel> items) {
				ProgressDialog current = getProgressDialog();
				if (current != null) {
					current.dismiss();
				}
				updateCouponItems(items);
			}
		}, new d.a.u.d_2<Throwable>() {
			@Override
			public final void g(Throwable it) {
				ProgressDialog current = getProgressDialog();
				if (current != null) {
					current.dismiss();
				}
			}
		});

		d.a.y.a_2.a(subscription, compositeDisposable);
		// Runs only after the subscription above is registered, so the values pushed into
		// couponList and selectedCouponId have a subscriber to reach.
		this.combineCouponSources();
	}

	private final o<List<CouponItemViewModel>> fetchCouponItems() {
		// Fetch failures are also forwarded to errorSubject, where handleError's subscription
		// turns them into navigation or dialogs.
		o<List<CouponItemViewModel>> items = fetchCouponListUseCase.observeCouponList().j(new d.a.u.d_2<Throwable>() {
			@Override
			public final void g(Throwable it) {
				errorSubject.e(it);
			}
		}).s(new f_2<CouponList, List<CouponItemViewModel>>() {
			@Override
			public final List<CouponItemViewModel> b(CouponList response) {
				return couponViewTranslator.toCouponItems(response);
			}
		});
		return items;
	}

	// Falls back to "no coupon selected" when the stored value can't be read.
	private final o<Object> fetchSelectedCouponId() {
		// The result is declared as Object, so combineCouponSources checks the type before using
		// it.
		o<Object> selected = fetchFromWebStorageUseCase.observeWebStoreValue(PromotionType.Coupon.getValue()).u(new f_2<Throwable, q<? extends Object>>() {
			@Override
			public final o<String> b(Throwable it) {
				return o.r(NO_COUPON_ID);
			}
		});
		return selected;
	}

	// Routes errors to the navigation controller's handling, then starts loading coupons.
	public final void handleError() {
		d.a.s.b_2 subscription = errorSubject.E(d.a.r.b.a_2.a()).u(new f_2<Throwable, i_2<Unit>>() {
			@Override
			public final i_2<Unit> b(Throwable error) {
				NavigationController controller = getNavigationController();
				if (controller != null) {
					i_2<NavigationResult> results = controller.handleError(error);
					if (results != null) {
						return results.D(new f_2<NavigationResult, Unit>() {
							@Override
							public final Unit b(NavigationResult result) throws Exception {
								// Each result either reloads, leaves the screen, or shows a dialog
								// whose callback goes back. Null is returned when no controller is
								// set.
								switch (result) {
									case LoginSuccess:
										// A successful login restarts the whole load, including a
										// fresh fetch.
										loadCouponItems();
										break;
									case LoginCanceled: {
										NavigationController current = getNavigationController();
										if (current != null) {
											current.goBack();
										}
										// Going back happens before the throw, so the screen
										// closes even though this result ends as an error.
										throw new LoginCanceledException(null, 1, null);
									}
									case OtherError: {
										NavigationController current = getNavigationController();
										if (current == null) {
											return null;
										}
										// Uses the controller's default message. The callback goes
										// back.
										NavigationController.showErrorDialog$default(current, 0, () -> {
											NavigationController navigation = getNavigationController();
											if (navigation != null) {
												navigation.goBack();
											}
											return Unit.INSTANCE;
										}, 1, null);
										break;
									}
									// All three not-found results share the coupon load failure
									// message.
									case NotFound:
									case NotFoundDeliveryCompany:
									case NotFoundShippingInfo: {
										NavigationController current = getNavigationController();
										if (current == null) {
											return null;
										}
										current.showErrorDialog(R.string.failed_to_load_coupon, () -> {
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
										current.showErrorDialog(R.string.failed_to_load_network, () -> {
											NavigationController navigation = getNavigationController();
											if (navigation != null) {
												navigation.goBack();
											}
											return Unit.INSTANCE;
										});
										break;
									}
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
		}).M(new d.a.u.d_2<Unit>() {
			@Override
			public final void g(Unit unit) {
				// Progress is dismissed for each handled result, and on failure as well.
				ProgressDialog current = getProgressDialog();
				if(current != null) {
					current.dismiss();
				}

			}
		}, new d.a.u.d_2<Throwable>() {
			@Override
			public final void g(Throwable it) {
				ProgressDialog current = getProgressDialog();
				if(current != null) {
					current.dismiss();
				}

			}
		});
		d.a.y.a_2.a(subscription, compositeDisposable);
		// The first load starts only after the error subscription is in place, so errors from that
		// fetch are handled.
		this.loadCouponItems();
	}

	public final void combineCouponSources() {
		// Waits for both the coupon list and the stored selection, then pushes them into
		// couponList and selectedCouponId. A null or non-String selection becomes the empty
		// no-selection id.
		o<Unit> zipped = o.G(fetchCouponItems(), fetchSelectedCouponId(), new d.a.u.b_2<List<CouponItemViewModel>, Object, Unit>() {
			@Override
			public final Unit a(List<CouponItemViewModel> items, Object selected) {
				couponList.e(items);
				String selectedId = selected instanceof String ? (String) selected : null;
				selectedCouponId.e(selectedId == null ? "" : selectedId);
				return Unit.INSTANCE;
			}
		});
		// No error callback is given here. Fetch errors already reach errorSubject through
		// fetchCouponItems.
		d.a.s.b_2 subscription = zipped.w();
		d.a.y.a_2.a(subscription, compositeDisposable);
	}

	/**
	 * Tapping the coupon whose id equals selectedCouponId's value clears the selection, and any
	 * other id replaces it. The event is tracked with the tapped id either way.
	 */
	public final void selectCoupon(final String couponId) {
		tracker.trackEvent("select_coupon", couponId);
		d.a.a0.a_2<String> selectedCouponId = this.selectedCouponId;
		this.saveSelectedCouponId(Intrinsics.areEqual((String) selectedCouponId.b0(), couponId) ? this.NO_COUPON_ID : couponId);
	}

	public final void saveUserStatus() {
		// Always writes false.
		d.a.s.b_2 subscription = putUserStatusUseCase.setFlagEnabled(false).w();
		d.a.y.a_2.a(subscription, compositeDisposable);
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

	public final void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	public final boolean isEmpty() {
		return this.empty;
	}

	/**
	 * Notifies bindings, unlike the plain setters in this class.
	 */
	public final void setEmpty(boolean empty) {
		this.empty = empty;
		this.notifyPropertyChanged(15);
	}

	/**
	 * Drops every subscription added here, including those from handleError, loadCouponItems,
	 * saveSelectedCouponId and saveUserStatus.
	 */
	public final void dispose() {
		compositeDisposable.d();
	}

	public CouponViewModel(
			d.a.s.a_2 compositeDisposable,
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
		this.couponItems = new ObservableItemList<>();
		this.couponList = d.a.a0.b_2.Z();
		this.selectedCouponId = d.a.a0.a_2.Z();
		this.errorSubject = d.a.a0.b_2.Z();
	}

	public final ObservableItemList<CouponItemViewModel> getCouponItems() {
		return this.couponItems;
	}

}
