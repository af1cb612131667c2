/*
 * Counts down sixty seconds in one-second steps, writing the seconds left onto the bind-phone
 * confirm button. When done, it restores the button's label and clears the activity's
 * isCountingDown flag.
 */
package app.login.task;

import android.os.CountDownTimer;

import app.login.databinding.AbstractBindPhoneBinding;
import love.freebook.login.ui.BindPhoneActivity;

public final class BindPhoneCountDownTimer extends CountDownTimer {
    public final BindPhoneActivity activity;

    public BindPhoneCountDownTimer(BindPhoneActivity bindPhoneActivity) {
        super(60000, 1000);
        this.activity = bindPhoneActivity;
    }

    @Override
    public void onFinish() {
        ((AbstractBindPhoneBinding) this.activity.getBinding()).confirmButton.setText("获取验证码");
        this.activity.isCountingDown = false;
    }

    /**
     * Whole seconds come from integer division, so 59400 ms left shows 59.
     */
    @Override
    public void onTick(long j) {
        ((AbstractBindPhoneBinding) this.activity.getBinding()).confirmButton.setText(new StringBuilder("剩余").append(j / 1000).append('s').toString());
    }
}
