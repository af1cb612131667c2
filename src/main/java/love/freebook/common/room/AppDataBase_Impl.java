package love.freebook.common.room;

import android.content.Context;

import app.user.db.UserDao;
import app.user.db.UserDaoImpl;
import app.user.db.UserDaoMarker;

import c.u.d_2;
import c.u.k_2;
import c.u.l_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
  public volatile UserDao vodDao;

  @Override
  public c.w.a.c_2 e(d_2 configuration) {
    final l_2 _openCallback = new l_2(configuration, new l_2.a(5) {
      @Override
      public void a(c.w.a.b_2 _db) {
        // Every column here must appear with the same name, type and NOT NULL flag in the expected
        // column map built in the validation method. Adding a column in one place only makes that
        // table fail validation on open.
        _db.q("CREATE TABLE IF NOT EXISTS `vod` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `typeId1` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `vodName` TEXT NOT NULL, `vodSub` TEXT NOT NULL, `vodEn` TEXT NOT NULL, `vodStatus` INTEGER NOT NULL, `vodLetter` TEXT NOT NULL, `vodColor` TEXT NOT NULL, `vodTag` TEXT NOT NULL, `vodClass` TEXT NOT NULL, `vodPic` TEXT NOT NULL, `vodPicThumb` TEXT NOT NULL, `vodPicSlide` TEXT NOT NULL, `vodActor` TEXT NOT NULL, `vodDirector` TEXT NOT NULL, `vodWriter` TEXT NOT NULL, `vodBehind` TEXT NOT NULL, `vodBlurb` TEXT NOT NULL, `vodRemarks` TEXT NOT NULL, `vodPubdate` TEXT NOT NULL, `vodTotal` INTEGER NOT NULL, `vodSerial` TEXT NOT NULL, `vodTv` TEXT NOT NULL, `vodWeekday` TEXT NOT NULL, `vodArea` TEXT NOT NULL, `vodLang` TEXT NOT NULL, `vodYear` TEXT NOT NULL, `vodVersion` TEXT NOT NULL, `vodState` TEXT NOT NULL, `vodAuthor` TEXT NOT NULL, `vodJumpurl` TEXT NOT NULL, `vodTpl` TEXT NOT NULL, `vodTplPlay` TEXT NOT NULL, `vodTplDown` TEXT NOT NULL, `vodIsend` INTEGER NOT NULL, `vodLock` INTEGER NOT NULL, `vodLevel` INTEGER NOT NULL, `vodCopyright` INTEGER NOT NULL, `vodPoints` INTEGER NOT NULL, `vodPointsPlay` INTEGER NOT NULL, `vodPointsDown` INTEGER NOT NULL, `vodHits` INTEGER NOT NULL, `vodHitsDay` INTEGER NOT NULL, `vodHitsWeek` INTEGER NOT NULL, `vodHitsMonth` INTEGER NOT NULL, `vodDuration` TEXT NOT NULL, `vodUp` INTEGER NOT NULL, `vodDown` INTEGER NOT NULL, `vodScore` TEXT NOT NULL, `vodScoreAll` INTEGER NOT NULL, `vodScoreNum` INTEGER NOT NULL, `vodTime` TEXT NOT NULL, `vodTimeAdd` INTEGER NOT NULL, `vodTimeHits` INTEGER NOT NULL, `vodTimeMake` INTEGER NOT NULL, `vodTrysee` INTEGER NOT NULL, `vodDoubanId` INTEGER NOT NULL, `vodDoubanScore` TEXT NOT NULL, `vodReurl` TEXT NOT NULL, `vodRelVod` TEXT NOT NULL, `vodRelArt` TEXT NOT NULL, `vodPwd` TEXT NOT NULL, `vodPwdUrl` TEXT NOT NULL, `vodPwdPlay` TEXT NOT NULL, `vodPwdPlayUrl` TEXT NOT NULL, `vodPwdDown` TEXT NOT NULL, `vodPwdDownUrl` TEXT NOT NULL, `vodContent` TEXT NOT NULL, `vodPlayFrom` TEXT NOT NULL, `vodPlayServer` TEXT NOT NULL, `vodPlayNote` TEXT NOT NULL, `vodPlayUrl` TEXT NOT NULL, `vodDownFrom` TEXT NOT NULL, `vodDownServer` TEXT NOT NULL, `vodDownNote` TEXT NOT NULL, `vodDownUrl` TEXT NOT NULL, `typeName` TEXT NOT NULL)");
        // This is the only index on vod. It must match the single entry added to the expected vod
        // index set, including its non-unique flag.
        _db.q("CREATE INDEX IF NOT EXISTS `index_vod_typeId` ON `vod` (`typeId`)");
        // uid has no AUTOINCREMENT, unlike vod.id, so callers must supply the key themselves.
        _db.q("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT NOT NULL, `intro` TEXT NOT NULL, `bind_tel` TEXT, `user_role` INTEGER NOT NULL, `last_login_vendor` TEXT, `last_visit_time` INTEGER NOT NULL, `reg_vendor` TEXT, `status` INTEGER NOT NULL, `qq_nickname` TEXT, `wb_nickname` TEXT, `tel_nickname` TEXT, `wx_nickname` TEXT, `apple_nickname` TEXT, `follows` INTEGER NOT NULL, `fans` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // The index is unique, but the column is nullable, so SQLite still allows any number of
        // rows whose nickname is NULL. Only equal non-null nicknames collide.
        _db.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_nickname` ON `user` (`nickname`)");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first string passed after the callback below. Both
        // record the schema identity, and changing one without the other makes the stored and
        // expected values disagree.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aad040feb2634b69e184fd98213ee0be')");
      }

      @Override
      public l_2.b_2 b(c.w.a.b_2 _db) {
        // Initial capacity 80 equals the number of vod columns put below. It only sizes the map
        // and does not limit it.
        final HashMap<String, c.u.t.c_2.a> _columnsVod = new HashMap<String, c.u.t.c_2.a>(80);
        // The fourth argument is 1 only for the column declared as PRIMARY KEY (id here, uid in
        // user) and 0 for every other column.
        _columnsVod.put("id", new c.u.t.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsVod.put("vodId", new c.u.t.c_2.a("vodId", "INTEGER", true, 0, null, 1));
        _columnsVod.put("typeId", new c.u.t.c_2.a("typeId", "INTEGER", true, 0, null, 1));
        _columnsVod.put("typeId1", new c.u.t.c_2.a("typeId1", "INTEGER", true, 0, null, 1));
        _columnsVod.put("groupId", new c.u.t.c_2.a("groupId", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodName", new c.u.t.c_2.a("vodName", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodSub", new c.u.t.c_2.a("vodSub", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodEn", new c.u.t.c_2.a("vodEn", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodStatus", new c.u.t.c_2.a("vodStatus", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodLetter", new c.u.t.c_2.a("vodLetter", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodColor", new c.u.t.c_2.a("vodColor", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTag", new c.u.t.c_2.a("vodTag", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodClass", new c.u.t.c_2.a("vodClass", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPic", new c.u.t.c_2.a("vodPic", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPicThumb", new c.u.t.c_2.a("vodPicThumb", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPicSlide", new c.u.t.c_2.a("vodPicSlide", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodActor", new c.u.t.c_2.a("vodActor", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDirector", new c.u.t.c_2.a("vodDirector", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodWriter", new c.u.t.c_2.a("vodWriter", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodBehind", new c.u.t.c_2.a("vodBehind", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodBlurb", new c.u.t.c_2.a("vodBlurb", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodRemarks", new c.u.t.c_2.a("vodRemarks", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPubdate", new c.u.t.c_2.a("vodPubdate", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTotal", new c.u.t.c_2.a("vodTotal", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodSerial", new c.u.t.c_2.a("vodSerial", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTv", new c.u.t.c_2.a("vodTv", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodWeekday", new c.u.t.c_2.a("vodWeekday", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodArea", new c.u.t.c_2.a("vodArea", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodLang", new c.u.t.c_2.a("vodLang", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodYear", new c.u.t.c_2.a("vodYear", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodVersion", new c.u.t.c_2.a("vodVersion", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodState", new c.u.t.c_2.a("vodState", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodAuthor", new c.u.t.c_2.a("vodAuthor", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodJumpurl", new c.u.t.c_2.a("vodJumpurl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTpl", new c.u.t.c_2.a("vodTpl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTplPlay", new c.u.t.c_2.a("vodTplPlay", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTplDown", new c.u.t.c_2.a("vodTplDown", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodIsend", new c.u.t.c_2.a("vodIsend", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodLock", new c.u.t.c_2.a("vodLock", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodLevel", new c.u.t.c_2.a("vodLevel", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodCopyright", new c.u.t.c_2.a("vodCopyright", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodPoints", new c.u.t.c_2.a("vodPoints", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodPointsPlay", new c.u.t.c_2.a("vodPointsPlay", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodPointsDown", new c.u.t.c_2.a("vodPointsDown", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodHits", new c.u.t.c_2.a("vodHits", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodHitsDay", new c.u.t.c_2.a("vodHitsDay", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodHitsWeek", new c.u.t.c_2.a("vodHitsWeek", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodHitsMonth", new c.u.t.c_2.a("vodHitsMonth", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodDuration", new c.u.t.c_2.a("vodDuration", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodUp", new c.u.t.c_2.a("vodUp", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodDown", new c.u.t.c_2.a("vodDown", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodScore", new c.u.t.c_2.a("vodScore", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodScoreAll", new c.u.t.c_2.a("vodScoreAll", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodScoreNum", new c.u.t.c_2.a("vodScoreNum", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodTime", new c.u.t.c_2.a("vodTime", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodTimeAdd", new c.u.t.c_2.a("vodTimeAdd", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodTimeHits", new c.u.t.c_2.a("vodTimeHits", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodTimeMake", new c.u.t.c_2.a("vodTimeMake", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodTrysee", new c.u.t.c_2.a("vodTrysee", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodDoubanId", new c.u.t.c_2.a("vodDoubanId", "INTEGER", true, 0, null, 1));
        _columnsVod.put("vodDoubanScore", new c.u.t.c_2.a("vodDoubanScore", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodReurl", new c.u.t.c_2.a("vodReurl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodRelVod", new c.u.t.c_2.a("vodRelVod", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodRelArt", new c.u.t.c_2.a("vodRelArt", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwd", new c.u.t.c_2.a("vodPwd", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdUrl", new c.u.t.c_2.a("vodPwdUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdPlay", new c.u.t.c_2.a("vodPwdPlay", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdPlayUrl", new c.u.t.c_2.a("vodPwdPlayUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdDown", new c.u.t.c_2.a("vodPwdDown", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPwdDownUrl", new c.u.t.c_2.a("vodPwdDownUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodContent", new c.u.t.c_2.a("vodContent", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPlayFrom", new c.u.t.c_2.a("vodPlayFrom", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPlayServer", new c.u.t.c_2.a("vodPlayServer", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPlayNote", new c.u.t.c_2.a("vodPlayNote", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodPlayUrl", new c.u.t.c_2.a("vodPlayUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDownFrom", new c.u.t.c_2.a("vodDownFrom", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDownServer", new c.u.t.c_2.a("vodDownServer", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDownNote", new c.u.t.c_2.a("vodDownNote", "TEXT", true, 0, null, 1));
        _columnsVod.put("vodDownUrl", new c.u.t.c_2.a("vodDownUrl", "TEXT", true, 0, null, 1));
        _columnsVod.put("typeName", new c.u.t.c_2.a("typeName", "TEXT", true, 0, null, 1));
        // Neither table declares foreign keys, so both expected sets stay empty. An empty expected
        // set still has to equal what is read back from the database.
        final HashSet<c.u.t.c_2.b_2> _foreignKeysVod = new HashSet<c.u.t.c_2.b_2>(0);
        final HashSet<c.u.t.c_2.d_2> _indicesVod = new HashSet<c.u.t.c_2.d_2>(1);
        _indicesVod.add(new c.u.t.c_2.d_2("index_vod_typeId", false, Arrays.asList("typeId")));
        final c.u.t.c_2 _infoVod = new c.u.t.c_2("vod", _columnsVod, _foreignKeysVod, _indicesVod);
        final c.u.t.c_2 _existingVod = c.u.t.c_2.a(_db, "vod");
        // A mismatch in any column, index or foreign key set fails the open with both descriptions
        // in the message. The method returns at the first failing table, so the user table is not
        // checked when vod differs.
        if (!_infoVod.equals(_existingVod)) {
          return new l_2.b_2(false, "vod(love.freebook.common.room.entry.VodEntry).\n"
                  + " Expected:\n" + _infoVod + "\n"
                  + " Found:\n" + _existingVod);
        }
        final HashMap<String, c.u.t.c_2.a> _columnsUser = new HashMap<String, c.u.t.c_2.a>(19);
        _columnsUser.put("uid", new c.u.t.c_2.a("uid", "INTEGER", true, 1, null, 1));
        // False here mirrors the nullable TEXT declaration. Every column without NOT NULL in the
        // SQL uses false, and the rest use true.
        _columnsUser.put("nickname", new c.u.t.c_2.a("nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new c.u.t.c_2.a("avatar", "TEXT", true, 0, null, 1));
        _columnsUser.put("intro", new c.u.t.c_2.a("intro", "TEXT", true, 0, null, 1));
        _columnsUser.put("bind_tel", new c.u.t.c_2.a("bind_tel", "TEXT", false, 0, null, 1));
        _columnsUser.put("user_role", new c.u.t.c_2.a("user_role", "INTEGER", true, 0, null, 1));
        _columnsUser.put("last_login_vendor", new c.u.t.c_2.a("last_login_vendor", "TEXT", false, 0, null, 1));
        _columnsUser.put("last_visit_time", new c.u.t.c_2.a("last_visit_time", "INTEGER", true, 0, null, 1));
        _columnsUser.put("reg_vendor", new c.u.t.c_2.a("reg_vendor", "TEXT", false, 0, null, 1));
        _columnsUser.put("status", new c.u.t.c_2.a("status", "INTEGER", true, 0, null, 1));
        _columnsUser.put("qq_nickname", new c.u.t.c_2.a("qq_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("wb_nickname", new c.u.t.c_2.a("wb_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("tel_nickname", new c.u.t.c_2.a("tel_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("wx_nickname", new c.u.t.c_2.a("wx_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("apple_nickname", new c.u.t.c_2.a("apple_nickname", "TEXT", false, 0, null, 1));
        _columnsUser.put("follows", new c.u.t.c_2.a("follows", "INTEGER", true, 0, null, 1));
        _columnsUser.put("fans", new c.u.t.c_2.a("fans", "INTEGER", true, 0, null, 1));
        _columnsUser.put("unread", new c.u.t.c_2.a("unread", "INTEGER", true, 0, null, 1));
        _columnsUser.put("read", new c.u.t.c_2.a("read", "INTEGER", true, 0, null, 1));
        final HashSet<c.u.t.c_2.b_2> _foreignKeysUser = new HashSet<c.u.t.c_2.b_2>(0);
        final HashSet<c.u.t.c_2.d_2> _indicesUser = new HashSet<c.u.t.c_2.d_2>(1);
        // True marks this index as unique, matching CREATE UNIQUE INDEX above. A plain index of
        // the same name would not match.
        _indicesUser.add(new c.u.t.c_2.d_2("index_user_nickname", true, Arrays.asList("nickname")));
        final c.u.t.c_2 _infoUser = new c.u.t.c_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final c.u.t.c_2 _existingUser = c.u.t.c_2.a(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new l_2.b_2(false, "user(love.freebook.common.room.entry.UserEntry).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Success is reported only after both tables have matched. A null message accompanies the
        // true result.
        return new l_2.b_2(true, null);
      }
    }, "aad040feb2634b69e184fd98213ee0be", "3fde9e1f475bce9179959745c8676e40");
    // The context and name are read before any helper is built. A null context is rejected here,
    // before anything is opened.
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The null check runs after the callback is built but before it is handed on. A missing
    // context therefore fails with this message rather than later inside the helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory must be the framework one; the helper is then built directly
    final c.w.a.g.c_2 _factory = (c.w.a.g.c_2) configuration.a;
    // False is passed as the last constructor argument. The name may be null, since only the
    // context is checked.
    return new c.w.a.g.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public k_2 d() {
    // There are no shadow tables and no views, so both maps start empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here must cover every table created in the open callback, vod and
    // user. room_master_table is left out.
    return new k_2(this, _shadowTablesMap, _viewTables, "vod","user");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Both DAO types map to empty lists, so no type converter class is registered for either. The
    // map is built fresh on each call.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDaoMarker.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public UserDao getDao() {
    // vodDao is volatile, so this unlocked read sees a fully built instance once one has been
    // published. Most calls then return without taking the lock.
    if (vodDao != null) {
      return vodDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a UserDaoImpl. Only one instance is ever stored.
      synchronized(this) {
        if(vodDao == null) {
          vodDao = new UserDaoImpl(this);
        }
        // Returning inside the synchronized block hands back whichever instance won the race,
        // never a second one.
        return vodDao;
      }
    }
  }
}
