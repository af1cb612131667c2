/*
 * Stateless observer whose onChanged ignores every value. The shared INSTANCE can serve each
 * registration, so no new object is needed.
 */
package app.image2;

import androidx.lifecycle.Observer;

public final class ModifyPhoneEntryObserver
        implements Observer {
    public static final ModifyPhoneEntryObserver INSTANCE;

    static {
        INSTANCE = new ModifyPhoneEntryObserver();
    }

    public ModifyPhoneEntryObserver() {
    }

    @Override
    public final void onChanged(final Object object2) {
    }
}
