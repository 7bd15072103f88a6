// Stands in for the mapper that the data binding compiler generates (androidx.databinding.
// DataBinderMapperImpl): which binding class binds which layout. The layouts are plain layouts
// (aapt v1 reads no <layout>), whose root carries the tag layout/<name>_0.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * The generated mapper in the library is an instance class that extends DataBinderMapper, is keyed
 * by layout resource id and calls each binding's constructor directly. This stub is a static
 * lookup keyed by layout name that creates the binding classes by reflection.
 */
final class DataBinderMapperImpl {
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        String[][] table = {
            {"activity_login", "LoginBindingImpl"},
            {"activity_logout", "LogoutBindingImpl"},
            {"activity_main", "MainDrawerBindingImpl"},
            {"view_main_header", "MainHeaderBinding"},
            {"toolbar_basket", "ToolbarBasketBindingImpl"},
            {"toolbar_search", "ToolbarSearchBindingImpl"},
            {"fragment_webview", "WebViewBinding"},
            {"view_offline", "OrderErrorBinding"},
            {"view_progress", "ProgressLayoutBinding"},
            {"fragment_coupon_list", "CouponListBindingImpl"},
            {"view_coupon_item", "CouponBindingImpl"},
            {"fragment_order_history_list", "OrderHistoryListContentBinding"},
            {"view_order_history_item", "OrderListItemContentBinding"},
            {"view_progress_item", "LoadingBinding"},
            {"fragment_order_history_detail", "OrderHistoryDetailBindingImpl"},
            {"fragment_order_item_list", "OrderItemListBinding"},
            {"view_order_item_header", "OrderTotalBindingImpl"},
            {"view_order_item_product_item", "OrderItemBinding"},
            {"view_order_item_price_item", "OrderDeliveryDetailBinding"},
            {"view_order_item_delivery_charge_header_item", "OrderDetailItemBindingImpl"},
            {"view_order_item_delivery_charge_item", "OrderDetailPriceBindingImpl"},
            {"fragment_order_ship_list", "OrderShipBinding"},
            {"view_order_ship_footer", "ShipMethodBinding"},
            {"view_order_ship_header", "OrderShipDateBinding"},
            {"view_order_ship_delivery_company", "OrderHistoryDetailItemBindingImpl"},
            {"view_order_ship_product", "OrderTitleBinding"},
            {"fragment_order_info", "OrderInfoBinding2"},
            {"view_order_info_header", "OrderDetailFormBinding"},
            {"view_order_info_content", "OrderDetailInfoBinding"},
            {"view_order_info_title", "OrderDetailStatusBinding"},
            {"fragment_notification_setting_list", "NotificationSettingListBindingImpl"},
            {"view_notification_setting_ship", "NotificationSettingsContentBinding"},
            {"view_notification_setting_sale", "SwitchItemBinding"},
            {"view_notification_setting_push_time_range", "NotificationSettingItemBindingImpl"},
            {"view_notification_setting_category", "NotificationSettingItemBinding"},
        };
        for (String[] row : table) {
            BINDINGS.put(row[0], "app.databinding." + row[1]);
        }
    }

    private DataBinderMapperImpl() {
    }

    /** The layout name in a root tag layout/<name>_0, or null for any other tag. */
    static String layoutNameOf(Object tag) {
        if (!(tag instanceof String)) {
            return null;
        }
        String text = (String) tag;
        if (!text.startsWith("layout/") || !text.endsWith("_0")) {
            return null;
        }
        return text.substring("layout/".length(), text.length() - 2);
    }

    /** A new binding of layoutName over root, or null if no binding class binds that layout. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getDataBinder(DataBindingComponent component, View root, String layoutName) {
        String className = BINDINGS.get(layoutName);
        if (className == null) {
            return null;
        }
        // In this stub, a root with no tag fails here as a tag mismatch. The generated mapper
        // throws a RuntimeException saying the view must have a tag.
        if (!layoutName.equals(layoutNameOf(root.getTag()))) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + root.getTag());
        }
        try {
            return (T) Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, root);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
