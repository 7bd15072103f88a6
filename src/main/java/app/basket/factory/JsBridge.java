/*
 * Receives calls from JavaScript in a WebView, runs each requested native action as an RxJava
 * stream and reports the outcome by evaluating a JavaScript callback. Every @JavascriptInterface
 * method forwards to dispatch with a NativeAction. dispatch checks enabledProvider, picks the
 * handler, subscribes and adds the subscription to the shared CompositeDisposable. Handlers
 * validate input with sanitize and requireTrimmed and return bad input as ValidationException
 * errors instead of throwing. Successes go through respondWithResult and failures through
 * ErrorMapper and respond. Both end in invokeCallback, which calls the page function with an error
 * code, a result JSON and an error JSON.
 */
package app.basket.factory;

import android.webkit.JavascriptInterface;

import app.basket.error.ErrorMapper;
import app.basket.error.ErrorResult;
import app.format.CookieStringsKt;
import app.data.util.UrlUtil;
import app.biometric.error.EncryptionException;
import app.biometric.error.NotFoundException;
import app.biometric.error.DecryptionException;
import app.biometric.error.ValidationException;
import app.analytics.notifications.AppSettingKey;
import app.analytics.notifications.UserStatus;
import app.core.usecase.NoParams;

import com.google.common.base.Optional;

import com.elvirel.monotarobasket.domain.model.NotificationInfo;
import com.elvirel.monotarobasket.domain.model.ShareContent;
import com.squareup.moshi.JsonEncodingException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import timber.log.Timber;

/**
 * JavaScriptInterfaceを実装したクラス。
 *
 * @param viewModel ViewModel
 * @param compositeDisposable CompositeDisposable
 */
public final class JsBridge {
    /**
     * Supplies every use case and subject the handlers use, and runs the finished callback script
     * through evaluateJs.
     */
    private final WebViewModel viewModel;
    /**
     * Owned by the caller. Each dispatch adds its subscription here, so disposing the container
     * cancels pending work and stops later callbacks.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Converts any Throwable from a handler into the ErrorResult whose code and JSON reach the
     * callback.
     */
    private final ErrorMapper errorMapper = new ErrorMapper();

    /**
     * 値マッパー。
     */
    private final ModelValueMapper valueMapper = new ModelValueMapper();

    /**
     * Enabledのプロバイダ。
     */
    private Function0<Boolean> enabledProvider = TrueSupplier.INSTANCE;

    /**
     * コンストラクタ
     *
     * @param viewModel ViewModel
     * @param compositeDisposable CompositeDisposable
     */
    public JsBridge(final WebViewModel viewModel, final CompositeDisposable compositeDisposable) {
        this.viewModel = viewModel;
        this.compositeDisposable = compositeDisposable;
    }




