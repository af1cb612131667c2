/*
 * Keeps the login screen's views in step with LoginViewModel through Android data binding. Each
 * trigger sets a bit in dirtyFlags and asks for a rebind: 0x1 when codeValid changes, 0x2 when
 * phoneValid changes, 0x4 when the view model is set and 0x8 on a full invalidation.
 * executeBindings takes and clears the bits. codeValid then enables the send-code button,
 * phoneValid enables the login button, and only a full pass sets the toolbar's back icon.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

import love.freebook.login.R;
import love.freebook.login.ui.LoginViewModel;

public class LoginBindingImpl extends AbstractLoginBinding {

  /**
   * Slots 4 to 9 of the array mapBindings fills are views found by these ids. Slots 0 to 3 are the
   * root, toolbar, login and send-code views, whose tags the constructor clears.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.codeInput, 4);
    viewIdMap.put(R.id.phoneInput, 5);
    viewIdMap.put(R.id.agreementText, 6);
    viewIdMap.put(R.id.passwordToggleButton, 7);
    viewIdMap.put(R.id.clearPhoneButton, 8);
    viewIdMap.put(R.id.clearCodeButton, 9);
  }

  public final LinearLayout rootLayout;

  /**
   * This starts with every bit set, and the constructor's invalidateAll narrows it to 0x8 before
   * any pass runs.
   */
  public long dirtyFlags = -1L;

  public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are ten slots, matching the highest index, 9, used in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private LoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order here differs from slot order: for example, slot 6 is the agreement text
    // and slot 2 is the login button. A layout change must keep this call and viewIdMap in step.
    super(bindingComponent, root, 2, (android.widget.TextView) bindings[6],(android.widget.TextView) bindings[2], (android.widget.EditText) bindings[5],(android.widget.TextView) bindings[3], (android.widget.EditText) bindings[4],(android.widget.ImageView) bindings[8],(android.widget.ImageView) bindings[9],(android.widget.ImageView) bindings[7], (love.freebook.core.view.NotchToolbar) bindings[1]);
    this.loginButton.setTag(null);
    this.sendCodeButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    // tag the root view with this binding
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 6 is the id of the viewModel variable
    if (6 == variableId) {
      this.viewModel = (LoginViewModel) variable;
      synchronized(this) {
        // Setting any view model, even null, marks 0x4 so that both button states are recomputed.
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(6);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Case numbers are the local field ids passed to updateRegistration in executeBindings: 0
        // for codeValid and 1 for phoneValid.
        return onChangeViewModelCodeValid((ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelPhoneValid((ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCodeValid(ObservableField<java.lang.Boolean> ViewModelCodeValid, int fieldId) {
    // 0 means any property changed
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneValid(ObservableField<java.lang.Boolean> ViewModelPhoneValid, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the bits under one lock makes a change that arrives mid-pass mark bits
      // for the next rebind rather than be lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    love.freebook.login.ui.LoginViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelCodeValidGet = null;
    java.lang.Boolean viewModelPhoneValidGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelCodeValid = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelPhoneValid = null;
    boolean sendCodeButtonEnabled = false;
    boolean loginButtonEnabled = false;

    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.codeValid
                    viewModelCodeValid = viewModel.getCodeValid();
                }
                // This runs on any bit in 0xd, so after a new view model is set the listener moves
                // to that model's codeValid field.
                updateRegistration(0, viewModelCodeValid);


                if (viewModelCodeValid != null) {
                    // read viewModel.codeValid.get()
                    viewModelCodeValidGet = viewModelCodeValid.get();
                }

            // A missing view model or a null value gives false, so the button starts disabled.
            sendCodeButtonEnabled = ViewDataBinding.safeUnbox(viewModelCodeValidGet);
        }
        // For example, a phoneValid change alone sets 0x2. Since 0x2 & 0xe = 0x2 while 0x2 & 0xd =
        // 0, only this block and the login-button update run.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneValid
                    viewModelPhoneValid = viewModel.getPhoneValid();
                }
                updateRegistration(1, viewModelPhoneValid);


                if (viewModelPhoneValid != null) {
                    // read viewModel.phoneValid.get()
                    viewModelPhoneValidGet = viewModelPhoneValid.get();
                }

            loginButtonEnabled = ViewDataBinding.safeUnbox(viewModelPhoneValidGet);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.loginButton.setEnabled(loginButtonEnabled);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.sendCodeButton.setEnabled(sendCodeButtonEnabled);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        this.toolbar.setNavigationBack(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.icon_back_dark));
    }
  }
}
