/*
 * Switch listener that accepts every checked-state change and discards it. The eagerly created
 * static INSTANCE serves as the shared, stateless object.
 */
package app.image2;

import android.widget.CompoundButton;

public final class PushSwitchNoopListenerC
        implements CompoundButton.OnCheckedChangeListener {
    public static final PushSwitchNoopListenerC INSTANCE;

    static {
        INSTANCE = new PushSwitchNoopListenerC();
    }

    public PushSwitchNoopListenerC() {
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton0, final boolean isChecked) {
    }
}
