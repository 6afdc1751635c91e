/*
 * Stores and reads Key records in a Room database through suspend methods. Each call hands a
 * Callable to CoroutinesRoom.execute, which runs it off the caller's coroutine and resumes it with
 * the result. The three writes (insert, delete by cached hash, clear) each run inside a database
 * transaction. The two reads map cursor rows back into Key objects: one reads with no arguments
 * and one binds a single long. The database and three statement holders are built once in the
 * constructor and reused by every call.
 */
package app.lex.token;

import support.common.StringDecoder;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.util.codec.Base64DecryptKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PageDaoImpl implements SceneDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Key> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Key> deletionAdapter;
    public final SharedSQLiteStatement clearStatement;

    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Key>(database) {
            @Override
            public String createQuery() {
                return Base64DecryptKt.decryptBase64(new byte[0], 153);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Key key) {
                // cachedHash is a boxed Integer, so a null is bound as SQL NULL; passing it to
                // bindLong would unbox it and throw NullPointerException.
                if (key.cachedHash == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, key.cachedHash);
                }
                // Parameter positions 2 and 3 must match the placeholder order in the insert SQL
                // from createQuery.
                statement.bindLong(2, key.value);
                statement.bindLong(3, key.index);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Key>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[0], 151);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Key key) {
                // Deletion binds only parameter 1, so each row to delete is identified by its
                // cachedHash alone.
                if (key.cachedHash == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, key.cachedHash);
                }
            }
        };
        // One compiled statement shared across calls; Room hands it out again while no other call
        // is using it.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[0], 122);
                return StringDecoder.decode(new byte[0], 87);
            }
        };
    }

    @Override
    public Object delete(final Key[] keys, Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the callable as a write inside a transaction context
        // before the explicit begin and end below.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    SupportSQLiteStatement statement = deletionAdapter.acquire();
                    try {
                        // Each key is bound and executed in turn on the adapter's statement; an
                        // empty array runs nothing, but the transaction still commits.
                        for (Key key : keys) {
                            deletionAdapter.handle(key);
                        }
                    } finally {
                        deletionAdapter.release(statement);
                    }
                    // Reached only after every key is handled, so an exception from any key skips
                    // this and endTransaction rolls back the whole batch.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllScenes(Continuation<? super List<Key>> $completion) {
        ((Base64DecryptKt) null).decryptBase64(new byte[0], 145);
        // The query takes zero arguments; it is acquired outside the callable and released in the
        // callable's finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((Base64DecryptKt) null).decryptBase64(new byte[0], 124), 0);
        
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Reads pass false (no transaction) and a CancellationSignal, so cancelling the coroutine
        // can abort the running query.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<Key>>() {
            @Override
            public List<Key> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int hashIndex = StringDecoder.getColumnIndex(cursor, ((Base64DecryptKt) null).decryptBase64(new byte[0], 238));
                    int extIndex = StringDecoder.getColumnIndex(cursor, StringDecoder.decode(new byte[0], 95));
                    int valueIndex = StringDecoder.getColumnIndex(cursor, StringDecoder.decode(new byte[0], 127));
                    // Presizing to the cursor's row count avoids regrowing the list while rows are
                    // copied.
                    List<Key> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long ext = cursor.getLong(extIndex);
                        int val = cursor.getInt(valueIndex);
                        // The constructor takes only the long and int columns; cachedHash is set
                        // afterwards because it may be null.
                        Key item = new Key(ext, val);
                        
                        // Checking isNull keeps a NULL column as null; getInt alone would turn it
                        // into 0.
                        Integer hash = cursor.isNull(hashIndex) ? null : cursor.getInt(hashIndex);
                        item.cachedHash = hash;
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Releasing returns the query object to Room's shared pool, so each call must
                    // acquire a fresh one and never reuse it afterwards.
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearScenes(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction and released in finally after endTransaction, so
                // the shared statement is returned even if the update throws.
                SupportSQLiteStatement statement = clearStatement.acquire();
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of affected rows, which this method
                    // discards.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearStatement.release(statement);
                }
            }
        }, $completion);
    }

    @Override
    public Object getScenesSince(long fromValue, Continuation<? super List<Key>> $completion) {
        ((Base64DecryptKt) null).decryptBase64(new byte[0], 237);
        // This query declares one argument; for example, fromValue 100 is bound as 100 to
        // placeholder 1 on the next line.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(((Base64DecryptKt) null).decryptBase64(new byte[0], 39), 1);
        statement.bindLong(1, fromValue);

        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<Key>>() {
            @Override
            public List<Key> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // The column-to-field mapping here is the same as in getAllScenes.
                    int hashIndex = StringDecoder.getColumnIndex(cursor, StringDecoder.decode(new byte[0], 155));
                    int extIndex = StringDecoder.getColumnIndex(cursor, StringDecoder.decode(new byte[0], 44));
                    int valueIndex = StringDecoder.getColumnIndex(cursor, StringDecoder.decode(new byte[0], 200));
                    List<Key> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long ext = cursor.getLong(extIndex);
                        int val = cursor.getInt(valueIndex);
                        Key item = new Key(ext, val);
                        
                        Integer hash = cursor.isNull(hashIndex) ? null : cursor.getInt(hashIndex);
                        item.cachedHash = hash;
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertScenes(final Key[] keys, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // All keys go through the adapter's one compiled insert statement; a failure
                    // on any key rolls back the keys already inserted in this batch.
                    insertionAdapter.insert(keys);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
