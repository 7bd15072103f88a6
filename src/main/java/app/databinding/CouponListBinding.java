/*
 * Declares the view handles and the coupon view-model variable for the fragment_coupon_list
 * layout, and inflates that layout through ViewDataBinding. Callers get an instance from inflate,
 * which returns what ViewDataBinding.inflateInternal builds, then hand it a CouponViewModel
 * through setCoupon. getCoupon reads back whatever the subclass stored in the coupon field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.coupon.CouponViewModel;

public abstract class CouponListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    // variables
    protected CouponViewModel coupon;

    /**
     * Only recyclerView and swipeRefresh are kept as fields. The header icon, header layout and
     * title arrive here but are not stored, so code that needs them must find them on the root
     * view.
     */
    protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView headerIcon
        , android.widget.RelativeLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    @NonNull
    public static CouponListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with whatever component DataBindingUtil holds as its
        // default.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CouponListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_coupon_list into root. With attachToRoot false the caller must add the
        // returned root view itself.
        return ViewDataBinding.<CouponListBinding>inflateInternal(inflater, R.layout.fragment_coupon_list, root, attachToRoot, component);
    }
    public CouponViewModel getCoupon() {
        return coupon;
    }

    public abstract void setCoupon(@Nullable CouponViewModel Coupon);
}
