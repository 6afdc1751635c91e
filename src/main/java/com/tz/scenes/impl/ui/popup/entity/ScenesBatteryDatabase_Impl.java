package com.tz.scenes.impl.ui.popup.entity;

import lib.room.CpuResponse;
import lib.room.InvalidationTracker;
import lib.room.WithdrawCashBinding;
import lib.room.util.ActionClickListener;
import lib.room.util.MigrationUtil;
import lib.sqlite.db.DbConnection;
import lib.sqlite.db.OpenHelper;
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

  public volatile SceneDao _batteryDao;

  @Override
  public SceneDao getBatteryDao() {
    if (_batteryDao != null) {
      return _batteryDao;
    } else {
      synchronized(this) {
        if(_batteryDao == null) {
          _batteryDao = new PageDaoImpl(this);
        }
        return _batteryDao;
      }
    }
  }

  @Override
  public InvalidationTracker oo00OooO() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 230));
  }

  @Override
  public OpenHelper ooOoo0oo(CpuResponse configuration) {
    final WithdrawCashBinding _openCallback = new WithdrawCashBinding(configuration, new WithdrawCashBinding.Callback(2) {
      @Override
      public void createAllTables(DbConnection _db) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, 207));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 158));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 115));
      }

      @Override
      public void dropAllTables(DbConnection _db) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, 148));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(DbConnection _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(DbConnection _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).oO0ooooo(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(DbConnection _db) {
        MigrationUtil.prepareForMigration(_db);
      }

      @Override
      public void onPostMigrate(DbConnection _db) {
      }

      @Override
      public WithdrawCashBinding.ValidationResult validateMigration(DbConnection _db) {
        final HashMap<String, ActionClickListener.fragment> _columnsSqlite = new HashMap<String, ActionClickListener.fragment>(3);
        _columnsSqlite.put(Base64DecryptKt.decryptBase64(new byte[]{}, 111), new ActionClickListener.fragment(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 76), false, 1, null, 1));
        _columnsSqlite.put(StringDecoder.decode(new byte[]{}, 41), new ActionClickListener.fragment(StringDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 155), true, 0, null, 1));
        _columnsSqlite.put(StringDecoder.decode(new byte[]{}, 251), new ActionClickListener.fragment(StringDecoder.decode(new byte[]{}, 89), Base64DecryptKt.decryptBase64(new byte[]{}, 18), true, 0, null, 1));
        final HashSet<ActionClickListener.ForeignKey> _foreignKeysSqlite = new HashSet<ActionClickListener.ForeignKey>(0);
        final HashSet<ActionClickListener.Index> _indicesSqlite = new HashSet<ActionClickListener.Index>(0);
        final ActionClickListener _infoSqlite = new ActionClickListener(StringDecoder.decode(new byte[]{}, 97), _columnsSqlite, _foreignKeysSqlite, _indicesSqlite);
        final ActionClickListener _existingSqlite = ActionClickListener.read(_db, Base64DecryptKt.decryptBase64(new byte[]{}, 117));
        if (! _infoSqlite.equals(_existingSqlite)) {
          return new WithdrawCashBinding.ValidationResult(false, Base64DecryptKt.decryptBase64(new byte[]{}, 236) + _infoSqlite + StringDecoder.decode(new byte[]{}, 141) + _existingSqlite);
        }
        return new WithdrawCashBinding.ValidationResult(true, null);
      }
    }, Base64DecryptKt.decryptBase64(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 252));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final OpenHelper.Configuration _sqliteConfig = new OpenHelper.Configuration(_context, _name, _openCallback, false);
    final OpenHelper _helper = configuration.factory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> oooOOOO() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SceneDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
