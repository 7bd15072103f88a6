/*
 * Keeps the drawer's menu button and navigation menu in step with two models. Slots 0 and 1 watch
 * the presenter's user and coupon-count observable fields, and slot 2 watches the activity model.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then redraws only the parts those bits touch: 0x1, 0x2, 0x8 or 0x10 (mask 0x1b) rebuild the
 * navigation menu, and 0x4 or 0x10 (mask 0x14) rebind the menu button's listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.NavigationBindingKt;

import com.google.android.material.navigation.NavigationView;
import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.CouponCount;
import com.elvirel.monotarobasket.domain.model.User;
import com.elvirel.monotarobasket.presentation.common.progress.ProgressView;
import com.elvirel.monotarobasket.presentation.main.MainActivityViewModel;
import com.elvirel.monotarobasket.presentation.main.UserCouponViewModel;

public class MainDrawerBindingImpl extends MainDrawerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with no bound value are found by id into slots 3 to 6 of the seven-slot array.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.back_key, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.progressView, 6);
  }
  // listeners
  @Nullable
  private app.databinding.MainDrawerBindingImpl.MenuClickListener menuListener;

  public MainDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainDrawerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares three observable slots: 0 is the presenter's user field, 1 its coupon-count field,
    // and 2 the activity model.
    super(bindingComponent, root, 3
        , (ImageView) bindings[4]
        , (FrameLayout) bindings[5]
        , (DrawerLayout) bindings[0]
        , (ImageView) bindings[1]
        , (NavigationView) bindings[2]
        , (ProgressView) bindings[6]
        , (Toolbar) bindings[3]
        );
    this.drawerLayout.setTag(null);
    this.menuButton.setTag(null);
    this.navigationView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 alone passes both masks in executeBindings, so a full invalidation rebinds both
        // the menu and the button.
        mDirtyFlags = 0x10L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match the registrations in executeBindings and setModel. An unknown slot returns
    // false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeUser((ObservableField<User>) object, fieldId);
      case 1 :
        return onChangeCountState((ObservableField<CouponCount>) object, fieldId);
      case 2 :
        return onChangeModel((MainActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUser(ObservableField<User> User, int fieldId) {
    // An ObservableField reports a new value with field id 0. That marks only the navigation menu
    // dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCountState(ObservableField<CouponCount> CountState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModel(MainActivityViewModel Model, int fieldId) {
    // Any other model property id is ignored, so only a whole-model change rebinds the menu
    // button.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setPresenter(@Nullable UserCouponViewModel Presenter) {
    // The presenter itself is not registered. Bit 0x8 makes the next pass read its two fields and
    // register them.
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable MainActivityViewModel Model) {
    // Observes the model in slot 2, so its own notifications set 0x4 again through onChangeModel.
    updateRegistration(2, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so changes arriving during binding schedule
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserCouponViewModel MPresenter1 = mPresenter;
    MainActivityViewModel MModel = mModel;
    app.databinding.MainDrawerBindingImpl.MenuClickListener mModelOnReturnHomeClick = null;
    User MUserValue = null;
    CouponCount MCountState = null;

    if ((dirtyFlags & 0x1bL) != 0) {
            ObservableField<User> MPresenter1User = null;
            ObservableField<CouponCount> MPresenterCountState = null;

            // With no presenter, both fields stay null, and so do the user and count handed to the
            // menu.
            if (MPresenter1 != null) {
                MPresenter1User = MPresenter1.getUser();
                MPresenterCountState = MPresenter1.getCountState();
            }
        // Registration is redone on each presenter-related pass, so the slots follow whichever
        // field objects the current presenter returns.
        updateRegistration(0, MPresenter1User);
        updateRegistration(1, MPresenterCountState);

            if (MPresenter1User != null) {
                MUserValue = MPresenter1User.get();
            }
            if (MPresenterCountState != null) {
                MCountState = MPresenterCountState.get();
            }
    }
    if ((dirtyFlags & 0x14L) != 0) {
            // With no model, the listener stays null and the menu button is left without a click
            // listener.
            if (MModel != null) {
                mModelOnReturnHomeClick = ((menuListener == null) ? (menuListener = new MenuClickListener()) : menuListener).withVm(MModel);
            }
    }
        if ((dirtyFlags & 0x14L) != 0) {
            this.menuButton.setOnClickListener(mModelOnReturnHomeClick);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Receives the current user and coupon count, either of which may be null.
            NavigationBindingKt.updateNavigationMenu(this.navigationView, MUserValue, MCountState);
        }
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private MainActivityViewModel value;
        /**
         * Points the shared listener at the model. A null model returns null, so no listener is
         * attached.
         */
        public MenuClickListener withVm(MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each menu button tap calls the model's onReturnHomeClick with the tapped view.
            this.value.onReturnHomeClick(arg0);
        }
    }
}
