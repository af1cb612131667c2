/*
 * Implements UserDao on a Room database for a user table. The constructor prepares three reusable
 * statements: an insert-or-replace, an update keyed by uid and a delete-all. The write methods run
 * these inside transactions through CoroutinesRoom, so callers suspend until the write commits.
 * observeUser returns LiveData that re-runs a one-row query whenever the user table is
 * invalidated, mapping the row back to a UserEntry or null, and saveUser wraps an external replace
 * helper in withTransaction.
 */
package app.user.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.Callable;

import love.freebook.common.UserDaoProviderKt;
import love.freebook.common.room.entry.UserEntry;

@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {
    /**
     * Owns every statement below and supplies the transactions and the invalidation tracker used
     * by all methods.
     */
    public final RoomDatabase database;

    /**
     * Writes one UserEntry, replacing any row it conflicts with.
     */
    public final EntityInsertionAdapter<UserEntry> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<UserEntry> updateAdapter;

    /**
     * Holds the compiled DELETE statement, which Room shares between callers; DeleteAllCallable
     * acquires it and must release it afterwards.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public UserDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<UserEntry>(__db) {
            @Override
            public String createQuery() {
                // The 19 column names fix the parameter order used by bind: placeholder n receives
                // the n-th column, so adding a column means adding it here and a matching bind
                // call at the same position.
                return "INSERT OR REPLACE INTO `user` (`uid`,`nickname`,`avatar`,`intro`,`bind_tel`,`user_role`,`last_login_vendor`,`last_visit_time`,`reg_vendor`,`status`,`qq_nickname`,`wb_nickname`,`tel_nickname`,`wx_nickname`,`apple_nickname`,`follows`,`fans`,`unread`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserEntry value) {
                // Parameter indexes are 1-based. Nullable text fields bind NULL instead of a
                // string and numeric fields always bind a long; for a user with uid 42 and no
                // nickname, parameter 1 gets 42 and parameter 2 gets NULL.
                stmt.bindLong(1, value.getUid());
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvatar());
                }
                if (value.getIntro() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIntro());
                }
                if (value.getBind_tel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBind_tel());
                }
                stmt.bindLong(6, value.getUser_role());
                if (value.getLast_login_vendor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLast_login_vendor());
                }
                stmt.bindLong(8, value.getLast_visit_time());
                if (value.getReg_vendor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getReg_vendor());
                }
                stmt.bindLong(10, value.getStatus());
                if (value.getQq_nickname() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getQq_nickname());
                }
                if (value.getWb_nickname() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWb_nickname());
                }
                if (value.getTel_nickname() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTel_nickname());
                }
                if (value.getWx_nickname() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getWx_nickname());
                }
                if (value.getApple_nickname() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getApple_nickname());
                }
                // The last four columns take values from getters with different names: follows
                // from the follow count, fans from the fans count, unread from the watch-like
                // count and read from the watch-end count, and observeUser reads them back in the
                // same pairing.
                stmt.bindLong(16, value.getUser_follow_count());
                stmt.bindLong(17, value.getUser_fans_count());
                stmt.bindLong(18, value.getUser_watch_like_count());
                stmt.bindLong(19, value.getUser_watch_end_count());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserEntry>(__db) {
            @Override
            public String createQuery() {
                // The statement sets all 19 columns and then needs a 20th parameter for the WHERE
                // clause, so uid appears twice; OR REPLACE lets a conflicting row be replaced
                // rather than aborting the update.
                return "UPDATE OR REPLACE `user` SET `uid` = ?,`nickname` = ?,`avatar` = ?,`intro` = ?,`bind_tel` = ?,`user_role` = ?,`last_login_vendor` = ?,`last_visit_time` = ?,`reg_vendor` = ?,`status` = ?,`qq_nickname` = ?,`wb_nickname` = ?,`tel_nickname` = ?,`wx_nickname` = ?,`apple_nickname` = ?,`follows` = ?,`fans` = ?,`unread` = ?,`read` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final UserEntry value) {
                // Binds the same 19 values in the same order as the insert adapter, so both
                // queries must keep identical column lists.
                stmt.bindLong(1, value.getUid());
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvatar());
                }
                if (value.getIntro() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIntro());
                }
                if (value.getBind_tel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBind_tel());
                }
                stmt.bindLong(6, value.getUser_role());
                if (value.getLast_login_vendor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLast_login_vendor());
                }
                stmt.bindLong(8, value.getLast_visit_time());
                if (value.getReg_vendor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getReg_vendor());
                }
                stmt.bindLong(10, value.getStatus());
                if (value.getQq_nickname() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getQq_nickname());
                }
                if (value.getWb_nickname() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWb_nickname());
                }
                if (value.getTel_nickname() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTel_nickname());
                }
                if (value.getWx_nickname() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getWx_nickname());
                }
                if (value.getApple_nickname() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getApple_nickname());
                }
                stmt.bindLong(16, value.getUser_follow_count());
                stmt.bindLong(17, value.getUser_fans_count());
                stmt.bindLong(18, value.getUser_watch_like_count());
                stmt.bindLong(19, value.getUser_watch_end_count());
                // Parameter 20 repeats the uid for the WHERE clause, so updating uid 42 writes row
                // 42 back onto itself, and a UserEntry whose uid has no row changes nothing.
                stmt.bindLong(20, value.getUid());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Takes no parameters, so one compiled statement can be reused for every call.
                return "DELETE FROM user";
            }
        };
    }

    @Override
    public Object insert(final UserEntry user, final Continuation<? super Unit> $completion) {
        // The true flag marks this as a transactional call for CoroutinesRoom; the body also opens
        // its own transaction so the insert commits only once setTransactionSuccessful is reached,
        // and endTransaction in finally rolls back if insert throws.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final UserEntry user, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // handle returns the number of affected rows, which is discarded here, so an
                    // update that matches no row still completes normally.
                    updateAdapter.handle(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<UserEntry> observeUser() {
        // Only the first row is read, so the table is treated as holding at most one user and any
        // further rows are ignored.
        final String _sql = "SELECT * FROM user LIMIT 1";
        // The query has no arguments, hence a bind count of 0; the acquired statement comes from a
        // pool and is returned only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData re-queries after changes to the user table, which covers writes from this
        // DAO's insert, update and deleteAll; false means the query itself runs outside a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<UserEntry>() {
            @Override
            public void finalize() {
                // Returns the pooled query statement only once the callable is garbage-collected,
                // since the LiveData may re-run call at any time until then.
                _statement.release();
            }

            @Override
            public UserEntry call() {
                // Runs on every invalidation and produces a fresh UserEntry each time.
                final Cursor _cursor = database.query(_statement, null);
                try {
                    // Column indexes are looked up by name on each run, so a missing column throws
                    // rather than reading the wrong field.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
                    final int _cursorIndexOfBindTel = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_tel");
                    final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "user_role");
                    final int _cursorIndexOfLastLoginVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "last_login_vendor");
                    final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_visit_time");
                    final int _cursorIndexOfRegVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_vendor");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfQqNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "qq_nickname");
                    final int _cursorIndexOfWbNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "wb_nickname");
                    final int _cursorIndexOfTelNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "tel_nickname");
                    final int _cursorIndexOfWxNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "wx_nickname");
                    final int _cursorIndexOfAppleNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "apple_nickname");
                    final int _cursorIndexOfUserFollowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "follows");
                    final int _cursorIndexOfUserFansCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
                    final int _cursorIndexOfUserWatchLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfUserWatchEndCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    final UserEntry _result;
                    // An empty table leaves moveToFirst false, so observers receive null rather
                    // than an exception.
                    if (_cursor.moveToFirst()) {
                        // uid and last_visit_time are read as longs, while role, status and the
                        // four counters are read as ints; each nullable text column is checked
                        // with isNull first so a stored NULL stays null.
                        final long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpIntro;
                        if (_cursor.isNull(_cursorIndexOfIntro)) {
                            _tmpIntro = null;
                        } else {
                            _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                        }
                        final String _tmpBind_tel;
                        if (_cursor.isNull(_cursorIndexOfBindTel)) {
                            _tmpBind_tel = null;
                        } else {
                            _tmpBind_tel = _cursor.getString(_cursorIndexOfBindTel);
                        }
                        final int _tmpUser_role = _cursor.getInt(_cursorIndexOfUserRole);
                        final String _tmpLast_login_vendor;
                        if (_cursor.isNull(_cursorIndexOfLastLoginVendor)) {
                            _tmpLast_login_vendor = null;
                        } else {
                            _tmpLast_login_vendor = _cursor.getString(_cursorIndexOfLastLoginVendor);
                        }
                        final long _tmpLast_visit_time = _cursor.getLong(_cursorIndexOfLastVisitTime);
                        final String _tmpReg_vendor;
                        if (_cursor.isNull(_cursorIndexOfRegVendor)) {
                            _tmpReg_vendor = null;
                        } else {
                            _tmpReg_vendor = _cursor.getString(_cursorIndexOfRegVendor);
                        }
                        final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpQq_nickname;
                        if (_cursor.isNull(_cursorIndexOfQqNickname)) {
                            _tmpQq_nickname = null;
                        } else {
                            _tmpQq_nickname = _cursor.getString(_cursorIndexOfQqNickname);
                        }
                        final String _tmpWb_nickname;
                        if (_cursor.isNull(_cursorIndexOfWbNickname)) {
                            _tmpWb_nickname = null;
                        } else {
                            _tmpWb_nickname = _cursor.getString(_cursorIndexOfWbNickname);
                        }
                        final String _tmpTel_nickname;
                        if (_cursor.isNull(_cursorIndexOfTelNickname)) {
                            _tmpTel_nickname = null;
                        } else {
                            _tmpTel_nickname = _cursor.getString(_cursorIndexOfTelNickname);
                        }
                        final String _tmpWx_nickname;
                        if (_cursor.isNull(_cursorIndexOfWxNickname)) {
                            _tmpWx_nickname = null;
                        } else {
                            _tmpWx_nickname = _cursor.getString(_cursorIndexOfWxNickname);
                        }
                        final String _tmpApple_nickname;
                        if (_cursor.isNull(_cursorIndexOfAppleNickname)) {
                            _tmpApple_nickname = null;
                        } else {
                            _tmpApple_nickname = _cursor.getString(_cursorIndexOfAppleNickname);
                        }
                        final int _tmpUser_follow_count = _cursor.getInt(_cursorIndexOfUserFollowCount);
                        final int _tmpUser_fans_count = _cursor.getInt(_cursorIndexOfUserFansCount);
                        final int _tmpUser_watch_like_count = _cursor.getInt(_cursorIndexOfUserWatchLikeCount);
                        final int _tmpUser_watch_end_count = _cursor.getInt(_cursorIndexOfUserWatchEndCount);
                        // Constructor arguments follow the insert column order, so the nineteen
                        // values line up with bind indexes 1 to 19.
                        _result = new UserEntry(_tmpUid, _tmpNickname, _tmpAvatar, _tmpIntro, _tmpBind_tel, _tmpUser_role,
                                _tmpLast_login_vendor, _tmpLast_visit_time, _tmpReg_vendor, _tmpStatus, _tmpQq_nickname,
                                _tmpWb_nickname, _tmpTel_nickname, _tmpWx_nickname, _tmpApple_nickname,
                                _tmpUser_follow_count, _tmpUser_fans_count, _tmpUser_watch_like_count,
                                _tmpUser_watch_end_count);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor even when a column lookup throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // The delete body lives in DeleteAllCallable, which handles both the transaction and the
        // statement release.
        return CoroutinesRoom.execute(database, true, new DeleteAllCallable(UserDaoImpl.this), $completion);
    }

    @Override
    public Object saveUser(final UserEntry user, final Continuation<? super Unit> $completion) {
        // withTransaction keeps one transaction open across the whole replace helper, so all of
        // its database steps commit or roll back together; the helper receives this DAO and the
        // user.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(final Continuation<? super Unit> param1) {
                return UserDaoProviderKt.replace(UserDaoImpl.this, user, param1);
            }
        }, $completion);
    }
}
