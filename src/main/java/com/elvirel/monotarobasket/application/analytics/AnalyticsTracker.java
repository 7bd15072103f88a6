/*
 * Reports app usage to both a Google Analytics Tracker and Firebase Analytics, and keeps the
 * current screen name and category name as shared state that later events fall back on.
 * initialize() must run before any call that touches firebaseAnalytics, such as the screen and
 * user setters, trackScreen, product logging and sendEvent when its category resolves non-empty,
 * because that field stays null until then. Screen names come from setScreenName, trackWebView or
 * a ScreenTracked annotation read by reflection. Events go through sendEvent, which sends a GA hit
 * with the shared custom dimensions and mirrors it as a Firebase event named after the category.
 * handleTrackingUri turns ga_* query parameters into a product click, a select_item event and a
 * plain event.
 */
package com.elvirel.monotarobasket.application.analytics;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.basket.factory.WebViewConfig;

import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * AnalyticsTracker.java
 * Google Analytics へデータを送信するトラッカー
 */
public final class AnalyticsTracker {
    /**
     * Singleton holder for formatTouchId, reachable without a tracker instance.
     */
    public static final Companion Companion = new Companion();

    /**
     * GA tracker; it also stores the user id under "&uid", which getUserId reads back.
     */
    private final Tracker tracker;
    /**
     * Null until initialize() assigns it, so every Firebase call before that throws
     * NullPointerException.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Category used by trackEvent and trackToggle; trackScreen (on page views), applyScreenInfo
     * and trackWebView replace it.
     */
    private String categoryName = "app_home";
    /**
     * Holds the name with any "?query" already stripped by setScreenName; sendEvent uses it as the
     * fallback category.
     */
    private String screenName = "app_home";

    public AnalyticsTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    // Default-argument bridge: the bits of mask select which arguments take their default value.
    public static void trackEvent$default(AnalyticsTracker analyticsTracker, String action, String label, int mask, Object marker) {
        // Only the label has a default here; action must always be supplied.
        if ((mask & 2) != 0) {
            label = "";
        }
        analyticsTracker.trackEvent(action, label);
    }

    // Default-argument bridge: the bits of mask select which arguments take their default value.
    public static void sendEvent$default(AnalyticsTracker analyticsTracker, String category, String action, String label, Long value, boolean nonInteraction, int mask, Object marker) {
        // Bits: 1 category (current categoryName), 2 action, 4 label, 8 value, 16 nonInteraction;
        // e.g. mask 28 keeps category and action and defaults the other three.
        if ((mask & 1) != 0) {
            category = analyticsTracker.categoryName;
        }
        if ((mask & 2) != 0) {
            action = "";
        }
        if ((mask & 4) != 0) {
            label = "";
        }
        String labelValue = label;
        if ((mask & 8) != 0) {
            value = null;
        }
        if ((mask & 16) != 0) {
            nonInteraction = false;
        }
        analyticsTracker.sendEvent(category, action, labelValue, value, nonInteraction);
    }

    // Default-argument bridge: the bits of mask select which arguments take their default value.
    public static void sendScreenView$default(AnalyticsTracker analyticsTracker, String screenName, boolean offline, int mask, Object marker) {
        if ((mask & 2) != 0) {
            offline = false;
        }
        analyticsTracker.sendScreenView(screenName, offline);
    }

    /**
     * Logs a Firebase product event whose item_id is just the first character of itemName, e.g.
     * "drill" gives "d", and whose non-interaction flag is sent as the text "true" or "false".
     */
    private final void logProductSelect(String itemName, long locationId, String itemListName, boolean nonInteraction, String eventName) {
        Timber.d("Analytics - Product トラッキングコード：[" + this.screenName + "][" + itemName + "][" + locationId + "][" + itemListName + "]");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        ParametersBuilder parametersBuilder = new ParametersBuilder();
        parametersBuilder.param("item_id", StringsKt.take(itemName, 1));
        parametersBuilder.param("item_name", itemName);
        parametersBuilder.param("item_list_name", itemListName);
        parametersBuilder.param("location_id", locationId);
        parametersBuilder.param("event_noninteraction", String.valueOf(nonInteraction));
        firebaseAnalytics.logEvent(eventName, parametersBuilder.getBundle());
    }

    // Default-argument bridge: bit 16 replaces the event name with "select_item".
    static void logProductSelect$default(AnalyticsTracker analyticsTracker, String itemName, long locationId, String itemListName, boolean nonInteraction, String eventName, int mask, Object marker) {
        if ((mask & 16) != 0) {
            eventName = "select_item";
        }
        analyticsTracker.logProductSelect(itemName, locationId, itemListName, nonInteraction, eventName);
    }

