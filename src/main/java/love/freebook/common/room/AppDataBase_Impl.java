/*
 * Builds and checks the SQLite schema for two Room tables, vod and user, and hands out one DAO
 * object that works against them. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks
 * create, drop and validate both tables, then passes it to the configured open-helper factory.
 * When the database opens, onOpen stores the handle and starts the invalidation tracker, which
 * createInvalidationTracker sets up to watch the same two tables. The table names must therefore
 * stay in step across the CREATE, DROP, DELETE, validation and tracker code. clearAllTables
 * empties both tables in one transaction, and getDao lazily builds one UserDaoImpl shared by all
 * callers.
 */
package love.freebook.common.room;

import android.content.Context;

import app.user.db.UserDao;
import app.user.db.UserDaoImpl;
import app.user.db.UserDaoMarker;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Holds the single DAO instance returned by getDao; it stays null until the first call.
   */
  public volatile UserDao vodDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 5 is passed to the delegate. The first hash string after the delegate is the
    // same value that createAllTables writes into room_master_table, and the open helper compares
    // the stored value against it on later opens to detect a schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except the autoincrementing id is NOT NULL with no default, so an insert
        // must supply all 79 other values. The column list, types and nullability must match the
        // map built in onValidateSchema exactly, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vod` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `typeId1` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `vodName` TEXT NOT NULL, `vodSub` TEXT NOT NULL, `vodEn` TEXT NOT NULL, `vodStatus` INTEGER NOT NULL, `vodLetter` TEXT NOT NULL, `vodColor` TEXT NOT NULL, `vodTag` TEXT NOT NULL, `vodClass` TEXT NOT NULL, `vodPic` TEXT NOT NULL, `vodPicThumb` TEXT NOT NULL, `vodPicSlide` TEXT NOT NULL, `vodActor` TEXT NOT NULL, `vodDirector` TEXT NOT NULL, `vodWriter` TEXT NOT NULL, `vodBehind` TEXT NOT NULL, `vodBlurb` TEXT NOT NULL, `vodRemarks` TEXT NOT NULL, `vodPubdate` TEXT NOT NULL, `vodTotal` INTEGER NOT NULL, `vodSerial` TEXT NOT NULL, `vodTv` TEXT NOT NULL, `vodWeekday` TEXT NOT NULL, `vodArea` TEXT NOT NULL, `vodLang` TEXT NOT NULL, `vodYear` TEXT NOT NULL, `vodVersion` TEXT NOT NULL, `vodState` TEXT NOT NULL, `vodAuthor` TEXT NOT NULL, `vodJumpurl` TEXT NOT NULL, `vodTpl` TEXT NOT NULL, `vodTplPlay` TEXT NOT NULL, `vodTplDown` TEXT NOT NULL, `vodIsend` INTEGER NOT NULL, `vodLock` INTEGER NOT NULL, `vodLevel` INTEGER NOT NULL, `vodCopyright` INTEGER NOT NULL, `vodPoints` INTEGER NOT NULL, `vodPointsPlay` INTEGER NOT NULL, `vodPointsDown` INTEGER NOT NULL, `vodHits` INTEGER NOT NULL, `vodHitsDay` INTEGER NOT NULL, `vodHitsWeek` INTEGER NOT NULL, `vodHitsMonth` INTEGER NOT NULL, `vodDuration` TEXT NOT NULL, `vodUp` INTEGER NOT NULL, `vodDown` INTEGER NOT NULL, `vodScore` TEXT NOT NULL, `vodScoreAll` INTEGER NOT NULL, `vodScoreNum` INTEGER NOT NULL, `vodTime` TEXT NOT NULL, `vodTimeAdd` INTEGER NOT NULL, `vodTimeHits` INTEGER NOT NULL, `vodTimeMake` INTEGER NOT NULL, `vodTrysee` INTEGER NOT NULL, `vodDoubanId` INTEGER NOT NULL, `vodDoubanScore` TEXT NOT NULL, `vodReurl` TEXT NOT NULL, `vodRelVod` TEXT NOT NULL, `vodRelArt` TEXT NOT NULL, `vodPwd` TEXT NOT NULL, `vodPwdUrl` TEXT NOT NULL, `vodPwdPlay` TEXT NOT NULL, `vodPwdPlayUrl` TEXT NOT NULL, `vodPwdDown` TEXT NOT NULL, `vodPwdDownUrl` TEXT NOT NULL, `vodContent` TEXT NOT NULL, `vodPlayFrom` TEXT NOT NULL, `vodPlayServer` TEXT NOT NULL, `vodPlayNote` TEXT NOT NULL, `vodPlayUrl` TEXT NOT NULL, `vodDownFrom` TEXT NOT NULL, `vodDownServer` TEXT NOT NULL, `vodDownNote` TEXT NOT NULL, `vodDownUrl` TEXT NOT NULL, `typeName` TEXT NOT NULL)");
        // Non-unique index on typeId; its name and column must equal the TableInfo.Index added for
        // vod during validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_typeId` ON `vod` (`typeId`)");
        // uid is the primary key but, unlike vod.id, is not AUTOINCREMENT, so callers must supply
        // it. nickname, bind_tel, the vendor columns and the per-service nickname columns are
        // nullable, while the counters are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT NOT NULL, `intro` TEXT NOT NULL, `bind_tel` TEXT, `user_role` INTEGER NOT NULL, `last_login_vendor` TEXT, `last_visit_time` INTEGER NOT NULL, `reg_vendor` TEXT, `status` INTEGER NOT NULL, `qq_nickname` TEXT, `wb_nickname` TEXT, `tel_nickname` TEXT, `wx_nickname` TEXT, `apple_nickname` TEXT, `follows` INTEGER NOT NULL, `fans` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // This is a unique index on a nullable column: a second row with the same non-null
        // nickname makes its insert fail, while SQLite lets any number of rows hold NULL there.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_nickname` ON `user` (`nickname`)");
        // The bookkeeping table holds a single row with id 42. INSERT OR REPLACE keeps it at one
        // row even if creation runs again, and the stored string must match the first hash passed
        // to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aad040feb2634b69e184fd98213ee0be')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, so room_master_table stays in place; when the
        // tables are recreated, INSERT OR REPLACE rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `vod`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
      }

      // Left empty, so no seed rows are inserted and both tables start with no data.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened handle on the database object so later calls through this instance use
        // it. The tracker is then set up on the same handle, so that changes to vod and user can
        // be reported to observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This map holds the expected vod layout, keyed by column name; capacity 80 matches the
        // column count. Each Column takes the name, the declared type, a not-null flag, the
        // 1-based primary-key position (0 when the column is not part of the key) and no default
        // value.
        final HashMap<String, TableInfo.Column> _columnsVod = new HashMap<String, TableInfo.Column>(80);
        // id is the only vod column with primary-key position 1; every other vod column here uses
        // 0.
        _columnsVod.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVod.put("vodId", new TableInfo.Column("vodId", "INTEGER", true, 0, null, 1));
        _columnsVod.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
        _columnsVod.put("typeId1", new TableInfo.Column("typeId1", "INTEGER", true, 0, null, 1));
        _columnsVod.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodName", new TableInfo.Column("vodName", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodSub", new TableInfo.Column("vodSub", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodEn", new TableInfo.Column("vodEn", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodStatus", new TableInfo.Column("vodStatus", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodLetter", new TableInfo.Column("vodLetter", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodColor", new TableInfo.Column("vodColor", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTag", new TableInfo.Column("vodTag", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodClass", new TableInfo.Column("vodClass", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPic", new TableInfo.Column("vodPic", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPicThumb", new TableInfo.Column("vodPicThumb", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPicSlide", new TableInfo.Column("vodPicSlide", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodActor", new TableInfo.Column("vodActor", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDirector", new TableInfo.Column("vodDirector", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodWriter", new TableInfo.Column("vodWriter", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodBehind", new TableInfo.Column("vodBehind", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodBlurb", new TableInfo.Column("vodBlurb", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodRemarks", new TableInfo.Column("vodRemarks", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPubdate", new TableInfo.Column("vodPubdate", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTotal", new TableInfo.Column("vodTotal", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodSerial", new TableInfo.Column("vodSerial", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTv", new TableInfo.Column("vodTv", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodWeekday", new TableInfo.Column("vodWeekday", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodArea", new TableInfo.Column("vodArea", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodLang", new TableInfo.Column("vodLang", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodYear", new TableInfo.Column("vodYear", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodVersion", new TableInfo.Column("vodVersion", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodState", new TableInfo.Column("vodState", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodAuthor", new TableInfo.Column("vodAuthor", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodJumpurl", new TableInfo.Column("vodJumpurl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTpl", new TableInfo.Column("vodTpl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTplPlay", new TableInfo.Column("vodTplPlay", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTplDown", new TableInfo.Column("vodTplDown", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodIsend", new TableInfo.Column("vodIsend", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodLock", new TableInfo.Column("vodLock", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodLevel", new TableInfo.Column("vodLevel", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodCopyright", new TableInfo.Column("vodCopyright", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodPoints", new TableInfo.Column("vodPoints", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodPointsPlay", new TableInfo.Column("vodPointsPlay", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodPointsDown", new TableInfo.Column("vodPointsDown", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodHits", new TableInfo.Column("vodHits", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodHitsDay", new TableInfo.Column("vodHitsDay", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodHitsWeek", new TableInfo.Column("vodHitsWeek", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodHitsMonth", new TableInfo.Column("vodHitsMonth", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodDuration", new TableInfo.Column("vodDuration", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodUp", new TableInfo.Column("vodUp", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodDown", new TableInfo.Column("vodDown", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodScore", new TableInfo.Column("vodScore", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodScoreAll", new TableInfo.Column("vodScoreAll", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodScoreNum", new TableInfo.Column("vodScoreNum", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodTime", new TableInfo.Column("vodTime", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTimeAdd", new TableInfo.Column("vodTimeAdd", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodTimeHits", new TableInfo.Column("vodTimeHits", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodTimeMake", new TableInfo.Column("vodTimeMake", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodTrysee", new TableInfo.Column("vodTrysee", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodDoubanId", new TableInfo.Column("vodDoubanId", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodDoubanScore", new TableInfo.Column("vodDoubanScore", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodReurl", new TableInfo.Column("vodReurl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodRelVod", new TableInfo.Column("vodRelVod", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodRelArt", new TableInfo.Column("vodRelArt", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwd", new TableInfo.Column("vodPwd", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdUrl", new TableInfo.Column("vodPwdUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdPlay", new TableInfo.Column("vodPwdPlay", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdPlayUrl", new TableInfo.Column("vodPwdPlayUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdDown", new TableInfo.Column("vodPwdDown", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdDownUrl", new TableInfo.Column("vodPwdDownUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodContent", new TableInfo.Column("vodContent", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPlayFrom", new TableInfo.Column("vodPlayFrom", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPlayServer", new TableInfo.Column("vodPlayServer", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPlayNote", new TableInfo.Column("vodPlayNote", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPlayUrl", new TableInfo.Column("vodPlayUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDownFrom", new TableInfo.Column("vodDownFrom", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDownServer", new TableInfo.Column("vodDownServer", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDownNote", new TableInfo.Column("vodDownNote", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDownUrl", new TableInfo.Column("vodDownUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("typeName", new TableInfo.Column("typeName", "TEXT", true, 0, null, 1));
        // vod declares no foreign keys, so an empty set is expected.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVod = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, matching CREATE INDEX rather than CREATE UNIQUE
        // INDEX in createAllTables.
        _indicesVod.add(new TableInfo.Index("index_vod_typeId", false, Arrays.asList("typeId")));
        final TableInfo _infoVod = new TableInfo("vod", _columnsVod, _foreignKeysVod, _indicesVod);
        // Reads the actual columns, foreign keys and indices of vod from the open database for
        // comparison.
        final TableInfo _existingVod = TableInfo.read(_db, "vod");
        // Any difference, such as a changed type, nullability, primary-key position or missing
        // index, returns false with a message printing both layouts. vod is checked first, so a
        // vod mismatch ends validation before user is read.
        if (!_infoVod.equals(_existingVod)) {
          return new RoomOpenHelper.ValidationResult(false, "vod(love.freebook.common.room.entry.VodEntry).\n"
                  + " Expected:\n" + _infoVod + "\n"
                  + " Found:\n" + _existingVod);
        }
        // The same check runs for user with its 19 columns, where uid sits at primary-key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(19);
        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        // false here is the not-null flag, matching nickname being declared without NOT NULL; the
        // same holds for the other nullable TEXT columns of user.
        _columnsUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
        _columnsUser.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, 1));
        _columnsUser.put("bind_tel", new TableInfo.Column("bind_tel", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_role", new TableInfo.Column("user_role", "INTEGER", true, 0, null, 1));
        _columnsUser.put("last_login_vendor", new TableInfo.Column("last_login_vendor", "TEXT", false, 0, null, 1));
        _columnsUser.put("last_visit_time", new TableInfo.Column("last_visit_time", "INTEGER", true, 0, null, 1));
        _columnsUser.put("reg_vendor", new TableInfo.Column("reg_vendor", "TEXT", false, 0, null, 1));
        _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsUser.put("qq_nickname", new TableInfo.Column("qq_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("wb_nickname", new TableInfo.Column("wb_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("tel_nickname", new TableInfo.Column("tel_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("wx_nickname", new TableInfo.Column("wx_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("apple_nickname", new TableInfo.Column("apple_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("follows", new TableInfo.Column("follows", "INTEGER", true, 0, null, 1));
        _columnsUser.put("fans", new TableInfo.Column("fans", "INTEGER", true, 0, null, 1));
        _columnsUser.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
        _columnsUser.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        // true marks index_user_nickname as unique, which must agree with CREATE UNIQUE INDEX in
        // createAllTables.
        _indicesUser.add(new TableInfo.Index("index_user_nickname", true, Arrays.asList("nickname")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(love.freebook.common.room.entry.UserEntry).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Both tables matched the expected layout, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aad040feb2634b69e184fd98213ee0be", "3fde9e1f475bce9179959745c8676e40");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected before any helper is built, while the name is passed through
    // unchanged even when null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; the helper is then built directly
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. Only vod and user are named, so
    // only those two tables can be observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vod","user");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO type needs a type converter, so each one maps to an empty list.
    _typeConvertersMap.put(UserDaoMarker.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Getting the writable database first opens it if needed, which runs creation or validation
    // before any row is deleted.
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // endTransaction in finally always runs after the try is entered. If either DELETE throws,
      // setTransactionSuccessful is skipped and both deletions roll back together.
      beginTransaction();
      // DELETE removes rows but keeps the tables and indices. Because vod.id is AUTOINCREMENT,
      // SQLite does not reset its stored sequence, so new vod ids continue after the highest one
      // ever used.
      _db.execSQL("DELETE FROM `vod`");
      _db.execSQL("DELETE FROM `user`");
      setTransactionSuccessful();
    } finally {
      // The transaction commits only if it was marked successful above; otherwise it rolls back.
      endTransaction();
    }
  }

  @Override
  public UserDao getDao() {
    // This fast path skips locking once the instance exists. volatile on vodDao makes a non-null
    // read also see the fully built object.
    if (vodDao != null) {
      return vodDao;
    } else {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created the
        // instance between the first check and entering the block. Without this check, two
        // UserDaoImpl objects could be built and the first one overwritten.
        if(vodDao == null) {
          vodDao = new UserDaoImpl(this);
        }
        return vodDao;
      }
    }
  }
}
