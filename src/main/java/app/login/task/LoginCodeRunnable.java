/*
 * Each run starts a fresh sixty-second LoginCountDownTimer against the given login activity.
 */
package app.login.task;

import love.freebook.login.ui.LoginActivity;

public final class LoginCodeRunnable implements Runnable {
    public final LoginActivity activity;

    public LoginCodeRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        new LoginCountDownTimer(this.activity).start();
    }
}
