/*
 * Implements ProfileStore by running Room queries against the wrapped RoomDatabase, one query per
 * method. Every method follows the same order: acquire a pooled RoomSQLiteQuery sized to its
 * parameter count, bind the arguments by 1-based position, check that no suspending transaction is
 * active, run the query, map the cursor, and finally close the cursor and release the statement.
 * The list methods return the first column of every row. The profile methods map only the first
 * row into a Profile and return null when no row comes back. The database handle is the only
 * shared state.
 */
package app.cache.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import platform.text.StringDecoder;
import app.profile.model.Profile;
import app.util.codec.text.table.EncodedStrings;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PageDaoImpl implements ProfileStore {
    /**
     * Set once by the constructor and read by every query method; nothing here checks it for null,
     * so a null handle fails on the first query.
     */
    public final RoomDatabase database;

    public PageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    /**
     * Binds str to placeholder 1 and i, widened to long, to placeholder 2. Returns column 0 of
     * each row in cursor order; an empty result gives an empty list, not null.
     */
    @Override
    public List<String> listNames(String str, int i) {
        // result unused
        StringDecoder.decode(new byte[]{}, 74);
        // The second argument to acquire is the number of bind slots, 2 here, and must cover every
        // index bound below. The statement comes from Room's shared pool, so it has to be released
        // exactly once, which the finally block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 127), 2);
        statement.bindString(1, str);
        statement.bindLong(2, i);
        // Room throws here if the calling thread is inside a coroutine-based transaction, where
        // this blocking call is not allowed.
        this.database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory, and null means the query has no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // getCount presizes the list to the row count, so adding every row never grows the
            // backing array.
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL is kept as a null element rather than skipped, so the list size always
                // equals the row count.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the statement is released, and both run even when
            // reading a row throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Binds str and str2 as strings to placeholders 1 and 2 and returns the first matching row as
     * a Profile, or null when there is none.
     */
    @Override
    public Profile findProfile(String str, String str2) {
        Profile profile;
        // result unused
        StringDecoder.decode(new byte[]{}, 5);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 147), 2);
        statement.bindString(1, str);
        statement.bindString(2, str2);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // All seven column indexes are resolved by name before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
            // query that does not return a needed column fails even on an empty result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 32));
            int firstIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 1));
            int secondIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 2));
            int thirdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 91));
            int fourthIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 22));
            int fifthIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 143));
            int sixthIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 64));
            // Only the first row is mapped; any further rows are ignored, so the query alone
            // decides which match wins.
            if (cursor.moveToFirst()) {
                // The id column is read with getLong and no null check. The other six columns go
                // to the constructor in the order of the index variables, each turned into null
                // when the stored value is SQL NULL.
                profile = new Profile(cursor.getLong(idIndex), cursor.isNull(firstIndex) ? null : cursor.getString(firstIndex), cursor.isNull(secondIndex) ? null : cursor.getString(secondIndex), cursor.isNull(thirdIndex) ? null : cursor.getString(thirdIndex), cursor.isNull(fourthIndex) ? null : cursor.getString(fourthIndex), cursor.isNull(fifthIndex) ? null : cursor.getString(fifthIndex), cursor.isNull(sixthIndex) ? null : cursor.getString(sixthIndex));
            } else {
                // No row yields null rather than an exception, so callers must check the result.
                profile = null;
            }
            return profile;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same binding and mapping as listNames: a string at slot 1, a long at slot 2, column 0 of
     * every row collected with nulls kept. Only the query text differs.
     */
    @Override
    public List<String> listTags(String str, int i) {
        // result unused
        EncodedStrings.decode(new byte[]{}, 32);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 3), 2);
        statement.bindString(1, str);
        statement.bindLong(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Takes no arguments and returns the first row of the query as a Profile, or null if the query
     * returns no rows.
     */
    @Override
    public Profile defaultProfile() {
        Profile profile;
        // result unused
        StringDecoder.decode(new byte[]{}, 152);
        // The slot count is 0 because nothing is bound; adding a placeholder to the query would
        // also require raising this count and binding a value.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 121), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // The column names are looked up separately from the other profile methods, so each
            // query may return its columns in any order as long as every name is present.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 90));
            int firstIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 5));
            int secondIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 124));
            int thirdIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 46));
            int fourthIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 150));
            int fifthIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 24));
            int sixthIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 47));
            if (cursor.moveToFirst()) {
                profile = new Profile(cursor.getLong(idIndex), cursor.isNull(firstIndex) ? null : cursor.getString(firstIndex), cursor.isNull(secondIndex) ? null : cursor.getString(secondIndex), cursor.isNull(thirdIndex) ? null : cursor.getString(thirdIndex), cursor.isNull(fourthIndex) ? null : cursor.getString(fourthIndex), cursor.isNull(fifthIndex) ? null : cursor.getString(fifthIndex), cursor.isNull(sixthIndex) ? null : cursor.getString(sixthIndex));
            } else {
                profile = null;
            }
            // The result has the same shape as findProfile: a Profile built from the first row, or
            // null.
            return profile;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Follows the listNames pattern: str is bound as a string and i as a long, and column 0 is
     * returned for each row with null values kept.
     */
    @Override
    public List<String> listRecent(String str, int i) {
        // result unused
        EncodedStrings.decode(new byte[]{}, 118);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 84), 2);
        statement.bindString(1, str);
        statement.bindLong(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Binds both arguments as strings in order. A missing column throws and a missing row returns
     * null, as in findProfile.
     */
    @Override
    public Profile lookupProfile(String str, String str2) {
        Profile profile;
        // result unused
        StringDecoder.decode(new byte[]{}, 36);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 45), 2);
        statement.bindString(1, str);
        statement.bindString(2, str2);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Each column index is looked up with its own name for this query; the constructor
            // argument order below stays fixed whatever the column positions are.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 156));
            int firstIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 130));
            int secondIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 198));
            int thirdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 137));
            int fourthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 199));
            int fifthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 36));
            int sixthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 154));
            if (cursor.moveToFirst()) {
                profile = new Profile(cursor.getLong(idIndex), cursor.isNull(firstIndex) ? null : cursor.getString(firstIndex), cursor.isNull(secondIndex) ? null : cursor.getString(secondIndex), cursor.isNull(thirdIndex) ? null : cursor.getString(thirdIndex), cursor.isNull(fourthIndex) ? null : cursor.getString(fourthIndex), cursor.isNull(fifthIndex) ? null : cursor.getString(fifthIndex), cursor.isNull(sixthIndex) ? null : cursor.getString(sixthIndex));
            } else {
                profile = null;
            }
            return profile;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Another single-column list query: the string goes to slot 1, the int to slot 2 as a long. An
     * empty result returns an empty list.
     */
    @Override
    public List<String> listIds(String str, int i) {
        // result unused
        StringDecoder.decode(new byte[]{}, 48);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(EncodedStrings.decode(new byte[]{}, 150), 2);
        statement.bindString(1, str);
        statement.bindLong(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same contract as findProfile, with its own query and column names: two string arguments and
     * at most one Profile returned.
     */
    @Override
    public Profile loadProfile(String str, String str2) {
        Profile profile;
        // result unused
        StringDecoder.decode(new byte[]{}, 66);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(EncodedStrings.decode(new byte[]{}, 130), 2);
        statement.bindString(1, str);
        statement.bindString(2, str2);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // If any of these lookups throws, the finally block still closes the cursor and
            // releases the statement.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 4));
            int firstIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 48));
            int secondIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 156));
            int thirdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 90));
            int fourthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 39));
            int fifthIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 42));
            int sixthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 249));
            if (cursor.moveToFirst()) {
                profile = new Profile(cursor.getLong(idIndex), cursor.isNull(firstIndex) ? null : cursor.getString(firstIndex), cursor.isNull(secondIndex) ? null : cursor.getString(secondIndex), cursor.isNull(thirdIndex) ? null : cursor.getString(thirdIndex), cursor.isNull(fourthIndex) ? null : cursor.getString(fourthIndex), cursor.isNull(fifthIndex) ? null : cursor.getString(fifthIndex), cursor.isNull(sixthIndex) ? null : cursor.getString(sixthIndex));
            } else {
                profile = null;
            }
            return profile;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Same first-row-or-null mapping as the other profile methods. str goes to placeholder 1 and
     * str2 to placeholder 2.
     */
    @Override
    public Profile resolveProfile(String str, String str2) {
        Profile profile;
        // result unused
        EncodedStrings.decode(new byte[]{}, 242);
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(EncodedStrings.decode(new byte[]{}, 3), 2);
        statement.bindString(1, str);
        statement.bindString(2, str2);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 13));
            int firstIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 61));
            int secondIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 206));
            int thirdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 150));
            int fourthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 166));
            int fifthIndex = CursorUtil.getColumnIndexOrThrow(cursor, EncodedStrings.decode(new byte[]{}, 166));
            int sixthIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 184));
            // moveToFirst returns false on an empty cursor, which is the only path that returns
            // null.
            if (cursor.moveToFirst()) {
                profile = new Profile(cursor.getLong(idIndex), cursor.isNull(firstIndex) ? null : cursor.getString(firstIndex), cursor.isNull(secondIndex) ? null : cursor.getString(secondIndex), cursor.isNull(thirdIndex) ? null : cursor.getString(thirdIndex), cursor.isNull(fourthIndex) ? null : cursor.getString(fourthIndex), cursor.isNull(fifthIndex) ? null : cursor.getString(fifthIndex), cursor.isNull(sixthIndex) ? null : cursor.getString(sixthIndex));
            } else {
                profile = null;
            }
            return profile;
        } finally {
            // The cleanup matches every other method, so the pooled statement is returned even
            // when the Profile constructor throws.
            cursor.close();
            statement.release();
        }
    }
}
