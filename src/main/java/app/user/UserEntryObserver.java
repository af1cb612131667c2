/*
 * Singleton observer whose change callback casts each value to UserEntry, so a value of any other
 * type throws ClassCastException.
 */
package app.user;

import androidx.lifecycle.Observer;

import love.freebook.common.room.entry.UserEntry;
import love.freebook.core.user.UserRepository;

public final class UserEntryObserver implements Observer {

    public static final UserEntryObserver INSTANCE = new UserEntryObserver();

    @Override
    public final void onChanged(Object o) {
        UserEntry userEntry = (UserEntry) o;
        UserRepository repository = UserRepository.INSTANCE;
    }

}
