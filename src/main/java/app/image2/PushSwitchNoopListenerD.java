/*
 * Stateless listener for compound-button changes whose callback is empty. A single static INSTANCE
 * is created when the class loads, for reuse.
 */
package app.image2;

import android.widget.CompoundButton;

public final class PushSwitchNoopListenerD
        implements CompoundButton.OnCheckedChangeListener {
    public static final PushSwitchNoopListenerD INSTANCE;

    static {
        INSTANCE = new PushSwitchNoopListenerD();
    }

    public PushSwitchNoopListenerD() {
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton0, final boolean isChecked) {
    }
}
