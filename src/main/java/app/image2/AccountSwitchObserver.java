/*
 * Shows or hides the account screen's loading dialog as a Boolean LiveData changes. True shows it
 * through the activity's support fragment manager, and false dismisses it.
 */
package app.image2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import h.a.c.share.EmptyShareDialog;

import love.freebook.mine.ui.setting.AccountActivity;

public final class AccountSwitchObserver
        implements Observer {
    public final AccountActivity activity;

    public AccountSwitchObserver( AccountActivity accountActivity ) {
        this.activity = accountActivity;
    }

    @Override
    public final void onChanged(final Object object2) {
        Boolean show = (Boolean) object2;
        // Unboxing throws NullPointerException on a null value, so only true or false are handled.
        if ( show ) {
            EmptyShareDialog loadingDialog = this.activity.loadingDialog;
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            loadingDialog.showSafely( fragmentManager );
        } else {
            this.activity.loadingDialog.dismissSafely();
        }
    }
}
