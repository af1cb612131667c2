/*
 * Drives the confirm button of the phone-change screen through a countdown. When it ends, it
 * restores the button's label and resets the activity's isCountingDown flag.
 */
package app.image2;

import android.os.CountDownTimer;

import app.databinding2.ModifyPhoneBaseBinding;

import love.freebook.mine.ui.setting.ModifyPhoneActivity;

/*
 * Counts down 60 seconds before a new verification code can be requested.
 */
public final class CodeCountDownTimer
        extends CountDownTimer {
    public final ModifyPhoneActivity activity;

    public CodeCountDownTimer( ModifyPhoneActivity activity ) {
        // 60000 ms in total, with a tick every 1000 ms.
        super( 60000L, 1000L );
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ( ( ModifyPhoneBaseBinding ) this.activity.getBinding() ).confirmButton.setText( "获取验证码" );
        this.activity.isCountingDown = false;
    }

    /**
     * time is the number of milliseconds left, and integer division drops the remainder, so 59400
     * shows 59s.
     */
    @Override
    public void onTick(long time) {
        ( ( ModifyPhoneBaseBinding ) this.activity.getBinding() ).confirmButton.setText( "剩余" + ( time / 1000 ) + 's' );
    }
}
