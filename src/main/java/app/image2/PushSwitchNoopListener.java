/*
 * Listener for switch toggles whose callback does nothing with the view or the checked state. It
 * is exposed as one shared static INSTANCE.
 */
package app.image2;

import android.widget.CompoundButton;

public final class PushSwitchNoopListener
        implements CompoundButton.OnCheckedChangeListener {
    public static final PushSwitchNoopListener INSTANCE;

    static {
        INSTANCE = new PushSwitchNoopListener();
    }

    public PushSwitchNoopListener() {
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton0, final boolean isChecked) {
    }
}
