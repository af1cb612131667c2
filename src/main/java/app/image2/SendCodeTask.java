/*
 * Runnable that starts the phone-change countdown. Each run builds and starts a new
 * CodeCountDownTimer bound to the same activity.
 */
package app.image2;

import love.freebook.mine.ui.setting.ModifyPhoneActivity;

public final class SendCodeTask
        implements Runnable {
    public final ModifyPhoneActivity activity;

    public SendCodeTask( ModifyPhoneActivity modifyPhoneActivity ) {
        this.activity = modifyPhoneActivity;
    }

    @Override
    public final void run() {
        new CodeCountDownTimer( this.activity ).start();
    }
}
