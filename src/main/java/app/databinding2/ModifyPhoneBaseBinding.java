/*
 * Abstract binding base that stores the five views of the phone-change screen and a view model
 * field, which ModifyPhoneBinding.setVariable assigns.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.setting.ModifyPhoneViewModel;

public abstract class ModifyPhoneBaseBinding extends ViewDataBinding {

    public final TextView sendCodeButton;
    public final EditText phoneInput;
    public final TextView confirmButton;
    public final EditText codeInput;
    public final NotchToolbar toolbar;
    public ModifyPhoneViewModel viewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observer slots, and the five
     * views are stored in the order received.
     */
    public ModifyPhoneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView sendCodeButton, EditText phoneInput, TextView confirmButton,
                                  EditText codeInput, NotchToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendCodeButton = sendCodeButton;
        this.phoneInput = phoneInput;
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.toolbar = toolbar;
    }
}
