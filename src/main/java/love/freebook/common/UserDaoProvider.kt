/*
 * Lazily builds one shared Room database file, user.db, and hands out its UserDao. replace swaps
 * the stored user by clearing the table and then inserting.
 */
package love.freebook.common

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import love.freebook.common.room.AppDataBase
import app.user.db.UserDao
import love.freebook.common.room.entry.UserEntry

/**
 * On a schema version with no migration, Room drops and recreates the tables instead of failing,
 * so stored users are lost.
 */
private fun <T : RoomDatabase> RoomDatabase.Builder<T>.setting() = this
        .fallbackToDestructiveMigration()

private var userDb: AppDataBase? = null
private fun getDataBaseInstance(context: Context): AppDataBase {
    // The second check inside the lock makes a thread that waited reuse the instance another
    // thread already built.
    if (userDb == null) synchronized(AppDataBase.Companion::class.java) {
        if (userDb == null) {
            // Holding the application context keeps the cached database from retaining the
            // caller's activity.
            userDb = Room.databaseBuilder(context.applicationContext,
                AppDataBase::class.java, "user.db")
                .setting()
                .build()
        }
    }
    return userDb!!
}

fun provideUserDao(context: Context): UserDao = getDataBaseInstance(context).getDao()


/**
 * deleteAll runs first so the new entry is not removed along with the old ones.
 */
suspend fun UserDao.replace(entry: UserEntry) {
    // 先删除所有用户，再插入新的用户数据
    deleteAll()
    insert(entry);
}
