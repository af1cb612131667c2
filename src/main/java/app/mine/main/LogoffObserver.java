package app.mine.main;

import androidx.lifecycle.Observer;

import love.freebook.core.event.EventLogoff;

import love.freebook.common.router.provider.LoginProviderKt;

/**
 * Stateless, so one shared INSTANCE serves every registration.
 */
public final class LogoffObserver
        implements Observer<EventLogoff> {
    public static final LogoffObserver INSTANCE;

    static {
        INSTANCE = new LogoffObserver();
    }

    public LogoffObserver() {
    }

    @Override
    public final void onChanged(final EventLogoff object2) {
        // Log the user out if still logged in when the account is closed
        if ( LoginProviderKt.getLoginProvider().isLoggedIn() ) {
            LoginProviderKt.getLoginProvider().logout();
        }
    }
}
