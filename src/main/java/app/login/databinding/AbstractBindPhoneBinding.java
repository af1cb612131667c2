/*
 * Holds the views of the bind-phone layout, and the view model they display, for Android data
 * binding. The constructor keeps the confirm and send-code buttons, the phone and code inputs and
 * the toolbar, and passes the binding component, root and count of observed fields to
 * ViewDataBinding. A subclass sets viewModel and writes its state into these views.
 */
package app.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.freebook.login.ui.BindPhoneViewModel;

public abstract class AbstractBindPhoneBinding extends ViewDataBinding {

  public final android.widget.TextView confirmButton;

  public final android.widget.EditText phoneInput;

  public final android.widget.TextView sendCodeButton;

  public final android.widget.EditText codeInput;

  public final love.freebook.core.view.NotchToolbar toolbar;

  public BindPhoneViewModel viewModel;

  public AbstractBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirmButton, android.widget.EditText phoneInput,
      android.widget.TextView sendCodeButton, android.widget.EditText codeInput,
      love.freebook.core.view.NotchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.phoneInput = phoneInput;
    this.sendCodeButton = sendCodeButton;
    this.codeInput = codeInput;
    this.toolbar = toolbar;
  }
}
