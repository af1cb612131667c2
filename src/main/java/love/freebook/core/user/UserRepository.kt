/*
 * Routes reads and writes of the stored user through the DAO that provideUserDao returns. Writes
 * are suspend calls. Reads come from an observed holder that is created on first access and then
 * reused.
 */
package love.freebook.core.user

import app.core.util.ApplicationHolder
import love.freebook.common.provideUserDao
import love.freebook.common.room.entry.UserEntry

object UserRepository {

    val userLazy = lazy {
        provideUserDao(ApplicationHolder.getApplication()).observeUser()
    }

    fun getCurrentUser(): UserEntry? {
        // The outer value forces the lazy holder, and the inner value is its current user, which
        // may be null.
        return userLazy.value.value
    }

    suspend fun logout() {
        provideUserDao(ApplicationHolder.getApplication()).deleteAll()
    }

    suspend fun save(user: UserEntry) {
        provideUserDao(ApplicationHolder.getApplication()).saveUser(user)
    }

    suspend fun update(user: UserEntry) {
        provideUserDao(ApplicationHolder.getApplication()).update(user)
    }
}
