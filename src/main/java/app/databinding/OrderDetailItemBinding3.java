/*
 * Abstract binding for a summary row that keeps its RelativeLayout root, a title TextView and one
 * bound ContentItem, whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailItemBinding3 extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    /**
     * Holds the last value given to the subclass setter; getDetailItem returns it unchanged, null
     * until set.
     */
    protected com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentItem mDetailItem;

    protected OrderDetailItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    public com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentItem getDetailItem() {
        return mDetailItem;
    }

    public abstract void setDetailItem(
            com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.ContentItem DetailItem);

}
