/*
 * Starts a new sixty-second BindPhoneCountDownTimer for the given activity each time it runs;
 * earlier timers are left running.
 */
package app.login.task;

import love.freebook.login.ui.BindPhoneActivity;

public final class BindPhoneCodeRunnable implements Runnable {
    public final BindPhoneActivity activity;

    public BindPhoneCodeRunnable(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public final void run() {
        new BindPhoneCountDownTimer(this.activity).start();
    }
}
