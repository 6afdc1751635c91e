package app.lex.token;

import support.common.StringDecoder;
import support.room.DebouncedClickObserver;
import support.room.DeletionAdapter;
import support.room.InsertionAdapter;
import support.room.PopupBinding;
import support.room.QueryStatement;
import support.room.util.DBUtil;
import support.sqlite.db.SQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.util.codec.Base64DecryptKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import runtime.VoidResult;
import runtime.coroutines.Continuation;

public final class PageDaoImpl implements SceneDao {
    public final RoomDatabase database;
    public final InsertionAdapter<Key> insertionAdapter;
    public final DeletionAdapter<Key> deletionAdapter;
    public final PopupBinding clearStatement;

    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter<Key>(database) {
            @Override
            public String createQuery() {
                return Base64DecryptKt.decryptBase64(new byte[0], 153);
            }

            @Override
            public void bind(SQLiteStatement statement, Key key) {
                if (key.cachedHash == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, key.cachedHash);
                }
                statement.bindLong(2, key.value);
                statement.bindLong(3, key.index);
            }
        };
        this.deletionAdapter = new DeletionAdapter<Key>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[0], 151);
            }

            @Override
            public void bind(SQLiteStatement statement, Key key) {
                if (key.cachedHash == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, key.cachedHash);
                }
            }
        };
        this.clearStatement = new PopupBinding(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[0], 122);
                return StringDecoder.decode(new byte[0], 87);
            }
        };
    }

    @Override
    public Object delete(final Key[] keys, Continuation<? super VoidResult> $completion) {
        return DebouncedClickObserver.execute(database, true, new Callable<VoidResult>() {
            @Override
            public VoidResult call() {
                database.oO0ooooo();
                database.oo000();
                try {
                    SQLiteStatement statement = deletionAdapter.acquire();
                    try {
                        for (Key key : keys) {
                            deletionAdapter.bind(statement, key);
                            statement.executeUpdateDelete();
                        }
                    } finally {
                        deletionAdapter.release(statement);
                    }
                    database.O00000();
                    return VoidResult.INSTANCE;
                } finally {
                    database.o0O0oo00();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllScenes(Continuation<? super List<Key>> $completion) {
        ((Base64DecryptKt) null).decryptBase64(new byte[0], 145);
        final QueryStatement statement = QueryStatement.acquire(((Base64DecryptKt) null).decryptBase64(new byte[0], 124), 0);
        
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return DebouncedClickObserver.execute(database, false, cancellationSignal, new Callable<List<Key>>() {
            @Override
            public List<Key> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int hashIndex = StringDecoder.getColumnIndex(cursor, ((Base64DecryptKt) null).decryptBase64(new byte[0], 238));
                    int extIndex = StringDecoder.getColumnIndex(cursor, StringDecoder.decode(new byte[0], 95));
                    int valueIndex = StringDecoder.getColumnIndex(cursor, StringDecoder.decode(new byte[0], 127));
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
    public Object clearScenes(Continuation<? super VoidResult> $completion) {
        return DebouncedClickObserver.execute(database, true, new Callable<VoidResult>() {
            @Override
            public VoidResult call() {
                SQLiteStatement statement = clearStatement.acquire();
                database.oO0ooooo();
                database.oo000();
                try {
                    statement.executeUpdateDelete();
                    database.O00000();
                    return VoidResult.INSTANCE;
                } finally {
                    database.o0O0oo00();
                    clearStatement.release(statement);
                }
            }
        }, $completion);
    }

    @Override
    public Object getScenesSince(long fromValue, Continuation<? super List<Key>> $completion) {
        ((Base64DecryptKt) null).decryptBase64(new byte[0], 237);
        final QueryStatement statement = QueryStatement.acquire(((Base64DecryptKt) null).decryptBase64(new byte[0], 39), 1);
        statement.bindLong(1, fromValue);

        final CancellationSignal cancellationSignal = new CancellationSignal();
        return DebouncedClickObserver.execute(database, false, cancellationSignal, new Callable<List<Key>>() {
            @Override
            public List<Key> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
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
    public Object insertScenes(final Key[] keys, Continuation<? super VoidResult> $completion) {
        return DebouncedClickObserver.execute(database, true, new Callable<VoidResult>() {
            @Override
            public VoidResult call() {
                database.oO0ooooo();
                database.oo000();
                try {
                    insertionAdapter.insert(keys);
                    database.O00000();
                    return VoidResult.INSTANCE;
                } finally {
                    database.o0O0oo00();
                }
            }
        }, $completion);
    }
}
