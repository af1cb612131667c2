package love.freebook.core.user

import app.core.util.ApplicationHolder
import love.freebook.common.room.entry.UserEntry

object UserRepository {

    /**
     * The DAO observable is created once, on first use, and reused for every later read.
     */
    private val userLazy = lazy {
        ApplicationHolder.getApplication().provideUserDao().observeUser()
    }

    fun getCurrentUser(): UserEntry? {
        // Returns whatever the observable currently holds, which is null before any value arrives.
        return userLazy.value.value
    }

    suspend fun logout() {
        ApplicationHolder.getApplication().provideUserDao().deleteAll()
    }

    suspend fun save(user: UserEntry) {
        ApplicationHolder.getApplication().provideUserDao().saveUser(user)
    }

    suspend fun update(user: UserEntry) {
        ApplicationHolder.getApplication().provideUserDao().update(user)
    }
}
