package com.elvirel.monotarobasket.presentation.notificationsetting;

import androidx.databinding.BaseObservable;

import app.biometric.error.TimeoutException;
import app.analytics.notifications.NotificationSettingsSource;
import app.analytics.notifications.ObservableFlag;
import app.analytics.notifications.UserStatusRepository;
import app.recycler.ObservableArrayList;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.NotificationSettings;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationResult;

import d.a.o;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationSettingListViewModel extends BaseObservable {

    private final d.a.a0.b_2<Map<NotificationTimeRange, Boolean>> timeRangeSubject;
    private final d.a.a0.b_2<List<NotificationSettingHost>> itemsSubject;
    /**
     * Created once and never replaced, so getItems always returns this same instance.
     */
    private final ObservableArrayList<NotificationSettingHost> itemsHolder;
    private final NotificationSettingItemFactory notificationSettingViewTranslator;
    /**
     * アプリ内で複数のサブスクをキャンセルしたい場合に使用する
     */
    private final d.a.s.a_2 compositeDisposable;
    private final ObservableFlag updatePushNotificationUseCase;
    /**
     * 通知設定の取得を受け取るユースケース
     */
    private final NotificationSettingsSource fetchNotificationSettingsUseCase;
    /**
     * ステータス更新ユースケース
     */
    private final UserStatusRepository putUserStatusUseCase;
    /**
     * 読み込み中フラグ
     */
    private final d.a.a0.b_2<Boolean> loadingSubject;

    /**
     * errorSubject is declared at the end of the class, but as a final field it must still be
     * assigned in this constructor.
     */
    public NotificationSettingListViewModel(d.a.s.a_2 compositeDisposable, ObservableFlag updatePushNotificationUseCase, NotificationSettingsSource fetchNotificationSettingsUseCase,NotificationSettingItemFactory notificationSettingViewTranslator, UserStatusRepository putUserStatusUseCase) {
        this.compositeDisposable = compositeDisposable;
        this.updatePushNotificationUseCase = updatePushNotificationUseCase;
        this.fetchNotificationSettingsUseCase = fetchNotificationSettingsUseCase;
        this.notificationSettingViewTranslator = notificationSettingViewTranslator;
        this.putUserStatusUseCase = putUserStatusUseCase;

        this.itemsHolder = new ObservableArrayList<>();

        this.itemsSubject = d.a.a0.b_2.Z();

        this.timeRangeSubject = d.a.a0.b_2.Z();

        this.loadingSubject = d.a.a0.b_2.Z();

        this.errorSubject = d.a.a0.b_2.Z();
    }

    public final void dispose() {
        this.compositeDisposable.d();
    }

    public final d.a.s.a_2 getCompositeDisposable() {
        return this.compositeDisposable;
    }
    public final ObservableArrayList<NotificationSettingHost> getItems() {
        return this.itemsHolder;
    }
    public final d.a.a0.b_2<List<NotificationSettingHost>> getItemsSubject() {
        return this.itemsSubject;
    }
    public final d.a.a0.b_2<Map<NotificationTimeRange, Boolean>> getTimeRangeSubject() {
        return this.timeRangeSubject;
    }
    public final d.a.a0.b_2<Boolean> getLoadingSubject() {
        return this.loadingSubject;
    }

    /**
     * Always sends false, and the result is not observed here.
     */
    public final void putUserStatus() {
        d.a.s.b_2 disposable = this.putUserStatusUseCase.setFlagEnabled(false).w();
        d.a.y.a_2.a(disposable, this.compositeDisposable);
    }

    /**
     * Each call sets up a new error handler and a new settings subscription. The LoginSuccess path
     * calls load again, adding another pair.
     */
    public final void load(final NavigationController navigationController) {
        d.a.s.b_2 errorHandling = this.errorSubject
                .E(d.a.r.b.a_2.a())
                .u( new d.a.u.f_2() {
            public final d.a.i_2<Unit> b(Throwable it) {
                return navigationController.handleError(it)
                    .D( new d.a.u.f_2() {
                    public final void a(NavigationResult it) throws Exception {
                        switch (it) {
                            // Reloads with the same navigation controller once login succeeds.
                            case LoginSuccess:
                                NotificationSettingListViewModel.this.load(navigationController);
                                break;
                            // Goes back first, then throws, so the error leaves this handler
                            // instead of completing normally.
                            case LoginCanceled:
                                navigationController.goBack();
                                throw new TimeoutException((String) null, 1, null);
                            case OtherError:
                                // In this and the following dialog cases, closing the dialog goes
                                // back a screen.
                                NavigationController.showMessageDialog$default(navigationController, 0, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        navigationController.goBack();
                                        return Unit.INSTANCE;
                                    }
                                }, 1, null);
                                break;
                            // All three not-found results share the category load failure message.
                            case NotFound:
                            case NotFoundDeliveryCompany:
                            case NotFoundShippingInfo:
                                navigationController.showMessageDialog(R.string.failed_to_load_notification_category, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        navigationController.goBack();
                                        return Unit.INSTANCE;
                                    }
                                });
                                break;
                            // A network failure gets its own message but the same go-back
                            // behaviour.
                            case NetworkError:
                                navigationController.showMessageDialog(R.string.failed_to_load_network, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        navigationController.goBack();
                                        return Unit.INSTANCE;
                                    }
                                });
                                break;
                        }

                    }

                    @Override
                    public Object b(Object value) throws Exception {
                        a((NavigationResult) value);
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public Object b(Object value) {
                return b((Throwable) value);
            }
        }).K();

        d.a.y.a_2.a(errorHandling, this.compositeDisposable);

        // Set before the push flag is observed, and set again for each flag value before its
        // fetch.
        this.loadingSubject.e(true);

        d.a.s.b_2 subscription= this.updatePushNotificationUseCase
                .observe()
                .j(new d.a.u.d_2<Throwable>() {
                    @Override
                    public void g(Throwable error) {
                        // Errors from observing the push flag clear loading. They are then routed
                        // to errorSubject, where the handler above passes them to handleError.
                        getLoadingSubject().e(false);
                        errorSubject.e(error);
                    }
                }).p(   new d.a.u.f_2() {
            public final o b(Boolean it) {
               getLoadingSubject().e(true);
               return fetchNotificationSettingsUseCase.getNotificationSettings();
            }

            @Override
            public Object b(Object value) {
                return b((Boolean) value);
            }
        }).t(d.a.r.b.a_2.a())
         .y(new d.a.u.d_2<NotificationSettings>() {
                    @Override
                    public void g(NotificationSettings it) {
                        // The time range is published before the items, and loading is cleared
                        // last.
                        getTimeRangeSubject().e(it.getTimeRange());
                        getItemsSubject().e(notificationSettingViewTranslator.createItems(it, navigationController));
                        getLoadingSubject().e(false);
                    }
        },  new d.a.u.d_2<Throwable>() {
                                 @Override
                                 public void g(Throwable error) {
                                     // Errors arriving here only clear loading. They are not sent
                                     // to errorSubject, so no dialog or login flow follows.
                                     getLoadingSubject().e(false);
                                 }
        });

        d.a.y.a_2.a(subscription, this.compositeDisposable);
    }

    /**
     * エラー処理用
     */
    private final d.a.a0.b_2<Throwable> errorSubject;
}
