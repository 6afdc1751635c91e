/*
 * Implements a Room database with one table and one DAO. Room calls createOpenHelper during setup;
 * the helper creates the tables on a fresh file, validates the stored schema on open, and hands
 * the opened database to the invalidation tracker and the registered callbacks. getBatteryDao
 * builds a single PageDaoImpl bound to this database on first use. clearAllTables empties the
 * table inside a transaction and then compacts the file.
 */
package com.tz.scenes.impl.ui.popup.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import lib.text.StringDecoder;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.lex.token.PageDaoImpl;
import app.lex.token.SceneDao;
import app.util.codec.Base64DecryptKt;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {

  public static final int INITIAL_VALUE;

  static {
    INITIAL_VALUE = 0;
  }

  /**
   * Volatile makes the double-checked lazy creation below publish a fully built DAO to other
   * threads.
   */
  public volatile SceneDao _batteryDao;

  @Override
  public SceneDao getBatteryDao() {
    // The fast path reads without locking once the DAO exists.
    if (_batteryDao != null) {
      return _batteryDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock so two racing threads do not each build a DAO.
        if(_batteryDao == null) {
          _batteryDao = new PageDaoImpl(this);
        }
        return _batteryDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database object so that Room's invalidation tracking sees
      // the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + StringDecoder.decode(new byte[]{}, 97) + "`");
      super.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction rolls the delete back.
      super.endTransaction();
      // The full checkpoint moves write-ahead log pages into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, only the one named table is tracked for changes.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 230));
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed here is the schema version, which Room compares with the stored version to
    // decide between creating the database, migrating it or opening it as-is.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, 207));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 158));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 115));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, 148));
        if (mCallbacks != null) {
          // The loop checks each callback for null but does not invoke it.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is initialised and the callbacks run, because
        // both may query it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Sync triggers for full-text search tables are dropped before migration and are recreated
        // when the database opens.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema has three columns. The first is nullable and has primary key
        // position 1. The other two are NOT NULL and are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSqlite = new HashMap<String, TableInfo.Column>(3);
        _columnsSqlite.put(Base64DecryptKt.decryptBase64(new byte[]{}, 111), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 76), false, 1, null, 1));
        _columnsSqlite.put(StringDecoder.decode(new byte[]{}, 41), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 155), true, 0, null, 1));
        _columnsSqlite.put(StringDecoder.decode(new byte[]{}, 251), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 89), Base64DecryptKt.decryptBase64(new byte[]{}, 18), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSqlite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSqlite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSqlite = new TableInfo(StringDecoder.decode(new byte[]{}, 97), _columnsSqlite, _foreignKeysSqlite, _indicesSqlite);
        // Reads the table's actual columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingSqlite = TableInfo.read(_db, Base64DecryptKt.decryptBase64(new byte[]{}, 117));
        // Any mismatch returns an invalid result that carries both table descriptions, and Room
        // then fails the open.
        if (! _infoSqlite.equals(_existingSqlite)) {
          return new RoomOpenHelper.ValidationResult(false, Base64DecryptKt.decryptBase64(new byte[]{}, 236) + _infoSqlite + StringDecoder.decode(new byte[]{}, 141) + _existingSqlite);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, Base64DecryptKt.decryptBase64(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 252));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected before the helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory comes from the configuration, so the builder decides which SQLite open helper is
    // used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SceneDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(SceneDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
