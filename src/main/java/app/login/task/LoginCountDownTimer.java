/*
 * Counts down sixty seconds in one-second ticks on the login button. It then restores the button's
 * label and clears isCodeCountingDown on the activity.
 */
package app.login.task;

import android.os.CountDownTimer;

import app.login.databinding.AbstractLoginBinding;
import love.freebook.login.ui.LoginActivity;

public final class LoginCountDownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public LoginCountDownTimer(LoginActivity loginActivity) {
        super(60000, 1000);
        this.activity = loginActivity;
    }

    @Override
    public void onFinish() {
        ((AbstractLoginBinding) this.activity.getBinding()).loginButton.setText("获取验证码");
        this.activity.isCodeCountingDown = false;
    }

    /**
     * Shows whole seconds left, truncated by integer division, so 1999 ms remaining displays as 1.
     */
    @Override
    public void onTick(long j) {
        ((AbstractLoginBinding) this.activity.getBinding()).loginButton.setText(new StringBuilder("剩余").append(j / 1000).append('s').toString());
    }
}
