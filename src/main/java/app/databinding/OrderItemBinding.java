/*
 * Fills a product row from a ProductItem with the maker and product names, the image, a formatted
 * number and a formatted quantity, and routes taps on the whole row to the item's own onClick.
 * setItem and the item's change notifications set bit 0x1, and invalidateAll sets 0x2. On either
 * bit, executeBindings rereads every property and rewrites all six views. One ItemClickListener is
 * kept per binding and repointed at the current item on each pass, so the row's click listener
 * follows the latest item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageBindingKt;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.ProductItem;

public class OrderItemBinding extends OrderDetailItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The arrow and the three layouts have fixed slots 6–9. Slots 0–5 hold the row, the names,
        // the number, the quantity and the image, which are bound views found through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.layout_order_detail, 7);
        sViewsWithIds.put(R.id.layout_elvirel_no, 8);
        sViewsWithIds.put(R.id.layout_quantity, 9);
    }
    // listeners
    private ItemClickListener mItemClickListener;

    public OrderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the six bound views and the four views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes itemLayout, so the click listener set in executeBindings
        // covers the whole row.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.itemLayout.setTag(null);
        this.makerNameText.setTag(null);
        this.imageView.setTag(null);
        this.productNameText.setTag(null);
        this.elvirelNoText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 satisfies every 0x3 mask, so the next pass rewrites all six views.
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
    public void setItem(@Nullable ProductItem Item) {
        // Registers the item under local id 0 so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ProductItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ProductItem Item, int fieldId) {
        // Only field id 0 is handled. Any other item property id returns false, so it schedules no
        // rebind here.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        ProductItem item = this.item;
        java.lang.String elvirelNoString = null;
        java.lang.String quantityString = null;
        java.lang.Integer itemElvirelNo = null;
        java.lang.String itemQuantityPerPiece = null;
        java.lang.String itemProductName = null;
        java.lang.String itemMakerName = null;
        java.lang.String itemImageUrl = null;
        boolean itemElvirelNoNotNull = false;
        boolean itemQuantityPerPieceNotEmpty = false;
        ItemClickListener itemOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null item all values stay null. The names and image receive null, the
                    // number and quantity become empty strings, and the row's click listener is
                    // cleared.
                    if(item != null) {
                            // read item.elvirelNo
                            itemElvirelNo = item.getElvirelNo();
                            // read item.imageUrl
                            itemImageUrl = item.getImageUrl();
                            // read item.productName
                            itemProductName = item.getProductName();
                            // reuse one click listener for every rebind
                            ItemClickListener listener = mItemClickListener;
                            if (listener == null) {
                                listener = new ItemClickListener();
                                mItemClickListener = listener;
                            }
                            // For a non-null item setItem returns the listener itself, and that
                            // listener is what gets attached below.
                            itemOnClickListener = listener.setItem(item);
                            // read item.quantityPerPiece
                            itemQuantityPerPiece = item.getQuantityPerPiece();
                            // read item.makerName
                            itemMakerName = item.getMakerName();
                    }

                        // read item.elvirelNo != null
                        itemElvirelNoNotNull = (itemElvirelNo) != (null);
                        // read item.quantityPerPiece != ""
                        itemQuantityPerPieceNotEmpty = (itemQuantityPerPiece) != (null) && !itemQuantityPerPiece.isEmpty();
                    // These bits live only in the local copy and pick which strings to format in
                    // this pass: elvirelNo uses 0x20 when set and 0x10 when null.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemElvirelNoNotNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // Quantity uses 0x8 when quantityPerPiece has text and 0x4 when it is null or
                    // empty.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(itemQuantityPerPieceNotEmpty) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
        }
        // Formats only a non-null number; a null elvirelNo leaves the text blank.
        if ((dirtyFlags & 0x20L) != 0) {
                // read @string/format_elvirel_no
                elvirelNoString = this.elvirelNoText.getResources().getString(R.string.format_elvirel_no, itemElvirelNo);
        }
        // For example, a quantityPerPiece of "12" sets 0x8 and is formatted through
        // format_item_quantity. An empty string skips this block and the text is left blank.
        if ((dirtyFlags & 0x8L) != 0) {
                // read @string/format_item_quantity
                quantityString = this.quantityText.getResources().getString(R.string.format_item_quantity, itemQuantityPerPiece);
        }
        // Replaces each string with an empty one when its value was missing, so text from an
        // earlier item does not linger.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.quantityPerPiece != "" ? @string/format_item_quantity : ""
                quantityString = ((itemQuantityPerPieceNotEmpty) ? (quantityString) : (""));
                // read item.elvirelNo != null ? @string/format_elvirel_no : ""
                elvirelNoString = ((itemElvirelNoNotNull) ? (elvirelNoString) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any listener left from a previous item when this pass had
            // no item.
            this.itemLayout.setOnClickListener(itemOnClickListener);
            TextViewBindingAdapter.setText(this.makerNameText, itemMakerName);
            // With no item a null URL is passed to loadImage.
            ImageBindingKt.loadImage(this.imageView, itemImageUrl);
            TextViewBindingAdapter.setText(this.productNameText, itemProductName);
            TextViewBindingAdapter.setText(this.elvirelNoText, elvirelNoString);
            TextViewBindingAdapter.setText(this.quantityText, quantityString);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the item that onClick forwards to. It is overwritten on each pass, so one instance
         * serves every item the row shows.
         */
        private ProductItem value;
        /**
         * Returns null for a null item, and executeBindings passes that result straight to
         * setOnClickListener.
         */
        public ItemClickListener setItem(ProductItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setItem having stored a non-null item. That holds whenever this instance
            // is the attached listener, because it is attached only after setItem received a
            // non-null item.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
