/*
 * Binds one shipment row to a ShipDetailItem. setViewModel registers the item as observed field 0
 * and marks it dirty, and any change report with field id 0 does the same. invalidateAll marks a
 * full rebind instead. Either bit makes executeBindings reread every value from the item and push
 * texts, visibilities, the status colour and both click listeners to the views in one pass, so
 * there is no per-property refresh. Click holders are created on first use and pointed at the
 * current item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.TextBindingKt;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.ShipDetailItem;

public class OrderHistoryDetailItemBindingImpl extends OrderHistoryDetailItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These id'd views fill slots 8 to 14; slots 0 to 7 are the root and the tagged views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.layout_deliverer, 8);

        sViewsWithIds.put(R.id.txt_deliverer, 9);
        sViewsWithIds.put(R.id.order_history_ship_no_title, 10);
        sViewsWithIds.put(R.id.order_history_ship_delivery_status_title, 11);
        sViewsWithIds.put(R.id.layout_product, 12);
        sViewsWithIds.put(R.id.txt_product, 13);
        sViewsWithIds.put(R.id.txt_quantity, 14);
    }

    // Bit 0x1: viewModel, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    /**
     * Cached listener holders, reused across rebinds.
     */
    private DelivererClickListener mDelivererListener;
    private ProductClickListener mProductListener;

    public OrderHistoryDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderHistoryDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, passed as productCodeText, becomes delivererText, and slot 1 becomes
        // productText; slot 6 is quantityText and slot 3 is shipNoText.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.deliveryStatusText.setTag(null);
        this.delivererLayout.setTag(null);
        this.productLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.delivererText.setTag(null);
        this.productText.setTag(null);
        this.quantityText.setTag(null);
        this.shipNoText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(ShipDetailItem viewModel, int fieldId) {
        // Only whole-object reports (field id 0) mark the row dirty; other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and because executeBindings tests 0x3, either bit redoes
            // the whole row.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ShipDetailItem) object, fieldId);
    }

    @Override
    public void setViewModel(ShipDetailItem ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so reports that arrive mid-bind
        // schedule a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShipDetailItem viewModel = this.viewModel;
        String statusText = null;
        DelivererClickListener delivererListener = null;
        String delivererName = null;
        String shipInvoiceNo = null;
        String productName = null;
        ProductClickListener productListener = null;
        int statusColor = 0;
        int delivererVisibility = 0;
        int deliveryStatusVisibility = 0;

        // With a null item the texts and listeners stay null, and both visibility flags stay
        // false, so the deliverer text and the delivery status become GONE. The colour falls back
        // to black.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean delivererVisible = false;
            boolean statusHighlighted = false;
            boolean deliveryStatusVisible = false;
            if (viewModel != null) {
                statusText = viewModel.getStatusText();
                // getDelivererName() must not return null, since isEmpty is called on it directly;
                // an empty name hides the deliverer text.
                delivererVisible = !viewModel.getDelivererName().isEmpty();
                if (mDelivererListener == null) {
                    mDelivererListener = new DelivererClickListener();
                }
                // bind returns this holder for a non-null item, so the layouts get live listeners
                // only when an item is present.
                delivererListener = mDelivererListener.bind(viewModel);
                delivererName = viewModel.getDelivererName();
                shipInvoiceNo = viewModel.getShipInvoiceNo();
                statusHighlighted = viewModel.isClickable();
                // productText is filled from getActionLabel().
                productName = viewModel.getActionLabel();
                if (mProductListener == null) {
                    mProductListener = new ProductClickListener();
                }
                productListener = mProductListener.bind(viewModel);
                // The delivery status is shown unless the item reports its report date as missing.
                deliveryStatusVisible = !viewModel.isReportDateMissing();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= delivererVisible ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= statusHighlighted ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= deliveryStatusVisible ? 0x80L : 0x40L;
            }
            delivererVisibility = delivererVisible ? View.VISIBLE : View.GONE;
            // Clickable items colour quantityText green and others black, with both colours
            // resolved from resources against quantityText.
            statusColor = statusHighlighted
                    ? ViewDataBinding.getColorFromResource(this.quantityText, R.color.green)
                    : ViewDataBinding.getColorFromResource(this.quantityText, R.color.black);
            deliveryStatusVisibility = deliveryStatusVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.deliveryStatusText.setVisibility(deliveryStatusVisibility);
            this.delivererLayout.setOnClickListener(delivererListener);
            this.productLayout.setOnClickListener(productListener);
            TextViewBindingAdapter.setText(this.delivererText, delivererName);
            this.delivererText.setVisibility(delivererVisibility);
            TextViewBindingAdapter.setText(this.productText, productName);
            this.quantityText.setTextColor(statusColor);
            // quantityText carries the status text, passed through TextBindingKt.setHtml.
            TextBindingKt.setHtml(this.quantityText, statusText);
            TextViewBindingAdapter.setText(this.shipNoText, shipInvoiceNo);
        }
    }

    /**
     * Sends deliverer-row clicks to the item's onItemClick. bind returns null for a null item, so
     * onClick only runs with an item set.
     */
    public static class DelivererClickListener implements View.OnClickListener{
        private ShipDetailItem value;
        public DelivererClickListener bind(ShipDetailItem value) {

            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onItemClick(view);
        }
    }

    /**
     * Sends product-row clicks to the item's onCopyClick, with the same null rule in bind.
     */
    public static class ProductClickListener implements View.OnClickListener{
        private ShipDetailItem value;
        public ProductClickListener bind(ShipDetailItem value) {

            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onCopyClick(view);
        }
    }
}
