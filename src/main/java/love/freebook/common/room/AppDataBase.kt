/*
 * Room database with one table built from UserEntry, at schema version 1 and without exporting the
 * schema; Room generates the implementation of getDao that returns the UserDao.
 */
package love.freebook.common.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.user.db.UserDao
import love.freebook.common.room.entry.UserEntry

/**
 *  @Description ：数据库获取这里 ，可以拿到 dao对象
 */
@Database(entities = [UserEntry::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
   abstract fun getDao(): UserDao;

   companion object {

      @Volatile
      private var instance: AppDataBase? = null;

   }
}
