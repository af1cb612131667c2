/*
 * Holds the views of the login layout, and the view model they display, for Android data binding.
 * The constructor keeps the agreement text, the login and send-code buttons, the phone and code
 * inputs, the clear-phone, clear-code and password-toggle images and the toolbar. It passes the
 * binding component, root and count of observed fields to ViewDataBinding.
 */
package app.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.freebook.login.ui.LoginViewModel;

public abstract class AbstractLoginBinding extends ViewDataBinding {

  public final android.widget.TextView agreementText;

  public final android.widget.TextView loginButton;

  public final android.widget.EditText phoneInput;

  public final android.widget.TextView sendCodeButton;

  public final android.widget.EditText codeInput;

  public final android.widget.ImageView clearPhoneButton;

  public final android.widget.ImageView clearCodeButton;

  public final android.widget.ImageView passwordToggleButton;

  public final love.freebook.core.view.NotchToolbar toolbar;

  /**
   * This is left non-final and stays null until a subclass assigns it when the view-model variable
   * is set.
   */
  public LoginViewModel viewModel;

  public AbstractLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView agreementText, android.widget.TextView loginButton,
      android.widget.EditText phoneInput, android.widget.TextView sendCodeButton,
      android.widget.EditText codeInput, android.widget.ImageView clearPhoneButton,
      android.widget.ImageView clearCodeButton, android.widget.ImageView passwordToggleButton,
      love.freebook.core.view.NotchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.loginButton = loginButton;
    this.phoneInput = phoneInput;
    this.sendCodeButton = sendCodeButton;
    this.codeInput = codeInput;
    this.clearPhoneButton = clearPhoneButton;
    this.clearCodeButton = clearCodeButton;
    this.passwordToggleButton = passwordToggleButton;
    this.toolbar = toolbar;
  }
}
