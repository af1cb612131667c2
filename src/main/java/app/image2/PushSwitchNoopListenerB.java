/*
 * Checked-change listener with an empty callback, so switching it on or off has no effect. The
 * static INSTANCE lets callers reuse one object.
 */
package app.image2;

import android.widget.CompoundButton;

public final class PushSwitchNoopListenerB
        implements CompoundButton.OnCheckedChangeListener {
    public static final PushSwitchNoopListenerB INSTANCE;

    static {
        INSTANCE = new PushSwitchNoopListenerB();
    }

    public PushSwitchNoopListenerB() {
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton0, final boolean isChecked) {
    }
}
