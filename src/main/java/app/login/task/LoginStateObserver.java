/*
 * Observes a Boolean LiveData on the login screen. For true it shows the activity's authHelper
 * dialog through its showSafely method; for false it calls dismissSafely.
 */
package app.login.task;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.state.BaseDialogFragment;
import love.freebook.login.ui.LoginActivity;

public final class LoginStateObserver implements Observer {
    public final LoginActivity activity;

    @Override
    public final void onChanged(Object t) {
        Boolean obj = (Boolean) t;
        LoginActivity loginActivity = this.activity;
        int i = LoginActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // A null emission throws here instead of being read as false.
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        if (obj.booleanValue()) {
            BaseDialogFragment authHelper = loginActivity.authHelper;
            FragmentManager fragmentManager = loginActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            authHelper.showSafely(fragmentManager);
            return;
        }
        loginActivity.authHelper.dismissSafely();
    }

    public LoginStateObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
