/*
 * Binds a ProductPriceItem to the order price detail layout. It sets formatted total, tax,
 * quantity and unit price texts, plus a background on the type text that depends on the delivery
 * status. setDetail and the item's change notifications set bit 0x1, and invalidateAll sets 0x2.
 * On either bit, executeBindings reads all five values at once. Each number is formatted through
 * its string resource only when it is non-null and is replaced by an empty string otherwise, a
 * choice recorded in extra bits on the local copy of the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.TextBindingKt;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.OrderDeliveryStatus;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductPriceItem;

public class OrderDeliveryDetailBinding extends OrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the up layout and the total label are found by id, in slots 6 and 7. Slots 0–5 are
        // the root and the five bound text views, which are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.up, 6);
        sViewsWithIds.put(R.id.txt_total, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OrderDeliveryDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, the five bound texts and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderDeliveryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameter list. The slot numbers
        // come from sViewsWithIds and the binding tags.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.typeText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalText.setTag(null);
        this.taxText.setTag(null);
        this.amountText.setTag(null);
        this.unitPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 satisfies every 0x3 mask, so the next pass rewrites all five views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDetail(@Nullable ProductPriceItem Detail) {
        // Registers the item under local id 0 so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners that variable id 20 changed before scheduling the
        // rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((ProductPriceItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(ProductPriceItem Detail, int fieldId) {
        // Only field id 0 is handled, and it sets the same bit as setDetail, so any such
        // notification reformats all four texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive mid-pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        ProductPriceItem detail = this.mDetail;
        java.lang.Integer detailUnitPrice = null;
        java.lang.Integer detailAmount = null;
        java.lang.Integer detailTax = null;
        java.lang.Integer detailQuantity = null;
        OrderDeliveryStatus detailDeliveryStatus = null;
        boolean detailAmountNotNull = false;
        boolean detailQuantityNotNull = false;
        boolean detailUnitPriceNotNull = false;
        boolean detailTaxNotNull = false;
        java.lang.String totalAmountString = null;
        java.lang.String unitPriceString = null;
        java.lang.String quantityString = null;
        java.lang.String taxString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With no detail every value stays null, so all four texts become empty and
                    // the delivery status handed to setbackgroundResource is null.
                    if(detail != null) {
                            // read detail.deliveryStatus
                            detailDeliveryStatus = detail.getDeliveryStatus();
                            // read detail.amount
                            detailAmount = detail.getAmount();
                            // read detail.quantity
                            detailQuantity = detail.getQuantity();
                            // read detail.unitPrice
                            detailUnitPrice = detail.getUnitPrice();
                            // read detail.tax
                            detailTax = detail.getTax();
                    }

                        detailAmountNotNull = (detailAmount) != (null);
                        detailQuantityNotNull = (detailQuantity) != (null);
                        detailUnitPriceNotNull = (detailUnitPrice) != (null);
                        detailTaxNotNull = (detailTax) != (null);
                    // Each value gets its own pair of local bits, one for set and one for null:
                    // amount 0x8/0x4, quantity 0x200/0x100, unit price 0x20/0x10 and tax
                    // 0x80/0x40. The blocks below format a value only where its set bit is
                    // present.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(detailAmountNotNull) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(detailQuantityNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(detailUnitPriceNotNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(detailTaxNotNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
        }
        // For example, an amount of 1200 sets 0x8 and becomes the format argument of
        // format_total_amount. A null amount sets 0x4 instead, this block is skipped and the total
        // shows empty.
        if ((dirtyFlags & 0x8L) != 0) {
                // read @string/format_total_amount
                totalAmountString = this.totalText.getResources().getString(R.string.format_total_amount, detailAmount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read @string/format_unit_price
                unitPriceString = this.unitPriceText.getResources().getString(R.string.format_unit_price, detailUnitPrice);
        }
        // The quantity string is built with amountText's resources and later written into
        // amountText.
        if ((dirtyFlags & 0x200L) != 0) {
                // read @string/format_quantity
                quantityString = this.amountText.getResources().getString(R.string.format_quantity, detailQuantity);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read @string/format_tax
                taxString = this.taxText.getResources().getString(R.string.format_tax, detailTax);
        }
        // Replaces each string with an empty one when its value was null, so a detail that lacks a
        // field clears the text left from an earlier bind instead of keeping it.
        if ((dirtyFlags & 0x3L) != 0) {
                // read detail.quantity != null ? @string/format_quantity : ""
                quantityString = ((detailQuantityNotNull) ? (quantityString) : (""));
                // read detail.unitPrice != null ? @string/format_unit_price : ""
                unitPriceString = ((detailUnitPriceNotNull) ? (unitPriceString) : (""));
                // read detail.tax != null ? @string/format_tax : ""
                taxString = ((detailTaxNotNull) ? (taxString) : (""));
                // read detail.amount != null ? @string/format_total_amount : ""
                totalAmountString = ((detailAmountNotNull) ? (totalAmountString) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views are written together whenever bit 0x1 or 0x2 is set. That includes a
            // null delivery status when no detail is set.
            TextBindingKt.setbackgroundResource(this.typeText, detailDeliveryStatus);
            TextViewBindingAdapter.setText(this.totalText, totalAmountString);
            TextViewBindingAdapter.setText(this.taxText, taxString);
            TextViewBindingAdapter.setText(this.amountText, quantityString);
            TextViewBindingAdapter.setText(this.unitPriceText, unitPriceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
