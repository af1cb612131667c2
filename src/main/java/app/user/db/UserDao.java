/*
 * Declares the user table operations: four suspending writes, each taking a Continuation and
 * returning Object, and one LiveData read that emits the stored user.
 */
package app.user.db;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import love.freebook.common.room.entry.UserEntry;

public interface UserDao {

    public abstract Object insert(UserEntry user, Continuation<? super Unit> completion);

    public abstract Object update(UserEntry user, Continuation<? super Unit> completion);

    public abstract LiveData<UserEntry> observeUser();

    public abstract Object saveUser(UserEntry user, Continuation<? super Unit> completion);

    public abstract Object deleteAll(Continuation<? super Unit> completion);
}
