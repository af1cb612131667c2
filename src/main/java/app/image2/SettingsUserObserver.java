/*
 * Forwards each emitted user record into the settings view model's observable user entry, so bound
 * views can update.
 */
package app.image2;

import androidx.lifecycle.Observer;

import love.freebook.common.room.entry.UserEntry;
import love.freebook.mine.ui.setting.SettingsActivity;
import love.freebook.mine.ui.setting.SettingsViewModel;

public final class SettingsUserObserver
        implements Observer {
    public final SettingsActivity activity;

    public SettingsUserObserver( SettingsActivity settingsActivity ) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onChanged(final Object object2) {
        // Null passes the cast and is stored as is, while a value of any other type throws
        // ClassCastException.
        UserEntry entry = (UserEntry) object2;
        ( ( SettingsViewModel ) this.activity.getViewModel() ).getUserEntry().set( entry );
    }
}
