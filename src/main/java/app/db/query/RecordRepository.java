/*
 * Lazily builds one SqlDatabase over an open helper whose file is first copied from an asset named
 * by dbName, running work on the RxJava io scheduler. readRecords turns the rows of a cursor into
 * Record objects, looking up each column by a name computed at runtime.
 */
package app.db.query;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import OOO0OO.oOoo0oo0.o0oo00o_2;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.db.asset.AssetDbCopier;
import app.db.model.Record;
import app.util.codec.Base64DecryptKt;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import lib.sql.db.SqlDatabase;

import oo000.o0OoOOO0.oO0ooooo.SqlDefaults;

public class RecordRepository {

    static {
        // Runs once at class load; its result is discarded.
        o0oo00o_2.ooOO00o0(new byte[]{}, 227);
    }

    public Context context;
    public String dbName;

    public SqlDatabase database;

    public RecordRepository(final Context context, final String dbName) {
        this.context = context;
        // An empty or null name leaves dbName null.
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
    }


    /**
     * Builds on the first call and returns the cached instance afterwards; creating it also copies
     * the asset database if none exists yet.
     */
    public final SqlDatabase getDatabase() {
        if (database != null) {
            return database;
        }

        SqlDefaults.Logger logger = SqlDefaults.DEFAULT_LOGGER;
        ObservableTransformer<Object, Object> transformer = SqlDefaults.DEFAULT_TRANSFORMER;
        //创建SQLite数据库（数据库版本 2）
        SupportSQLiteOpenHelper helper = new AssetDbCopier(context, dbName, 2).helper;
        Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        return database = new SqlDatabase(helper, logger, scheduler, transformer);
    }

    /**
     * Reads forward from the cursor's current position, so a fresh cursor yields every row; the
     * cursor is left open for the caller to close.
     */
    public final List<Record> readRecords(Cursor cursor) {
        List<Record> records = new ArrayList<>(cursor.getCount());

        while (cursor.moveToNext()) {
            // Column names are computed by the decode helpers, so getColumnIndex depends on their
            // results matching the table's columns.
            String record_id = cursor.getString(cursor.getColumnIndex(o0oo00o_2.ooOO00o0(new byte[]{}, 228)));
            String createdAt = cursor.getString(cursor.getColumnIndex(o0oo00o_2.ooOO00o0(new byte[]{}, 36)));
            String updatedAt = cursor.getString(cursor.getColumnIndex(o0oo00o_2.ooOO00o0(new byte[]{}, 59)));
            String title = cursor.getString(cursor.getColumnIndex(Base64DecryptKt.decryptBase64(new byte[]{}
                    , 176)));
            String content = cursor.getString(cursor.getColumnIndex(o0oo00o_2.ooOO00o0(new byte[]{}, 32)));
            String path = cursor.getString(cursor.getColumnIndex(Base64DecryptKt.decryptBase64(new byte[]{}
                    , 185)));
            String flagged = cursor.getString(cursor.getColumnIndex(Base64DecryptKt.decryptBase64(new byte[]{}
                    , 12)));
            String letter = cursor.getString(cursor.getColumnIndex(o0oo00o_2.ooOO00o0(new byte[]{}, 162)));

            Record record = new Record();
            record.id = record_id;
            record.createdAt = createdAt;
            record.updatedAt = updatedAt;
            record.title = title;
            record.content = content;
            record.path = path;
            record.letter = letter;
            // Comparing the decoded constant against the column value means a null column reads as
            // not flagged.
            record.flagged = Base64DecryptKt.decryptBase64(new byte[]{}
                    , 113).equals(flagged);
            records.add(record);
        }

        return records;
    }
}
