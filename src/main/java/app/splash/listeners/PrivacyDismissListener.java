package app.splash.listeners;

import android.content.DialogInterface;

import app.core.util.PreferenceDelegate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import love.freebook.reader.ui.splash.SplashActivity;

/**
 * Any dismissal of the privacy dialog stores true in the privacy preference and then calls block
 * with true.
 */
public final class PrivacyDismissListener implements DialogInterface.OnDismissListener {
    public final l_2 block;
    public final PreferenceDelegate privacy$delegate;

    public PrivacyDismissListener(l_2 block, PreferenceDelegate preferenceDelegate) {
        this.block = block;
        this.privacy$delegate = preferenceDelegate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        l_2 block = this.block;
        PreferenceDelegate privacyDelegate = this.privacy$delegate;
        f.v.l_2<Object>[] properties = SplashActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(block, "$block");
        Intrinsics.checkNotNullParameter(privacyDelegate, "$privacy$delegate");
        // Index 0 is the property this delegate stores under.
        f.v.l_2<Object> property = SplashActivity.delegatedProperties[0];
        Boolean accepted = Boolean.TRUE;
        // remember that the privacy dialog was accepted, then continue
        privacyDelegate.setValue(null, property, accepted);
        block.invoke(accepted);
    }
}
