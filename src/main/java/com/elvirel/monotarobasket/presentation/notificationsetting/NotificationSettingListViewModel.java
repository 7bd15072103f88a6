/*
 * Loads notification settings for the list screen and sends load failures to navigation handling.
 * load adds two subscriptions to the shared CompositeDisposable. One reads errorSubject and passes
 * each error to NavigationController.handleError. The other fetches settings for each value from
 * the push flag's observe() and publishes the time range and the built row items.
 * timeRangeSubject, itemsSubject and loadingSubject are PublishSubjects, so observers must
 * subscribe before load to see its emissions. dispose clears every subscription added so far.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import androidx.databinding.BaseObservable;

import app.biometric.error.CanceledException;
import app.analytics.notifications.NotificationSettingsSource;
import app.analytics.notifications.ObservableFlag;
import app.analytics.notifications.UserStatusRepository;
import app.recycler.ObservableArrayList;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.NotificationSettings;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationResult;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationSettingListViewModel extends BaseObservable {

    /**
     * Carries the time-range map from each fetched settings object.
     */
    private final PublishSubject<Map<NotificationTimeRange, Boolean>> timeRangeSubject;
    /**
     * Carries the row list that NotificationSettingItemFactory builds for each fetch.
     */
    private final PublishSubject<List<NotificationSettingHost>> itemsSubject;
    /**
     * Bindable list returned by getItems.
     */
    private final ObservableArrayList<NotificationSettingHost> itemsHolder;
    private final NotificationSettingItemFactory notificationSettingViewTranslator;
    /**
     * アプリ内で複数のサブスクをキャンセルしたい場合に使用する
     */
    private final CompositeDisposable compositeDisposable;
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
    private final PublishSubject<Boolean> loadingSubject;

    public NotificationSettingListViewModel(CompositeDisposable compositeDisposable, ObservableFlag updatePushNotificationUseCase, NotificationSettingsSource fetchNotificationSettingsUseCase,NotificationSettingItemFactory notificationSettingViewTranslator, UserStatusRepository putUserStatusUseCase) {
        this.compositeDisposable = compositeDisposable;
        this.updatePushNotificationUseCase = updatePushNotificationUseCase;
        this.fetchNotificationSettingsUseCase = fetchNotificationSettingsUseCase;
        this.notificationSettingViewTranslator = notificationSettingViewTranslator;
        this.putUserStatusUseCase = putUserStatusUseCase;

        this.itemsHolder = new ObservableArrayList<>();

        this.itemsSubject = PublishSubject.create();

        this.timeRangeSubject = PublishSubject.create();

        this.loadingSubject = PublishSubject.create();

        // errorSubject is declared at the end of the class but created here, so it exists before
        // load subscribes to it.
        this.errorSubject = PublishSubject.create();
    }

    /**
     * clear disposes every subscription added so far, including the error handler, but leaves the
     * CompositeDisposable usable, so load can be called again afterwards.
     */
    public final void dispose() {
        this.compositeDisposable.clear();
    }

    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }
    public final ObservableArrayList<NotificationSettingHost> getItems() {
        return this.itemsHolder;
    }
    public final PublishSubject<List<NotificationSettingHost>> getItemsSubject() {
        return this.itemsSubject;
    }
    public final PublishSubject<Map<NotificationTimeRange, Boolean>> getTimeRangeSubject() {
        return this.timeRangeSubject;
    }
    public final PublishSubject<Boolean> getLoadingSubject() {
        return this.loadingSubject;
    }

    public final void putUserStatus() {
        // Sends false through the user-status repository's setFlagEnabled. It subscribes with no
        // callbacks and keeps the Disposable in the composite so that dispose can cancel it.
        Disposable disposable = this.putUserStatusUseCase.setFlagEnabled(false).subscribe();
        DisposableKt.addTo(disposable, this.compositeDisposable);
    }

    /**
     * Each call sets up a new error handler and a new settings subscription. The LoginSuccess path
     * calls load again, which first removes the previous error handler.
     */
    public final void load(final NavigationController navigationController) {
        // remove on a CompositeDisposable also disposes the removed handler, so after a reload
        // only one handler reads errorSubject. Settings subscriptions from earlier calls are not
        // removed here.
        if (this.errorHandlingDisposable != null) {
            this.compositeDisposable.remove(this.errorHandlingDisposable);
        }
        // Errors are observed on the main thread because handling them shows dialogs and
        // navigates.
        Disposable errorHandling = this.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap( new Function() {
            public final Observable<Unit> handleError(Throwable it) {
                // The NavigationResult that handleError returns decides the action taken for each
                // error.
                return navigationController.handleError(it)
                    .map( new Function() {
                    public final void handleResult(NavigationResult it) throws Exception {
                        switch (it) {
                            case LoginSuccess:
                                // Reloading from inside this handler disposes this same handler
                                // chain and installs a fresh one.
                                NotificationSettingListViewModel.this.load(navigationController);
                                break;
                            case LoginCanceled:
                                // goBack runs before the throw. onErrorReturnItem below turns the
                                // CanceledException into Unit, so the outer errorSubject
                                // subscription keeps running.
                                navigationController.goBack();
                                throw new CanceledException((String) null, 1, null);
                            case OtherError:
                                // The dialog callback calls goBack; the other error dialogs below
                                // do the same.
                                navigationController.showMessageDialog(R.string.failed_to_load, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        navigationController.goBack();
                                        return Unit.INSTANCE;
                                    }
                                });
                                break;
                            case NotFound:
                            case NotFoundDeliveryCompany:
                            case NotFoundShippingInfo:
                                // All three not-found results share one message.
                                navigationController.showMessageDialog(R.string.failed_to_load_notification_category, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        navigationController.goBack();
                                        return Unit.INSTANCE;
                                    }
                                });
                                break;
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
                    public Object apply(Object value) throws Exception {
                        handleResult((NavigationResult) value);
                        return Unit.INSTANCE;
                    }
                }).onErrorReturnItem(Unit.INSTANCE);
            }

            @Override
            public Object apply(Object value) {
                return handleError((Throwable) value);
            }
        }).subscribe();

        DisposableKt.addTo(errorHandling, this.compositeDisposable);
        this.errorHandlingDisposable = errorHandling;

        // Loading is set to true before the settings subscription starts.
        this.loadingSubject.onNext(true);

        // Every value from observe() starts a new fetch. A failed fetch ends the whole chain, so
        // settings load again only through a new call to load, such as the one on the LoginSuccess
        // path.
        Disposable subscription= this.updatePushNotificationUseCase
                .observe()
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Handles failures of observe() itself. Fetch failures do not reach this
                        // handler, because it sits upstream of flatMap.
                        getLoadingSubject().onNext(false);
                        errorSubject.onNext(error);
                    }
                }).flatMap(   new Function() {
            public final Single fetchSettings(Boolean it) {
               // Sets loading to true again for every later push-flag value, not only the first.
               getLoadingSubject().onNext(true);
               return fetchNotificationSettingsUseCase.getNotificationSettings()
                       .doOnError(new Consumer<Throwable>() {
                           @Override
                           public void accept(Throwable error) {
                               // A fetch error is sent to errorSubject here, then ends the chain
                               // and reaches the subscriber's error consumer.
                               errorSubject.onNext(error);
                           }
                       });
            }

            @Override
            public Object apply(Object value) {
                return fetchSettings((Boolean) value);
            }
        }).observeOn(AndroidSchedulers.mainThread())
         .subscribe(new Consumer<NotificationSettings>() {
                    @Override
                    public void accept(NotificationSettings it) {
                        // Results arrive on the main thread: the time range first, then the items,
                        // then loading set to false.
                        getTimeRangeSubject().onNext(it.getTimeRange());
                        // Passes createItems the same navigationController that the screen gave to
                        // load.
                        getItemsSubject().onNext(notificationSettingViewTranslator.createItems(it, navigationController));
                        getLoadingSubject().onNext(false);
                    }
        },  new Consumer<Throwable>() {
                                 @Override
                                 public void accept(Throwable error) {
                                     // Errors arriving here only clear loading. They have already
                                     // been sent to errorSubject upstream.
                                     getLoadingSubject().onNext(false);
                                 }
        });

        DisposableKt.addTo(subscription, this.compositeDisposable);
    }

    /**
     * エラー処理用
     */
    private final PublishSubject<Throwable> errorSubject;

    /**
     * Holds the handler subscription from the latest load so the next load can remove it. It is
     * null before the first load.
     */
    private Disposable errorHandlingDisposable;
}
