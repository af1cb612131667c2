/*
 * Dialog dismissal handler that records privacy acceptance through the preference delegate, then
 * calls the supplied callback with true.
 */
package app.splash.listeners;

import android.content.DialogInterface;

import app.core.util.PreferenceDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class PrivacyDismissListener implements DialogInterface.OnDismissListener {
    public final Function1<Boolean, Unit> block;
    public final PreferenceDelegate privacy$delegate;

    public PrivacyDismissListener(Function1<Boolean, Unit> block, PreferenceDelegate preferenceDelegate) {
        this.block = block;
        this.privacy$delegate = preferenceDelegate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function1<Boolean, Unit> block = this.block;
        PreferenceDelegate privacyDelegate = this.privacy$delegate;
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(privacyDelegate, "$privacy$delegate");
        // The delegate has its own key, so it needs no property.
        KProperty<Object> property = null;
        // Every dismissal, however the dialog was closed, is stored and reported as accepted;
        // nothing here produces false.
        Boolean accepted = Boolean.TRUE;
        // remember that the privacy dialog was accepted, then continue
        privacyDelegate.setValue(null, property, accepted);
        // Runs after setValue, so the value is stored before the callback continues. If setValue
        // throws, the callback is not called.
        block.invoke(accepted);
    }
}
