/*
 * Reports each switch toggle on the push screen as a short toast that shows the new checked state.
 */
package app.image2;

import android.widget.CompoundButton;
import android.widget.Toast;

import love.freebook.mine.ui.setting.MinePushActivity;

public final class PushSwitchToastListener
        implements CompoundButton.OnCheckedChangeListener {
    public final MinePushActivity activity;

    public PushSwitchToastListener( MinePushActivity minePushActivity ) {
        this.activity = minePushActivity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton0, final boolean isChecked) {
        // The boolean is appended after the fixed prefix as the text true or false, and the toast
        // uses the activity as its context.
        Toast.makeText( this.activity, "消息通知开关- " + isChecked, Toast.LENGTH_SHORT ).show();
    }
}