    /**
     * Builds a GA enhanced-ecommerce event carrying one product and a ProductAction named
     * productActionName with the given list, then adds the shared dimensions before sending.
     */
    private final void sendProductClick(String productActionName, String productActionList, Product product, String category, String action, boolean nonInteraction) {
        // The boolean is turned into "1"/"0" and read back by isFlagSet, so the hit's flag equals
        // nonInteraction.
        String nonInteractionFlag = nonInteraction ? "1" : "0";
        ProductAction productAction = new ProductAction(productActionName);
        productAction.setProductActionList(productActionList);
        EventBuilder eventBuilder = new EventBuilder(category, action);
        eventBuilder.addProduct(product);
        EventBuilder eventBuilder2 = eventBuilder;
        eventBuilder2.setProductAction(productAction);
        EventBuilder eventBuilder3 = eventBuilder2;
        eventBuilder3.setNonInteraction(isFlagSet(nonInteractionFlag));
        applyEventDimensions(eventBuilder3);
        this.tracker.send(eventBuilder3.build());
    }

    /**
     * Returns the first ScreenTracked annotation on the holder's runtime class, or null; this
     * works only because ScreenTracked is retained at runtime.
     */
    private final ScreenTracked findScreenTracked(Object screenInfoHolder) {
        Iterator<Annotation> iterator = Reflection.getOrCreateKotlinClass(screenInfoHolder.getClass()).getAnnotations().iterator();
        ScreenTracked screenTracked = null;
        while (iterator.hasNext()) {
            Annotation annotation = iterator.next();
            if (annotation instanceof ScreenTracked) {
                screenTracked = (ScreenTracked) annotation;
                break;
            }
        }
        return screenTracked;
    }

    private final boolean isFlagSet(String flag) {
        // Only the exact text "1" counts as set; null, "0" or "true" give false.
        return flag != null && Intrinsics.areEqual(flag, "1");
    }

    /**
     * Kept in step with applyScreenDimensions, so events and screen views carry the same
     * dimensions; change both together.
     */
    private final void applyEventDimensions(EventBuilder eventBuilder) {
        String userId = getUserId();
        // A logged-in user with id "abc" gives dimensions 1="1", 3="abc", 42="1"; with no user all
        // three are "".
        String loginFlag = userId != null ? "1" : null;
        eventBuilder.setCustomDimension(1, loginFlag != null ? loginFlag : "");
        eventBuilder.setCustomDimension(3, userId != null ? userId : "");
        eventBuilder.setCustomDimension(42, userId != null ? "1" : "");
        // The fixed values for 30, 74 and 98 are also set by initialize() as Firebase defaults
        // cd30, cd74 and cd98.
        eventBuilder.setCustomDimension(30, "sp_app");
        eventBuilder.setCustomDimension(74, "6.5.0");
        eventBuilder.setCustomDimension(98, WebViewConfig.getUserAgent());
    }

    private final void applyScreenDimensions(ScreenViewBuilder screenViewBuilder) {
        String userId = getUserId();
        String loginFlag = userId != null ? "1" : null;
        screenViewBuilder.setCustomDimension(1, loginFlag != null ? loginFlag : "");
        screenViewBuilder.setCustomDimension(3, userId != null ? userId : "");
        screenViewBuilder.setCustomDimension(42, userId != null ? "1" : "");
        screenViewBuilder.setCustomDimension(30, "sp_app");
        screenViewBuilder.setCustomDimension(74, "6.5.0");
        screenViewBuilder.setCustomDimension(98, WebViewConfig.getUserAgent());
    }

