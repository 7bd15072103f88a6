/*
 * Fills a coupon row from a CouponItemViewModel and keeps it current. setCoupon and the model's
 * change notifications only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, derives texts, visibilities, colors and drawables
 * from the model, and writes them to the views. Bit 0x1 marks a new or wholly changed coupon, 0x2
 * a change of property id 14, and 0x4 a full invalidation. For 0x2 alone, only the selection look
 * is redrawn. Two reusable listener objects forward taps on the row and on the use button to the
 * model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.binding.TextBindingKt;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.presentation.coupon.CouponItemViewModel;

import java.util.Date;

public class CouponBindingImpl extends CouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids that carry no bound value to their slot in the array built by mapBindings.
    // Slots 9 to 14 are found this way, while the bound views fill slots 0 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.target_layout, 9);
    sViewsWithIds.put(R.id.layout_coupon_main, 10);
    sViewsWithIds.put(R.id.txt_coupon_title, 11);
    sViewsWithIds.put(R.id.use_coupon_button_layout, 12);
    sViewsWithIds.put(R.id.coupon_period_layout, 13);
    sViewsWithIds.put(R.id.txt_coupon_valid_period, 14);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // listeners
  @Nullable
  private app.databinding.CouponBindingImpl.SelectClickListener selectListener;
  /**
   * Both listener objects are created on the first bind and then reused. Each rebind only points
   * them at the current coupon.
   */
  @Nullable
  private app.databinding.CouponBindingImpl.UseClickListener mUseListener;

  public CouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns 15 view slots, laid out as the constructor
    // below expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private CouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one observable slot, which setCoupon uses for the coupon. The slot order given here
    // decides which view becomes which field; for example, slot 5 becomes couponName and slot 6
    // becomes checkIcon.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[14]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[12]
        );
    // Clears the tags that located each bound view; from here on the views are reached through the
    // fields.
    this.couponCode.setTag(null);
    this.couponName.setTag(null);
    this.couponNumber.setTag(null);
    this.checkIcon.setTag(null);
    this.targetText.setTag(null);
    this.threshold.setTag(null);
    this.useButton.setTag(null);
    this.validPeriod.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag links the root view back to this binding. invalidateAll then schedules a first
    // full bind, so the row is drawn even before any coupon is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x4 alone passes both the 0x7 and the 0x5 checks in
        // executeBindings, so everything is recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters and change callbacks use, so a bit set on another
    // thread is seen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the coupon registered in setCoupon, is observed. Any other slot returns false
    // and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeCoupon((CouponItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCoupon(CouponItemViewModel Coupon, int fieldId) {
    // Field id 0 stands for a change of every property, so it is handled like a newly set coupon.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setCoupon(@Nullable CouponItemViewModel Coupon) {
    // Registers the coupon in observable slot 0 so its notifications reach onFieldChange. This
    // happens before the field is stored.
    updateRegistration(0, Coupon);
    this.mCoupon = Coupon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's own property listeners, then schedules executeBindings.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step. A change arriving while the views are
    // written sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CouponItemViewModel coupon = mCoupon;
    int couponRate = 0;
    int useLabelResId = 0;
    boolean hasRate = false;
    boolean hasUseLabel = false;
    int thresholdVisibility = 0;
    int useButtonVisibility = 0;
    int targetTextVisibility = 0;
    int couponNumberTextColor = 0;
    java.lang.String couponNameValue = null;
    java.lang.String couponCodeValue = null;
    java.lang.String thresholdText = null;
    Date validFrom = null;
    Date validTo = null;
    Drawable rootBackground = null;
    Drawable checkIconBackground = null;
    app.databinding.CouponBindingImpl.SelectClickListener couponSelectListener = null;
    app.databinding.CouponBindingImpl.UseClickListener couponUseListener = null;

    // When coupon is null, every derived value stays at its default (null, 0 or false).
    if ((dirtyFlags & 0x7L) != 0) {
        // Texts, visibilities and listeners are derived only for a new coupon or a full
        // invalidation, never for a selection change alone.
        if ((dirtyFlags & 0x5L) != 0) {
            int requirement = 0;
            boolean useButtonVisible = false;

            if (coupon != null) {
                couponNameValue = coupon.getCouponName();
                validFrom = coupon.getValidFrom();
                couponRate = coupon.getRate();
                validTo = coupon.getValidTo();
                useLabelResId = coupon.getLabelResId();
                requirement = coupon.getLowerLimit();
                // Points the single reusable listener at this coupon. withVm would return null for
                // a null model, but here the model is never null.
                couponUseListener = ((mUseListener == null) ? (mUseListener = new UseClickListener()) : mUseListener).withVm(coupon);
                useButtonVisible = coupon.hasElvirelNo();
                couponSelectListener = ((selectListener == null) ? (selectListener = new SelectClickListener()) : selectListener).withVm(coupon);
                couponCodeValue = coupon.getCouponId();
            }

            // Bits from 0x8 upward exist only in this pass. They record which branch each derived
            // value took, so later steps format only the strings actually shown.
            if (useButtonVisible) {
                    dirtyFlags |= 0x40L | 0x10000L;
            }
            else {
                    dirtyFlags |= 0x20L | 0x8000L;
            }
            // Only positive values count. A rate of 0 or below falls back to the price text, and a
            // label id of 0 or below gives the use button an empty text.
            hasRate = couponRate > 0;
            hasUseLabel = useLabelResId > 0;
            // The threshold text is formatted even when the requirement is 0, but then the view is
            // hidden. A requirement of 3000 fills format_threshold with 3000 and shows the view.
            thresholdText = threshold.getResources().getString(R.string.format_threshold, requirement);
            boolean hasRequirement = requirement > 0;
            // The use button and the target text are alternatives: exactly one of them is VISIBLE.
            useButtonVisibility = useButtonVisible ? View.VISIBLE : View.GONE;
            targetTextVisibility = useButtonVisible ? View.GONE : View.VISIBLE;
            if (hasRate) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if (hasUseLabel) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if (hasRequirement) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            thresholdVisibility = hasRequirement ? View.VISIBLE : View.GONE;
        }

        boolean checked = false;
        // A null coupon counts as not selected.
        if (coupon != null) {
            checked = coupon.isSelected();
        }
        if (checked) {
                dirtyFlags |= 0x100L | 0x1000L | 0x40000L;
        }
        else {
                dirtyFlags |= 0x80L | 0x800L | 0x20000L;
        }
        // When not selected, both backgrounds are set to null, which removes a selected drawable
        // left from an earlier bind. The number color switches between the two color resources the
        // same way.
        rootBackground = checked ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.coupon_num_bg) : null;
        checkIconBackground = checked ? AppCompatResources.getDrawable(checkIcon.getContext(), R.drawable.check_coupon) : null;
        couponNumberTextColor = getColorFromResource(couponNumber, checked ? R.color.coupon_selected_background : R.color.coupon_not_selected_background);
    }

    java.lang.String targetCouponText = null;
    // Bit 0x8 means the rate was not positive, so the target line shows the price. For example,
    // rate 0 and price 5 fill format_target_coupon with 5.
    if ((dirtyFlags & 0x8L) != 0) {
        int targetCount = 0;
        if (coupon != null) {
            targetCount = coupon.getPrice();
        }
        targetCouponText = targetText.getResources().getString(R.string.format_target_coupon, targetCount);
    }
    // the use label is shown underlined
    java.lang.String useLabelHtml = null;
    // The label string is looked up through the root's context only for a positive id (bit 0x400),
    // then wrapped in u tags for setHtml below.
    if ((dirtyFlags & 0x400L) != 0) {
        useLabelHtml = "<u>" + getRoot().getContext().getString(useLabelResId) + "</u>";
    }
    // Bit 0x10 means the rate is positive. A rate of 10 fills format_rate_coupon with 10, and that
    // text replaces the price text.
    java.lang.String rateText = ((dirtyFlags & 0x10L) != 0) ? targetText.getResources().getString(R.string.format_rate_coupon, couponRate) : null;
    java.lang.String targetTextValue = null;
    java.lang.String useButtonText = null;
    if ((dirtyFlags & 0x5L) != 0) {
        // Both choices are made only when the 0x5 block ran, because hasRate and hasUseLabel are
        // computed only there.
        targetTextValue = hasRate ? rateText : targetCouponText;
        useButtonText = hasUseLabel ? useLabelHtml : "";
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // The selection-dependent views are written for any dirty bit, including a 0x2 selection
        // change.
        ViewBindingAdapter.setBackground(this.mboundView0, rootBackground);
        this.couponNumber.setTextColor(couponNumberTextColor);
        ViewBindingAdapter.setBackground(this.checkIcon, checkIconBackground);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A null coupon gives null listeners, leaving the row and the use button with no click
        // listener.
        this.mboundView0.setOnClickListener(couponSelectListener);
        TextViewBindingAdapter.setText(this.couponName, couponNameValue);
        TextViewBindingAdapter.setText(this.threshold, thresholdText);
        this.threshold.setVisibility(thresholdVisibility);
        // setPeriodText receives both dates, either of which is null when no coupon is bound.
        TextBindingKt.setPeriodText(this.validPeriod, validFrom, validTo);
        TextViewBindingAdapter.setText(this.couponCode, couponCodeValue);
        TextViewBindingAdapter.setText(this.targetText, targetTextValue);
        this.targetText.setVisibility(targetTextVisibility);
        this.useButton.setOnClickListener(couponUseListener);
        this.useButton.setVisibility(useButtonVisibility);
        TextBindingKt.setHtml(this.useButton, useButtonText);
    }
  }
    // Listener Stub Implementations
    public static class SelectClickListener implements android.view.View.OnClickListener{
        private CouponItemViewModel value;
        /**
         * Points this shared listener at a model and returns it, or returns null for a null model
         * so that no listener gets attached.
         */
        public SelectClickListener withVm(CouponItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only attaches this listener after withVm was given a non-null model.
            this.value.onItemClicked(arg0);
        }
    }
    public static class UseClickListener implements android.view.View.OnClickListener{
        private CouponItemViewModel value;
        public UseClickListener withVm(CouponItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each use-button tap, with the tapped view, to the model's onInfoClicked.
            this.value.onInfoClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
