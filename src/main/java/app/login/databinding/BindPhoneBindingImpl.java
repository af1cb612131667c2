/*
 * Keeps the bind-phone screen's views in step with BindPhoneViewModel through Android data
 * binding. Setting the view model, a change in either observed Boolean field, or a full
 * invalidation each sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose masks they hit. vcodeValid enables the
 * send-code button, phoneValid enables the confirm button, and a full pass also sets the toolbar's
 * back icon.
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
import love.freebook.login.ui.BindPhoneViewModel;

public class BindPhoneBindingImpl extends AbstractBindPhoneBinding {

  /**
   * Gives the code and phone inputs, which are found by id, slots 4 and 5 in the array mapBindings
   * fills. Slots 0 to 3 are the root, toolbar, confirm and send-code views, whose tags the
   * constructor clears.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.codeInput, 4);
    viewIdMap.put(R.id.phoneInput, 5);
  }

  public final LinearLayout rootLayout;

  /**
   * Pending-work bits are 0x1 when vcodeValid changed, 0x2 when phoneValid changed, 0x4 when the
   * view model was set and 0x8 for a full refresh. They are guarded by this object's lock.
   */
  public long dirtyFlags = -1L;

  public BindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private BindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2, (android.widget.TextView) bindings[2],(android.widget.EditText) bindings[5],(android.widget.TextView) bindings[3], (android.widget.EditText) bindings[4],(love.freebook.core.view.NotchToolbar) bindings[1]);
    this.confirmButton.setTag(null);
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
        // Replacing rather than OR-ing the bits loses nothing, because 0x8 matches every mask in
        // executeBindings.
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
      this.viewModel = (BindPhoneViewModel) variable;
      synchronized(this) {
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
        // Local field 0 is the one registered by updateRegistration(0, ...), so this id must match
        // that call.
        return onChangeViewModelVcodeValid((ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelPhoneValid((ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVcodeValid(ObservableField<java.lang.Boolean> ViewModelvcodeValid, int fieldId) {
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
      // Taking and clearing the bits under the lock means a change that lands during this pass
      // sets fresh bits for the next one instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    love.freebook.login.ui.BindPhoneViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelVcodeValidGet = null;
    java.lang.Boolean viewModelPhoneValidGet = null;
    boolean confirmButtonEnabled = false;
    boolean sendCodeButtonEnabled = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelVcodeValid = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelPhoneValid = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1|0x4|0x8. For example, after setVariable alone the bits are 0x4, and 0x4 & 0xd
        // is nonzero, so vcodeValid is read and registered again for the new view model.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.vcodeValid
                    viewModelVcodeValid = viewModel.getVcodeValid();
                }
                updateRegistration(0, viewModelVcodeValid);


                if (viewModelVcodeValid != null) {
                    // read viewModel.vcodeValid.get()
                    viewModelVcodeValidGet = viewModelVcodeValid.get();
                }

            // A null view model, field or value unboxes to false, which leaves the button
            // disabled.
            sendCodeButtonEnabled = ViewDataBinding.safeUnbox(viewModelVcodeValidGet);
        }
        // 0xe is 0x2|0x4|0x8, so a vcodeValid-only change (0x1) skips this block and leaves the
        // confirm button as it was.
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

            confirmButtonEnabled = ViewDataBinding.safeUnbox(viewModelPhoneValidGet);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.confirmButton.setEnabled(confirmButtonEnabled);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.sendCodeButton.setEnabled(sendCodeButtonEnabled);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        this.toolbar.setNavigationBack(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.icon_back_dark));
    }
  }
}