    /**
     * Returns the pending Firebase task as is; callers read the id when it completes.
     */
    public final Task<String> getAppInstanceId() {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        Task<String> appInstanceId = firebaseAnalytics.getAppInstanceId();
        return appInstanceId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    /**
     * Returns the id that setUserId stored under "&uid", or null when there is none (setUserId
     * stores "" for a logged-out user).
     */
    public final String getUserId() {
        String userId = this.tracker.get("&uid");
        // An empty stored id, which setUserId writes on logout, is reported as null.
        return TextUtils.isEmpty(userId) ? null : userId;
    }

    /**
     * Each missing parameter becomes "", so the checks below only have to test for emptiness.
     */
    public final void handleTrackingUri(Uri uri) {
        String category = uri.getQueryParameter("ga_category");
        if (category == null) {
            category = "";
        }
        String action = uri.getQueryParameter("ga_action");
        if (action == null) {
            action = "";
        }
        String label = uri.getQueryParameter("ga_label");
        if (label == null) {
            label = "";
        }
        String valueText = uri.getQueryParameter("ga_value");
        if (valueText == null) {
            valueText = "";
        }
        Long value = null;
        boolean hasValue = false;
        if (valueText.length() > 0) {
            hasValue = true;
        }
        // The value is used only for a non-empty, digits-only string: "12" gives 12L, while "-3"
        // or "1.5" leave it null.
        if (hasValue && TextUtils.isDigitsOnly(valueText)) {
            value = Long.valueOf(Long.parseLong(valueText));
        }
        boolean nonInteraction = Intrinsics.areEqual(uri.getQueryParameter("ga_noninteraction"), "1");
        String productActionList = uri.getQueryParameter("ga_epa_product_action_list");
        if (productActionList == null) {
            productActionList = "";
        }
        String productName = uri.getQueryParameter("ga_ep_product_name");
        if (productName == null) {
            productName = "";
        }
        String productPosition = uri.getQueryParameter("ga_ep_product_position");
        if (productPosition == null) {
            productPosition = "";
        }
        // A position that is not a valid int is dropped, e.g. "x" becomes "" and the product then
        // has no position.
        try {
            Integer.parseInt(productPosition);
        } catch (NumberFormatException e) {
            productPosition = "";
        }
        String productCategory = uri.getQueryParameter("ga_ep_category");
        if (productCategory == null) {
            productCategory = "";
        }
        String productAction = uri.getQueryParameter("ga_ep_action");
        if (productAction == null) {
            productAction = "";
        }
        boolean productNonInteraction = Intrinsics.areEqual(uri.getQueryParameter("ga_ep_noninteraction"), "1");
        // The GA product click needs all four of list, name, category and action; the Firebase
        // select_item below needs only list and name.
        if (!TextUtils.isEmpty(productActionList) && !TextUtils.isEmpty(productName) && !TextUtils.isEmpty(productCategory) && !TextUtils.isEmpty(productAction)) {
            Product product = new Product();
            if (!TextUtils.isEmpty(productName)) {
                product.setName(productName);
            }
            if (!TextUtils.isEmpty(productPosition)) {
                product.setPosition(Integer.parseInt(productPosition));
            }
            sendProductClick("click", productActionList, product, productCategory, productAction, productNonInteraction);
        }
        if (productActionList.length() > 0) {
            if (productName.length() > 0) {
                // Mask 16 makes the event name "select_item"; a missing position is logged as
                // location 0.
                logProductSelect$default(this, productName, productPosition.length() > 0 ? Long.parseLong(productPosition) : 0L, productActionList, productNonInteraction, null, 16, null);
            }
        }
        // With both category and action empty no plain event is sent; an empty category alone is
        // later replaced by the screen name.
        if (category.length() == 0 && action.length() == 0) {
            return;
        }
        sendEvent(category, action, label, value, nonInteraction);
    }

    /**
     * Must run before any other Firebase use; the default parameters set here go out with every
     * later Firebase event.
     */
    public final void initialize() {
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        this.firebaseAnalytics = analytics;
        Bundle bundle = new Bundle();
        bundle.putString("cd30", "sp_app");
        bundle.putString("cd74", "6.5.0");
        bundle.putString("cd98", WebViewConfig.getUserAgent());
        analytics.setDefaultEventParameters(bundle);
    }

    /**
     * An empty category falls back to the current screen name, e.g. "" with screenName "app_home"
     * gives category "app_home".
     */
    public final void sendEvent(String category, String action, String label, Long value, boolean nonInteraction) {
        if (category.length() == 0) {
            category = this.screenName;
        }
        Timber.d("Analytics - トラッキングコード：[" + this.screenName + "][" + category + "][" + action + "][" + label + "]");
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setAction(action);
        if (label.length() > 0) {
            eventBuilder.setLabel(label);
        }
        if (category.length() > 0) {
            eventBuilder.setCategory(category);
        }
        if (value != null) {
            eventBuilder.setValue(value);
        }
        // The tracker's screen name is set before sending so the hit is tied to the current
        // screen.
        if (this.screenName.length() > 0) {
            this.tracker.setScreenName(this.screenName);
        }
        if (nonInteraction) {
            eventBuilder.setNonInteraction(nonInteraction);
        }
        applyEventDimensions(eventBuilder);
        EventBuilder eventBuilder2 = eventBuilder;
        this.tracker.send(eventBuilder2.build());
        // The Firebase event is named after the category and is skipped when both category and
        // screen name are empty.
        if (category.length() > 0) {
            FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
            ParametersBuilder parametersBuilder = new ParametersBuilder();
            if (action.length() > 0) {
                parametersBuilder.param("event_action", action);
            }
            if (label.length() > 0) {
                parametersBuilder.param("event_label", label);
            }
            if (value != null) {
                parametersBuilder.param("event_value", value.longValue());
            }
            parametersBuilder.param("event_noninteraction", String.valueOf(nonInteraction));
            if (getScreenName().length() > 0) {
                parametersBuilder.param("screen_name", getScreenName());
            }
            firebaseAnalytics.logEvent(category, parametersBuilder.getBundle());
        }
    }

    /**
     * Unlike setScreenName this leaves the stored screenName and the Firebase defaults unchanged;
     * only the tracker and the sent hit see screenName.
     */
    public final void sendScreenView(String screenName, boolean offline) {
        ScreenViewBuilder screenViewBuilder = new ScreenViewBuilder();
        applyScreenDimensions(screenViewBuilder);
        if (offline) {
            // Offline views are marked with dimension 5 set to "1"; online views leave it unset.
            screenViewBuilder.setCustomDimension(5, "1");
        }
        Timber.d("Analytics - ページビュー：[" + screenName + "]");
        this.tracker.setScreenName(screenName);
        this.tracker.send(screenViewBuilder.build());
    }

    /** Kotlin callers leave out label, value and nonInteraction (their defaults: "", null, false). */
    public final void sendEvent(String category, String action) {
        sendEvent$default(this, category, action, null, null, false, 28, null);
    }

    /** Kotlin callers leave out the label (default ""). */
    public final void trackEvent(String action) {
        trackEvent$default(this, action, null, 2, null);
    }

    public final void trackEvent(String action, String label) {
        sendEvent$default(this, this.categoryName, action, label, null, false, 24, null);
    }

    public final void trackScreen(Object screenInfoHolder) {
        // A null holder, or one without the annotation, sends nothing and keeps the current names.
        if (screenInfoHolder != null) {
            ScreenTracked screenTracked = findScreenTracked(screenInfoHolder);
            if (screenTracked != null) {
                setScreenName(screenTracked.screenName());
                if (screenTracked.pageView()) {
                    // The GA page view uses the annotated name as written, while setScreenName
                    // above stores it with any "?query" stripped.
                    sendScreenView$default(this, screenTracked.screenName(), false, 2, null);
                }
                Timber.d("Analytics - スクリーンビュー：[" + screenTracked.screenName() + "]");
                FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
                ParametersBuilder parametersBuilder = new ParametersBuilder();
                parametersBuilder.param("screen_name", screenTracked.screenName());
                String simpleName = screenInfoHolder.getClass().getSimpleName();
                parametersBuilder.param("screen_class", simpleName);
                // The Firebase screen_view goes out for every annotated holder, even when pageView
                // is false.
                firebaseAnalytics.logEvent("screen_view", parametersBuilder.getBundle());
                // The category changes only with a page view, so a holder with pageView false
                // keeps the previous screen's category.
                if (screenTracked.pageView()) {
                    this.categoryName = screenTracked.categoryName();
                }
            }
        }
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    // Takes screen and category names from the holder's annotation without sending any hit.
    public final void applyScreenInfo(Object screenInfoHolder) {
        ScreenTracked screenTracked = findScreenTracked(screenInfoHolder);
        if (screenTracked != null) {
            setScreenName(screenTracked.screenName());
            this.categoryName = screenTracked.categoryName();
        }
    }

    public final void setScreenName(String value) {
        // Everything from the first '?' is cut off, e.g. "search?q=pipe" becomes "search"; a name
        // without '?' stays whole.
        String baseName = StringsKt.substringBefore(value, '?', value);
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", baseName);
        // Later Firebase events carry this screen_name as a default parameter.
        firebaseAnalytics.setDefaultEventParameters(bundle);
        this.screenName = baseName;
    }

    public final void setUserId(String userId) {
        // A null id is stored as "", which getUserId turns back into null.
        this.tracker.set("&uid", userId != null ? userId : "");
        Bundle bundle = new Bundle();
        // The Firebase defaults cd3, cd1 and cd42 mirror GA dimensions 3, 1 and 42: the id, "1"
        // and "1" for a user, and null for none.
        if (userId == null || userId.length() == 0) {
            bundle.putString("cd3", (String) null);
            bundle.putString("cd1", (String) null);
            bundle.putString("cd42", (String) null);
        } else {
            bundle.putString("cd3", userId);
            bundle.putString("cd1", "1");
            bundle.putString("cd42", "1");
        }
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        firebaseAnalytics.setDefaultEventParameters(bundle);
    }

    /**
     * Sets names only and sends no hit; the category becomes "app_webview" until another screen
     * changes it.
     */
    public final void trackWebView(String screenName) {
        setScreenName(screenName);
        this.categoryName = "app_webview";
    }

    public final void trackToggle(String action, boolean enabled) {
        // Mask 24 leaves value null and nonInteraction false; the label is "on" or "off".
        sendEvent$default(this, this.categoryName, action, enabled ? "on" : "off", null, false, 24, null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Formats an id as "touch_c-" plus the number, e.g. 7 gives "touch_c-7".
         */
        public final String formatTouchId(int id) {
            String format = String.format("touch_c-%d", Arrays.copyOf(new Object[]{Integer.valueOf(id)}, 1));
            return format;
        }
    }
}