    /**
     * ユーザステータス設定。
     *
     * @param json Json
     * @return ユーザステータス設定
     */
    private Observable<Optional<Boolean>> putUserStatuses(final String json) {
        final String value;
        try {
            // A null, "undefined" or empty argument fails here with ValidationException.
            // Surrounding whitespace is trimmed off.
            value = requireTrimmed(sanitize(json, false));
        } catch (final ValidationException e) {
            return Observable.error(e);
        }

        Map<String, Object> result;
        try {
            // Parses the text as a JSON object into a Map. nullSafe makes the literal null come
            // back as null instead of throwing.
            result = new Moshi.Builder().build()
                    .adapter(Map.class)
                    .nullSafe()
                    .fromJson(value);
        } catch (final JsonEncodingException e) {
            // Malformed JSON is reported to the page as a validation error rather than thrown.
            return Observable.error(new ValidationException("invalid value"));
        } catch (final IOException e) {
            // Other I/O failures are thrown on unchecked through rethrow, so they escape dispatch
            // before any subscription exists and no callback runs.
            throw rethrow(e);
        }

        // The input "null" parses to null and is rejected here.
        if (result == null) {
            return Observable.error(new ValidationException("invalid value"));
        }

        try {
            // Each JSON entry becomes one UserStatus. If fromKeyString throws ValidationException,
            // the whole batch is abandoned before the use case is called, so nothing is saved.
            final List<UserStatus> list = new ArrayList<>(result.size());
            for (final Object o : result.entrySet()) {
                final Map.Entry entry = (Map.Entry) o;
                // JSON object keys are always strings, so the cast holds. Values keep the type
                // Moshi produced, so JSON numbers arrive as Double.
                list.add(UserStatus.factory.fromKeyString((String) entry.getKey(), entry.getValue()));
            }

            // All statuses are saved in one use-case call, and its Boolean becomes the reply.
            return viewModel.getPutUserStatusUseCase().setUserStatuses(list)
                    .map(PutUserStatusesResultMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * ストレージ取得。
     *
     * @param storageKey ストレージキー
     * @return ストレージ取得
     */
    private Observable<Optional<Object>> storeFetch(final String storageKey) {
        try {
            // The key is validated and trimmed before the lookup. The stored value is returned as
            // it is, without decoding.
            final String key = requireTrimmed(sanitize(storageKey, false));
            return viewModel.getFetchFromWebStorageUseCase().observeWebStoreValue(key)
                    .map(StoreFetchMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * ストレージ取得・復号。
     *
     * @param storageKey ストレージキー
     * @return ストレージ取得・復号
     */
    private Observable<Optional<Object>> storeFetchDecrypt(final String storageKey) {
        try {
            final String key = requireTrimmed(sanitize(storageKey, false));
            // Same lookup as storeFetch, but StoreFetchDecryptMapper runs non-empty strings
            // through UrlUtil.decode, and FetchErrorFallback decides which stream errors become an
            // empty-string result.
            return viewModel.getFetchFromWebStorageUseCase().observeWebStoreValue(key)
                    .map(StoreFetchDecryptMapper.INSTANCE)
                    .onErrorResumeNext(new FetchErrorFallback(storageKey))
                    .toObservable();
        } catch (final ValidationException | DecryptionException e) {
            return Observable.error(e);
        }
    }

    /**
     * ストレージPUT。
     *
     * @param storageKey ストレージキー
     * @param value 値
     * @param isRaw isRaw
     * @return ストレージPUT
     */
    private Observable<Optional<Boolean>> storePut(
            final String storageKey,
            final String value,
            final boolean isRaw
    ) {
        try {
            final String key = requireTrimmed(sanitize(storageKey, false));
            final Object storageValue;
            // With isRaw the text is stored as given. Otherwise parseValue may first turn it into
            // an Integer, Boolean, Long or Double. For example, "42" is stored as Integer 42 when
            // isRaw is false and as the string "42" when it is true. A null or "undefined" value
            // becomes null in both branches.
            if (isRaw) {
                storageValue = sanitize(value, false);
            } else {
                storageValue = parseValue(sanitize(value, false));
            }
            // The use case's Boolean is wrapped by StorePutResultMapper for the reply.
            return viewModel.getPutToWebStorageUseCase()
                    .setWebStoreValue(key, storageValue)
                    .map(StorePutResultMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * ストレージPUT・暗号化。
     *
     * @param storageKey ストレージキー
     * @param value 値
     * @param isRaw isRaw
     * @return ストレージPUT・暗号化
     */
    private Observable<Optional<Boolean>> storePutEncrypt(
            final String storageKey,
            final String value,
            final boolean isRaw
    ) {
        try {
            final String key = requireTrimmed(sanitize(storageKey, false));
            Object storageValue;
            if (isRaw) {
                storageValue = sanitize(value, false);
            } else {
                storageValue = parseValue(sanitize(value, false));
            }

            // Only non-empty strings pass through UrlUtil.encode. Parsed numbers and booleans,
            // null and empty strings are written as they are, so with isRaw false the value "42"
            // is stored as Integer 42, unencoded.
            if (storageValue instanceof String && !((String) storageValue).isEmpty()) {
                storageValue = UrlUtil.encode((String) storageValue);
            }

            return viewModel.getPutToWebStorageUseCase()
                    .setWebStoreValue(key, storageValue)
                    .map(StorePutEncryptResultMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException | EncryptionException e) {
            return Observable.error(e);
        }
    }

    /**
     * エラーをJSに返る。
     *
     * @param callback コールバック
     * @param errorResult エラーリザルト
     */
    private void respond(final String callback, final ErrorResult errorResult) {
        // Sends only an error, so the result argument is written into the script as the literal
        // null.
        invokeCallback(callback, null, errorResult);
    }

    /**
     * リザルトをJS呼び返る。
     *
     * @param result リザルト。
     * @param callback コールバック。
     */
    private void respondWithResult(final Optional<? extends Object> result, final String callback) {
        // ResultJsonFormatter turns the Optional into the JSON text that becomes the callback's
        // second argument.
        ResultJsonFormatter formatter = new ResultJsonFormatter();
        final String jsonString = formatter.toJsonString(result);
        invokeCallback(callback, jsonString, null);
    }

    /**
     * コールバックをJS実行。
     *
     * @param callback コールバック
     * @param callbackParameter コールバックパラメータ
     * @param errorResult エラーリザルト
     */
    private void invokeCallback(final String callback, final String callbackParameter, final ErrorResult errorResult) {
        // Zero signals success. Otherwise the ErrorResult's code is passed as the first argument.
        final int errorCode = errorResult != null
                ? errorResult.getCode()
                : 0;
        // Without a callback name nothing is sent. onFinishLogin, onLogFirebaseEvent and
        // onShowingKeyboard pass null, so those calls never get a reply.
        if (callback != null) {
            // serializeNulls keeps fields whose value is null in the error JSON, so the page sees
            // every field.
            final String errorResultJson = new Moshi.Builder().build()
                    .adapter(ErrorResult.class).serializeNulls()
                    .toJson(errorResult);

            final StringBuilder script = new StringBuilder();
            // The call runs only if the page defines both native and the named callback, so a page
            // without either ignores it. The callback name and the result JSON are inserted
            // verbatim, unquoted. For example, a success with callback cb calls cb with 0, the
            // result JSON and the serialized null ErrorResult.
            script.append(
                    "if(typeof native != 'undefined' && typeof " + callback + " != 'undefined'){"
                            + callback + "(" + errorCode + "," + callbackParameter + "," + errorResultJson + ");"
                            + "}"
            );
            viewModel.evaluateJs(script.toString());
        }
    }

    /**
     * プッシュ通知アップデート。
     *
     * @return プッシュ通知アップデート
     */
    private Observable<Optional<Boolean>> updatePushNotifications() {
        try {
            // The use case's Boolean is wrapped for the reply. A ValidationException raised while
            // building the chain becomes an error result.
            return viewModel.getUpdatePushNotificationUseCase().observe()
                    .map(PushNotificationResultMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * JSからのパスワード保存。
     *
     * @param password パスワード
     * @param callback コールバック
     * @return JSからのパスワード保存
     */
    private Observable<Optional<Boolean>> savePassword(
            final String password,
            final String callback
    ) {
        // Passes the password, or "" for null, together with the callback name to the view model,
        // then returns an empty stream. dispatch therefore sends no reply itself, and any answer
        // has to come from elsewhere through sendResult or sendError.
        viewModel.emitPasswordAuthRequest(password == null ? "" : password, callback);
        return Observable.empty();
    }

    /**
     * パスワード取得。
     *
     * @param callback コールバック
     * @return パスワード取得
     */
    private Observable<Optional<String>> fetchSavedPassword(final String callback) {
        // Like savePassword, the request goes to the view model and the empty stream produces no
        // reply from dispatch.
        viewModel.emitAuthRequest(callback);
        return Observable.empty();
    }

    /**
     * ログイン終了。
     *
     * @return ログイン終了
     */
    private Observable<Optional<Boolean>> finishLogin() {
        // Emits true on the finish-login subject before replying true. onFinishLogin passes no
        // callback, so invokeCallback drops this reply.
        viewModel.getOnFinishLogin().onNext(Boolean.TRUE);
        return Observable.just(Optional.of(true));
    }

    /**
     * プッシュ通知の情報取得。
     *
     * @return プッシュ通知の情報取得
     */
    private Observable<Optional<NotificationInfo>> loadNotificationInfo() {
        try {
            // The use case takes a NoParams argument. Its NotificationInfo is wrapped whole and
            // serialized by ResultJsonFormatter.
            return viewModel.getFetchNotificationInformationUseCase().getNotificationInfo(new NoParams())
                    .map(NotificationInfoMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * ディスパッチ。
     *
     * @param actionKey アクション
     * @param callback コールバック
     * @param key キー
     * @param value 値
     * @param isEncode RawValueかどうか
     */
    private void dispatch(
            final NativeAction actionKey,
            final String callback,
            final String key,
            final String value,
            final Boolean isEncode
    ) {
        // When the provider returns false the call is dropped silently: no handler runs and no
        // callback is invoked.
        if (!enabledProvider.invoke()) {
            return;
        }

        final Observable<? extends Optional<? extends Object>> observable;
        // Each NativeAction maps to one handler. The key, value and isEncode arguments are read
        // only by the actions that need them, and a null isEncode means false.
        switch (actionKey) {
            case STORE_FETCH:
                observable = storeFetch(key);
                break;
            case STORE_PUT:
                observable = storePut(key, value, isEncode != null ? isEncode : false);
                break;
            case STORE_FETCH_DECRYPT:
                observable = storeFetchDecrypt(key);
                break;
            case STORE_PUT_ENCRYPT:
                observable = storePutEncrypt(key, value, isEncode != null ? isEncode : false);
                break;
            case STATUS_FETCH:
                observable = fetchUserStatus(key);
                break;
            case STATUS_PUT:
                observable = putUserStatus(key, value);
                break;
            case STATUS_FETCH_ALL:
                observable = fetchAllUserStatuses();
                break;
            case STATUS_PUT_ALL:
                observable = putUserStatuses(value);
                break;
            case SET_LOADING:
                observable = setLoadingState(value);
                break;
            case OPEN_BARCODE_SCANNER:
                observable = scanBarcode();
                break;
            case OPEN_SPEECH_TO_TEXT:
                observable = recognizeSpeech();
                break;
            case BIOMETRIC_AUTH_SAVE_PASSWORD:
                observable = savePassword(value, callback);
                break;
            case BIOMETRIC_AUTH_FETCH_PASSWORD:
                observable = fetchSavedPassword(callback);
                break;
            case ON_FINISH_LOGIN:
                observable = finishLogin();
                break;
            case UPDATE_PUSH_NOTIFICATION:
                observable = updatePushNotifications();
                break;
            case FETCH_NOTIFICATION_INFO:
                observable = loadNotificationInfo();
                break;
            case LOG_FIREBASE_EVENT:
                observable = logFirebase(key, value);
                break;
            case SET_ANALYTICS_USER_ID:
                observable = setAnalyticsUser(value);
                break;
            case ON_SHOWING_KEYBOARD:
                observable = setShowingKeyboardState(value);
                break;
            case ON_SHARE_URL:
                observable = shareUrl(value);
                break;
            default:
                // Reached only for a NativeAction constant without a branch above.
                throw new NoWhenBranchMatchedException();
        }

        // Each emission is answered separately, so a stream emitting several values calls the
        // callback several times. An empty stream, as from the password actions, never calls it.
        Disposable subscription = observable.subscribe(
                new Consumer<Optional<? extends Object>>() {
                    @Override
                    public final void accept(Optional<? extends Object> it) {
                        respondWithResult(it, callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // Any stream error, including the ValidationException results built by the
                        // handlers, is turned into an ErrorResult and sent with its code.
                        ErrorResult errorResult = errorMapper.toErrorResult(it);
                        respond(callback, errorResult);
                    }
                }
        );

        // Tying the subscription to the shared container lets its owner cancel outstanding work,
        // after which no callback fires.
        DisposableKt.addTo(subscription, compositeDisposable);
    }

    /**
     * 文字列を整理して返る。
     *
     * @param value 文字列
     * @param strictMode 厳格モード
     */
    private String sanitize(final String value, final boolean strictMode) {
        // Treats the literal string "undefined" like null. Every other value, including empty and
        // whitespace-only strings, passes through unchanged.
        if ("undefined".equals(value) || value == null) {
            return null;
        }
        return value;
    }

    /**
     * Firebaseのログ保存。
     *
     * @param key キー
     * @param value 値
     */
    private Observable<Optional<Boolean>> logFirebase(final String key, final String value) {
        // Key and value go to the use case's setUserProperty without sanitize or trimming, so
        // "undefined" arrives as it is.
        try {
            return viewModel.getLogFirebaseUseCase().setUserProperty(key, value)
                    .map(FirebaseResultMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * バーコードスキャンする。
     *
     * @return バーコードスキャンのObservable
     */
    private Observable<Optional<Map<String, Object>>> scanBarcode() {
        // BarcodeMapper turns the barcode into a code/type map, and OptionalMapMapper then wraps
        // that map.
        return viewModel.getScanBarcodeUseCase().getBarcode()
                .map(BarcodeMapper.INSTANCE)
                .map(OptionalMapMapper.INSTANCE)
                .toObservable();
    }

    /**
     * 音声認識する。
     *
     * @return 音声認識のObservable
     */
    private Observable<Optional<String>> recognizeSpeech() {
        // Only the recognized text is returned, through SpeechTextMapper, not the SpeechText model
        // itself.
        return viewModel.getRecognizeSpeechUseCase().getSpeechText()
                .map(SpeechTextMapper.INSTANCE)
                .toObservable();
    }

    /**
     * 文字列を整える。
     *
     * @param value 文字列
     * @return 整えられた文字列
     */
    private String requireTrimmed(final String value) {
        // Null and empty input are rejected before trimming, so a whitespace-only string such as "
        // " passes and comes back as "", while "  ab " becomes "ab".
        if (value == null || value.isEmpty()) {
            throw new ValidationException(null);
        }
        String trimmed = StringsKt.trim((CharSequence) value).toString();
        return trimmed;
    }

    /**
     * 値をパース。
     *
     * @param value 値
     * @return 値をパース
     */
    private Object parseValue(final String value) {
        if (value == null) {
            return null;
        }
        // 最初に変換できた型の値を使い、どれにも当てはまらなければ文字列のまま返す
        Object parsed = StringsKt.toIntOrNull(value);
        if (parsed == null) {
            parsed = CookieStringsKt.toBooleanOrNull(value);
        }
        if (parsed == null) {
            parsed = StringsKt.toLongOrNull(value);
        }
        if (parsed == null) {
            parsed = StringsKt.toDoubleOrNull(value);
        }
        return parsed != null ? parsed : value;
    }

    /**
     * アナリティクスユーザーを設定。
     *
     * @param userId ユーザーID
     * @return アナリティクスユーザーを設定
     */
    private Observable<Optional<Boolean>> setAnalyticsUser(final String userId) {
        try {
            // The user id goes unsanitized to the Firebase use case's logScreen, and its Boolean
            // result is wrapped for the reply.
            return viewModel.getLogFirebaseUseCase().logScreen(userId)
                    .map(AnalyticsUserResultMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * ローディング状態を設定。
     *
     * @param value 値
     * @return ローディング状態を設定
     */
    private Observable<Optional<Boolean>> setLoadingState(final String value) {
        // Boolean.parseBoolean yields true only for "true" in any letter case, so "1", "yes" or
        // "undefined" turn loading off rather than failing. Only null is rejected.
        if (value != null) {
            final boolean loadingEnabled = Boolean.parseBoolean(value);
            // Listeners of the loading subject receive the parsed flag before the reply true is
            // sent.
            viewModel.getLoadingStatus().onNext(loadingEnabled);
            return Observable.just(Optional.of(true));
        } else {
            return Observable.error(new ValidationException("value must be boolean"));
        }
    }

    /**
     * URL共有。
     *
     * @return URL共有
     */
    private Observable<Optional<Boolean>> shareUrl(final String shareJson) {
        ShareContent content;

        try {
            // A null argument skips parsing and is rejected below by the content check.
            if (shareJson == null) {
                content = null;
            } else {
                // KotlinJsonAdapterFactory is added here, unlike for the Map parsing, so
                // ShareContent is built through Kotlin reflection. The literal null yields null
                // content.
                content = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build()
                        .adapter(ShareContent.class)
                        .nullSafe()
                        .fromJson(shareJson);
            }
        } catch (final Exception e) {
            // Only malformed JSON is relabeled as a validation error. Other parse failures, such
            // as a missing required field, are logged and returned as they are.
            final Exception error = e instanceof JsonEncodingException
                    ? new ValidationException("invalid value")
                    : e;
            Timber.e(error);
            return Observable.error(error);
        }

        try {
            // Content must be present and pass isDataValid. Otherwise the error message carries
            // the original JSON text for diagnosis.
            if (content != null && content.isDataValid()) {
                return viewModel.getShareUrlUseCase().share(content)
                        .map(ShareUrlResultMapper.INSTANCE)
                        .toObservable();
            } else {
                return Observable.error(new ValidationException(
                        "Could not interpret the parameters, title or url is not a valid value. " + shareJson));
            }
        } catch (final Exception e) {
            Timber.e(e);
            return Observable.error(e);
        }
    }

    /**
     * キーボード表示状態を設定。
     *
     * @param value 値
     */
    private Observable<Optional<Boolean>> setShowingKeyboardState(final String value) {
        // Uses the same parsing as setLoadingState: "true" in any case means shown, and every
        // other non-null string means hidden. The result goes to the keyboard subject.
        if (value != null) {
            final boolean loadingEnabled = Boolean.parseBoolean(value);
            viewModel.getOnShowingKeyboard().onNext(loadingEnabled);
            return Observable.just(Optional.of(true));
        } else {
            return Observable.error(new ValidationException("Should set boolean. " + value));
        }
    }

    /**
     * ユーザステータス取得。
     *
     * @param statusKey ユーザステータスキー
     * @return ユーザステータス取得
     */
    private Observable<Optional<Object>> fetchUserStatus(final String statusKey) {
        try {
            final String key = requireTrimmed(sanitize(statusKey, false));
            final AppSettingKey parsedKey;
            AppSettingKey value = null;
            // Looks the key up by exact, case-sensitive enum constant name. An unknown key ends as
            // NotFoundException, not ValidationException.
            for (AppSettingKey item : AppSettingKey.values()) {
                if (item.name().equals(key)) {
                    value = item;
                    break;
                }
            }
            parsedKey = value;

            if (parsedKey != null) {
                return viewModel.getFetchUserStatusUseCase().getUserStatus(parsedKey)
                        .map(new Function() {
                            // Replies with only the value half of the status. If unwrapValue gives
                            // null, the reply is an absent Optional.
                            public final Optional apply(UserStatus it) {
                                Object value = it.toKeyValue().getSecond();
                                return Optional.fromNullable(valueMapper.unwrapValue(value));
                            }

                            @Override
                            public Object apply(Object o) {
                                return apply((UserStatus) o);
                            }
                        })
                        .toObservable();
            } else {
                return Observable.error(new NotFoundException("the key " + key + " is invalid."));
            }
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * 全ユーザステータス取得。
     *
     * @return 全ユーザステータス取得
     */
    private Observable<Optional<Map<String, Object>>> fetchAllUserStatuses() {
        return viewModel.getFetchUserStatusUseCase().getUserStatuses()
                .map(new Function<List<? extends UserStatus>, Map<String, ? extends Object>>() {
                    @Override
                    public Map apply(List result) {
                        // Sizes the map for the list but never below 16. For 5 statuses the
                        // computed capacity is under 16, so 16 is used.
                        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(result, 10)), 16);
                        Map destination = new LinkedHashMap(capacity);
                        Iterator iterator = result.iterator();

                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            UserStatus it = (UserStatus) element;
                            // Keys are AppSettingKey constant names, the same strings
                            // fetchUserStatus accepts. Values are unwrapped as in fetchUserStatus,
                            // and LinkedHashMap keeps the list order, with a repeated name keeping
                            // its last value.
                            Pair pair = new Pair(
                                    ((AppSettingKey) it.toKeyValue().getFirst()).name(),
                                    valueMapper.unwrapValue(it.toKeyValue().getSecond())
                            );
                            destination.put(pair.getFirst(), pair.getSecond());
                        }
                        return destination;
                    }
                })
                .map(UserStatusMapMapper.INSTANCE)
                .toObservable();
    }

    /**
     * ユーザステータス設定。
     *
     * @param statusKey ユーザステータスキー
     * @param value 値
     * @return ユーザステータス設定
     */
    private Observable<Optional<Boolean>> putUserStatus(final String statusKey, final String value) {
        try {
            // The key is validated and trimmed, but for the value only "undefined" is mapped to
            // null.
            final String key = requireTrimmed(sanitize(statusKey, false));
            final String userValue = sanitize(value, false);
            // fromKeyString may throw ValidationException for the pair, which is returned as an
            // error result.
            final UserStatus userStatus = UserStatus.factory.fromKeyString(key, userValue);
            return viewModel.getPutUserStatusUseCase().setUserStatus(userStatus)
                    .map(PutUserStatusResultMapper.INSTANCE)
                    .toObservable();
        } catch (final ValidationException e) {
            return Observable.error(e);
        }
    }

    /**
     * レスポンスを返る。
     *
     * @param callback コールバック
     * @param error エラー
     */
    public final void sendError(final String callback, final Throwable error) {
        // Lets code outside dispatch answer a callback name it holds. A null callback sends
        // nothing.
        respond(callback, errorMapper.toErrorResult(error));
    }

    /**
     * リザルトを返る。
     *
     * @param result 戻り値
     * @param callback コールバック
     */
    public final void sendResult(final Optional<? extends Object> result, final String callback) {
        // Same reply path as dispatch's success branch, so the result is formatted by
        // ResultJsonFormatter and sent with error code 0.
        respondWithResult(result, callback);
    }

    /**
     * 生体認証のパスワード保存。
     *
     * @param password パスワード
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void biometricAuthSavePassword(final String password, final String callback) {
        // The password travels in the value slot. No key or isEncode is needed.
        dispatch(NativeAction.BIOMETRIC_AUTH_SAVE_PASSWORD, callback, null, password, null);
    }

    /**
     * 生体認証のパスワード取得。
     *
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void biometricAuthFetchPassword(final String callback) {
        dispatch(NativeAction.BIOMETRIC_AUTH_FETCH_PASSWORD, callback, null, null, null);
    }

    /**
     * ログイン終了。
     */
    @JavascriptInterface
    public final void onFinishLogin() {
        // No callback is passed, so the true result is never reported to the page.
        dispatch(NativeAction.ON_FINISH_LOGIN, null, null, null, null);
    }

    /**
     * Firebaseログ保存。
     *
     * @param key キー
     * @param value 値
     */
    @JavascriptInterface
    public final void onLogFirebaseEvent(final String key, final String value) {
        // Key and value go to logFirebase. Without a callback, failures are not reported back
        // either.
        dispatch(NativeAction.LOG_FIREBASE_EVENT, null, key, value, null);
    }

    /**
     * URL共有。
     *
     * @param shareJson コンテント
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void onShareUrl(final String shareJson, final String callback) {
        // The share JSON travels in the value slot and is parsed by shareUrl.
        dispatch(NativeAction.ON_SHARE_URL, callback, null, shareJson, null);
    }

    /**
     * JSからのキーボード表示状態設定。
     *
     * @param value 値
     */
    @JavascriptInterface
    public final void onShowingKeyboard(final String value) {
        // No callback is passed, so a null value's ValidationException is not reported.
        dispatch(NativeAction.ON_SHOWING_KEYBOARD, null, null, value, null);
    }

    /**
     * バーコードスキャナーを開く。
     *
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void openBarcodeScanner(final String callback) {
        dispatch(NativeAction.OPEN_BARCODE_SCANNER, callback, null, null, null);
    }

    /**
     * 音声認識を開く。
     *
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void openSpeechToText(final String callback) {
        dispatch(NativeAction.OPEN_SPEECH_TO_TEXT, callback, null, null, null);
    }

    /**
     * アナリティクスユーザ設定。
     *
     * @param userId ユーザID
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void setAnalyticsUserId(final String userId, final String callback) {
        dispatch(NativeAction.SET_ANALYTICS_USER_ID, callback, null, userId, null);
    }

    /**
     * ローディング状態設定。
     *
     * @param value 値
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void setLoading(final String value, final String callback) {
        dispatch(NativeAction.SET_LOADING, callback, null, value, null);
    }

    /**
     * ユーザステータス取得。
     *
     * @param statusKey ユーザステータスキー
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void status_fetch(final String statusKey, final String callback) {
        // The status key travels in the key slot.
        dispatch(NativeAction.STATUS_FETCH, callback, statusKey, null, null);
    }

    /**
     * 全ユーザステータス取得。
     *
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void status_fetchAll(final String callback) {
        dispatch(NativeAction.STATUS_FETCH_ALL, callback, null, null, null);
    }

    /**
     * ユーザステータス設定。
     *
     * @param statusKey ユーザステータスキー
     * @param value 値
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void status_put(final String statusKey, final String value, final String callback) {
        dispatch(NativeAction.STATUS_PUT, callback, statusKey, value, null);
    }

    /**
     * 複数ユーザステータス設定。
     *
     * @param json Json
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void status_putAll(final String json, final String callback) {
        // The JSON object of statuses travels in the value slot.
        dispatch(NativeAction.STATUS_PUT_ALL, callback, null ,json, null);
    }

    /**
     * ストレージ取得。
     *
     * @param storageKey ストレージキー
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void store_fetch(final String storageKey, final String callback) {
        dispatch(NativeAction.STORE_FETCH, callback, storageKey, null, null);
    }

    /**
     * ストレージ取得・復号。
     *
     * @param storageKey ストレージキー
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void store_fetch_decrypt(final String storageKey, final String callback) {
        dispatch(NativeAction.STORE_FETCH_DECRYPT, callback, storageKey, null, null);
    }

    /**
     * ストレージPUT。
     *
     * @param key キー
     * @param value 値
     * @param isRaw RawValueかどうか
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void store_put(final String key, final String value, final boolean isRaw, final String callback) {
        // isRaw arrives as a primitive boolean and becomes dispatch's isEncode, which storePut
        // reads as isRaw.
        dispatch(NativeAction.STORE_PUT, callback, key, value, isRaw);
    }

    /**
     * ストレージPUT・暗号化。
     *
     * @param key キー
     * @param value 値
     * @param isRaw isRaw
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void store_put_encrypt(final String key, final String value, final boolean isRaw, final String callback) {
        dispatch(NativeAction.STORE_PUT_ENCRYPT, callback, key, value, isRaw);
    }

    /**
     * Enabledプロバイダ設定。
     *
     * @param provider プロバイダ
     */
    public final void setEnabledProvider(final Function0<Boolean> provider) {
        // dispatch reads the field on every call, so the new provider governs all later calls. A
        // provider returning false turns the whole bridge off.
        this.enabledProvider = provider;
    }

    /**
     * プッシュ通知アップデート。
     *
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void updatePushNotification(final String callback) {
        dispatch(NativeAction.UPDATE_PUSH_NOTIFICATION, callback, null, null, null);
    }

    /**
     * プッシュ通知の情報取得。
     *
     * @param callback コールバック
     */
    @JavascriptInterface
    public final void fetchNotificationInfo(final String callback) {
        dispatch(NativeAction.FETCH_NOTIFICATION_INFO, callback, null, null, null);
    }

    /**
     * 検査例外を宣言せずにそのまま再スローする。
     *
     * @param thrown 例外
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, and T is inferred as RuntimeException at the call
        // site, so a checked exception escapes without a throws clause. The RuntimeException
        // return type only lets callers write throw rethrow(e), so the compiler sees that the
        // branch ends.
        throw (T) thrown;
    }
}
