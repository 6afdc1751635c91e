package app.cache.dao;

import platform.persistence.BoundQuery;
import platform.persistence.util.DbQueries;
import platform.text.StringDecoder;
import app.profile.model.Profile;
import app.util.codec.text.table.EncodedStrings;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PageDaoImpl implements ProfileStore {
    public final RoomDatabase database;

    public PageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override
    public List<String> listNames(String str, int i) {
        // result unused
        StringDecoder.decode(new byte[]{}, 74);
        final BoundQuery statement = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 127), 2);
        statement.bindString(1, str);
        statement.bindInt(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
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

    @Override
    public Profile findProfile(String str, String str2) {
        Profile profile;
        // result unused
        StringDecoder.decode(new byte[]{}, 5);
        final BoundQuery statement = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 147), 2);
        statement.bindString(1, str);
        statement.bindString(2, str2);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
        try {
            int idIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 32));
            int firstIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 1));
            int secondIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 2));
            int thirdIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 91));
            int fourthIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 22));
            int fifthIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 143));
            int sixthIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 64));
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

    @Override
    public List<String> listTags(String str, int i) {
        // result unused
        EncodedStrings.decode(new byte[]{}, 32);
        final BoundQuery statement = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 3), 2);
        statement.bindString(1, str);
        statement.bindInt(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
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

    @Override
    public Profile defaultProfile() {
        Profile profile;
        // result unused
        StringDecoder.decode(new byte[]{}, 152);
        final BoundQuery statement = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 121), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
        try {
            int idIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 90));
            int firstIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 5));
            int secondIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 124));
            int thirdIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 46));
            int fourthIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 150));
            int fifthIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 24));
            int sixthIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 47));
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

    @Override
    public List<String> listRecent(String str, int i) {
        // result unused
        EncodedStrings.decode(new byte[]{}, 118);
        final BoundQuery statement = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 84), 2);
        statement.bindString(1, str);
        statement.bindInt(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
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

    @Override
    public Profile lookupProfile(String str, String str2) {
        Profile profile;
        // result unused
        StringDecoder.decode(new byte[]{}, 36);
        final BoundQuery statement = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 45), 2);
        statement.bindString(1, str);
        statement.bindString(2, str2);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
        try {
            int idIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 156));
            int firstIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 130));
            int secondIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 198));
            int thirdIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 137));
            int fourthIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 199));
            int fifthIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 36));
            int sixthIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 154));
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

    @Override
    public List<String> listIds(String str, int i) {
        // result unused
        StringDecoder.decode(new byte[]{}, 48);
        final BoundQuery statement = BoundQuery.acquire(EncodedStrings.decode(new byte[]{}, 150), 2);
        statement.bindString(1, str);
        statement.bindInt(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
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

    @Override
    public Profile loadProfile(String str, String str2) {
        Profile profile;
        // result unused
        StringDecoder.decode(new byte[]{}, 66);
        final BoundQuery statement = BoundQuery.acquire(EncodedStrings.decode(new byte[]{}, 130), 2);
        statement.bindString(1, str);
        statement.bindString(2, str2);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
        try {
            int idIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 4));
            int firstIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 48));
            int secondIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 156));
            int thirdIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 90));
            int fourthIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 39));
            int fifthIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 42));
            int sixthIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 249));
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

    @Override
    public Profile resolveProfile(String str, String str2) {
        Profile profile;
        // result unused
        EncodedStrings.decode(new byte[]{}, 242);
        final BoundQuery statement = BoundQuery.acquire(EncodedStrings.decode(new byte[]{}, 3), 2);
        statement.bindString(1, str);
        statement.bindString(2, str2);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbQueries.query(this.database, statement, false, null);
        try {
            int idIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 13));
            int firstIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 61));
            int secondIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 206));
            int thirdIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 150));
            int fourthIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 166));
            int fifthIndex = StringDecoder.columnIndex(cursor, EncodedStrings.decode(new byte[]{}, 166));
            int sixthIndex = StringDecoder.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 184));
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
}
