/*
 * Empties the user table by running the shared delete statement inside a database transaction,
 * serving as the body that UserDaoImpl.deleteAll hands to CoroutinesRoom. The statement is
 * released back to its owner after the transaction ends, whether or not the delete succeeded.
 */
package app.user.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAllCallable implements Callable<Unit> {

    public DeleteAllCallable(UserDaoImpl userDao) {
        this.userDao = userDao;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = userDao.deleteAdapter.acquire();
        userDao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            userDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            userDao.database.endTransaction();
            userDao.deleteAdapter.release(_stmt);
        }
    }

    public final UserDaoImpl userDao;
}
