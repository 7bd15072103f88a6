/*
 * Declares the view handles and the ProductItem variable for an order detail product row: the item
 * container, maker name, image, product name, number text and quantity text. The subclass sets the
 * item through setItem and stores it in the protected item field, which getItem returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductItem;

public abstract class OrderDetailItemBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout itemLayout;
    @NonNull
    public final android.widget.TextView makerNameText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView productNameText;
    @NonNull
    public final android.widget.TextView elvirelNoText;
    @NonNull
    public final android.widget.TextView quantityText;
    // variables
    protected ProductItem item;

    /**
     * The arrow, the number and quantity layouts and the order detail layout are accepted but not
     * stored. Only the six views bound to item data become fields.
     */
    protected OrderDetailItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , android.widget.RelativeLayout elvirelNoLayout
        , android.widget.RelativeLayout layoutOrderDetail
        , android.widget.RelativeLayout itemLayout
        , android.widget.RelativeLayout layoutQuantity
        , android.widget.TextView makerNameText
        , android.widget.ImageView imageView
        , android.widget.TextView productNameText
        , android.widget.TextView elvirelNoText
        , android.widget.TextView quantityText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.makerNameText = makerNameText;
        this.imageView = imageView;
        this.productNameText = productNameText;
        this.elvirelNoText = elvirelNoText;
        this.quantityText = quantityText;
    }
    public ProductItem getItem() {
        return item;
    }

    public abstract void setItem(@Nullable ProductItem Item);
}
