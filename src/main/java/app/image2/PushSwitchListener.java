/*
 * Checked-change listener that ignores every toggle. Its single shared INSTANCE can be attached to
 * any switch without creating a new object.
 */
package app.image2;

import android.widget.CompoundButton;

public final class PushSwitchListener
        implements CompoundButton.OnCheckedChangeListener {
    public static final PushSwitchListener INSTANCE;

    static {
        INSTANCE = new PushSwitchListener();
    }

    public PushSwitchListener() {
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton0, final boolean isChecked) {
    }
}
