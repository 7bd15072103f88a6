/*
 * Binds a navigation header to a UserStatusViewModel. The user held in the model's observable user
 * field fills the organization and name texts and is passed to NavigationBindingKt to set up the
 * member-data layout. setViewModel stores the model, sets bit 2 and requests a rebind.
 * executeBindings reads the model and registers its user field as local field 0, so later changes
 * to that field reach onChangeUser and set bit 1. All three bits share mask 7, so any of them
 * refreshes every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.NavigationBindingKt;
import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.domain.model.User;
import com.elvirel.monotarobasket.presentation.main.UserStatusViewModel;

public class MainHeaderBinding extends MainHeaderBaseBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;


  static {
    sIncludes = null;
    // Maps the menu_member_data id to slot 4 of the bindings array, which the constructor passes
    // to the superclass as its textView17 argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu_member_data, 4);
  }

  private final RelativeLayout rootLayout;
  private final RelativeLayout memberDataLayout;
  /**
   * Bit 1 means the user field changed, 2 means the view model was replaced, 4 means full
   * invalidation.
   */
  private long mDirtyFlags;

  public MainHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MainHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is organizationText, slot 4 is the id-mapped view and slot 3 is nameText; slot 0 is
    // the root and slot 1 the member-data layout.
    super(bindingComponent, root, 1, (TextView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[3]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag((Object) null);
    this.memberDataLayout = (RelativeLayout) bindings[1];
    this.memberDataLayout.setTag((Object) null);
    this.organizationText.setTag((Object) null);
    this.nameText.setTag((Object) null);
    setRootTag(root);
    this.invalidateAll();
  }


  /**
   * Reached through onFieldChange when the registered user field notifies. Field id 0 means the
   * whole field changed, so bit 1 is set and true is returned to schedule a rebind; any other id
   * is ignored.
   */
  private boolean onChangeUser(ObservableField<User> User, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }

      return true;
    } else {
      return false;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // Snapshotting and clearing under the lock means a change that arrives during the rest of
      // this method sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableField<User> userObservableField = null;
    java.lang.String viewModelUserOrganization = null;
    User userObservableGetValue = null;
    java.lang.String viewModelUserName = null;
    UserStatusViewModel viewModel = this.mViewModel;
    // Mask 7 covers every bit, so any dirty reason recomputes both texts and the member-data
    // layout.
    if (((dirtyFlags & 7L) != 0L)) {








      if (viewModel != null) {
        // read viewModel.user
        userObservableField = viewModel.getUser();
      }
      // Runs even when the field is null, which drops the listener on a previous model's user
      // field. Without it, a replaced model's user updates would keep dirtying this binding.
      updateRegistration(0, userObservableField);
      if (userObservableField != null) {
        // read viewModel.user.get()
        userObservableGetValue = userObservableField.get();
      }


      // With no model or no user, both strings stay null and the text views receive null.
      if (userObservableGetValue != null) {
        // read viewModel.user.get().name
        viewModelUserName = userObservableGetValue.getName();
        // read viewModel.user.get().organization
        viewModelUserOrganization = userObservableGetValue.getOrganization();
      }
    }
    if ((dirtyFlags & 7L) != 0) {

        // Receives the User itself, which is null when no model or no user is set, so the helper
        // handles that case too.
        NavigationBindingKt.updateNavigationMenuHeaderVisibility(this.memberDataLayout, userObservableGetValue);

      TextViewBindingAdapter.setText(this.organizationText, viewModelUserOrganization);
      TextViewBindingAdapter.setText(this.nameText, viewModelUserName);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUser((ObservableField<User>) object, fieldId);
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }

    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 20 is accepted and routed to setViewModel; any other id returns false so
    // the caller knows it was not consumed.
    if (20 == variableId) {
      setViewModel((UserStatusViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserStatusViewModel viewModel) {
        // No registration happens here; the model's observable user field is registered later,
        // inside executeBindings.
        this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    // Property id 20 is the same id that setVariable accepts.
    notifyPropertyChanged(20);
    super.requestRebind();
  }


  /* flag mapping
      flag 0 (0x1L): viewModel.user
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
