/*
 * Builds the Room open helper for the phrase database: a version-1 delegate creates, drops and
 * validates the schema, and the configured SQLite factory wraps it into the helper Room uses. The
 * same class supplies the invalidation tracker that maps four view names to the one table name
 * each reads, declares the DAO type as needing no type converters, and lazily creates one DAO
 * instance. Room calls createOpenHelper and createInvalidationTracker while building the database;
 * onOpen then stores the live connection and starts tracking, so DAO work relies on that open
 * having happened.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.cache.dao.PageDaoImpl;
import app.cache.dao.ProfileStore;
import app.util.codec.Base64DecryptKt;
import common.strings.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PhraseDatabase_Impl extends PhraseDatabase {
  /**
   * Assigned in the static initializer rather than at the declaration, so it is not a compile-time
   * constant and is read from this class instead of being inlined into callers.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Volatile so that the unlocked first check in getPhraseDao sees a fully constructed DAO
   * published by another thread.
   */
  public volatile ProfileStore phraseDao;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config){
    // The 1 is the schema version this delegate describes; the two strings after the delegate are
    // the identity hash and legacy hash that RoomOpenHelper checks against what is stored in the
    // database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised, since tracking works on that
        // same connection; callbacks then run last, in registration order, on a fully set-up
        // database.
        PhraseDatabase_Impl.this.mDatabase = _db;
        PhraseDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PhraseDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PhraseDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PhraseDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Eleven statements run in sequence on one connection; execSQL throws on a failing
        // statement, which stops the rest and propagates out of creation.
        _db.execSQL(StringDecoder.decode(new byte[]{}, 5));
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 247));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 134));
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 97));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 167));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 109));
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 103));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 145));
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 172));
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 173));
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 79));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Five statements run in sequence; as in creation, a failing one throws and leaves the
        // later ones unrun.
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 204));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 3));
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 25));
        _db.execSQL(Base64DecryptKt.decrypt(new byte[]{}, 18));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 186));
        if (PhraseDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PhraseDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is only checked for null here: a null entry throws
            // NullPointerException, and no method on the callback is invoked.
            Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run, so schema changes during
        // migration do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (PhraseDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PhraseDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Same null-only check as in dropAllTables; no callback method runs on creation.
            Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Nothing is needed after migration, so validation follows directly.
        ;
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Capacity 7 matches the seven columns put below. Each Column takes name, type, notNull,
        // primary-key position, default and origin: the first has position 1, so it is the sole
        // primary key, and only the seventh has notNull false, so it alone may hold NULL.
        final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(7);
        _columnsPhrase.put(Base64DecryptKt.decrypt(new byte[]{}, 56), new TableInfo.Column(Base64DecryptKt.decrypt(new byte[]{}, 147), Base64DecryptKt.decrypt(new byte[]{}, 236), true, 1, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 123), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 53), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 128), new TableInfo.Column(Base64DecryptKt.decrypt(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 176), true, 0, null, 1));
        _columnsPhrase.put(Base64DecryptKt.decrypt(new byte[]{}, 220), new TableInfo.Column(Base64DecryptKt.decrypt(new byte[]{}, 161), Base64DecryptKt.decrypt(new byte[]{}, 219), true, 0, null, 1));
        _columnsPhrase.put(Base64DecryptKt.decrypt(new byte[]{}, 45), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 57), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 27), new TableInfo.Column(Base64DecryptKt.decrypt(new byte[]{}, 216), Base64DecryptKt.decrypt(new byte[]{}, 224), true, 0, null, 1));
        _columnsPhrase.put(StringDecoder.decode(new byte[]{}, 200), new TableInfo.Column(Base64DecryptKt.decrypt(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 135), false, 0, null, 1));
        // The expected table has no foreign keys; an existing table that declares any will not
        // compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<TableInfo.ForeignKey>(0);
        // Four non-unique indices are expected; the last two are built with empty column lists,
        // and index equality includes those lists.
        final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<TableInfo.Index>(4);
        _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 40), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 28))));
        _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 83), false, Arrays.asList(StringDecoder.decode(new byte[]{}, 241))));
        _indicesPhrase.add(new TableInfo.Index(Base64DecryptKt.decrypt(new byte[]{}, 47), false, Arrays.asList(new String[]{})));
        _indicesPhrase.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 136), false, Arrays.asList(new String[]{})));
        final TableInfo _infoPhrase = new TableInfo(Base64DecryptKt.decrypt(new byte[]{}, 161), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
        // The actual table is read back from the open database so that the expected TableInfo can
        // be compared with it by equals.
        final TableInfo _existingPhrase = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 250));
        if (! _infoPhrase.equals(_existingPhrase)) {
          // A mismatch fails validation with a message that joins the expected and the found
          // description; no later check runs.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 62) + _infoPhrase
                  + Base64DecryptKt.decrypt(new byte[]{}, 183) + _existingPhrase);
        }
        // ViewInfo holds a view name and its SQL, and equality compares both. Views are checked
        // one after another, and the first mismatch returns at once, so with, say, the second view
        // differing the third and fourth are never read.
        final ViewInfo _firstView = new ViewInfo(StringDecoder.decode(new byte[]{}, 76), Base64DecryptKt.decrypt(new byte[]{}, 49));
        final ViewInfo _existingFirstView = ViewInfo.read(_db, Base64DecryptKt.decrypt(new byte[]{}, 8));
        if (! _firstView.equals(_existingFirstView)) {
          return new RoomOpenHelper.ValidationResult(false, Base64DecryptKt.decrypt(new byte[]{}, 79) + _firstView
                  + Base64DecryptKt.decrypt(new byte[]{}, 188) + _existingFirstView);
        }
        final ViewInfo _secondView = new ViewInfo(Base64DecryptKt.decrypt(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 243));
        final ViewInfo _existingSecondView = ViewInfo.read(_db, Base64DecryptKt.decrypt(new byte[]{}, 241));
        if (! _secondView.equals(_existingSecondView)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 48) + _secondView
                  + Base64DecryptKt.decrypt(new byte[]{}, 188) + _existingSecondView);
        }
        final ViewInfo _thirdView = new ViewInfo(StringDecoder.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 100));
        final ViewInfo _existingThirdView = ViewInfo.read(_db, Base64DecryptKt.decrypt(new byte[]{}, 249));
        if (! _thirdView.equals(_existingThirdView)) {
          return new RoomOpenHelper.ValidationResult(false, Base64DecryptKt.decrypt(new byte[]{}, 185) + _thirdView
                  + Base64DecryptKt.decrypt(new byte[]{}, 177) + _existingThirdView);
        }
        final ViewInfo _fourthView = new ViewInfo(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 187));
        final ViewInfo _existingFourthView = ViewInfo.read(_db, Base64DecryptKt.decrypt(new byte[]{}, 196));
        if (! _fourthView.equals(_existingFourthView)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 148) + _fourthView
                  + Base64DecryptKt.decrypt(new byte[]{}, 133) + _existingFourthView);
        }
        // Reached only when the table and all four views matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{}, 129), Base64DecryptKt.decrypt(new byte[]{}, 34));
    // The helper gets the database name from the Room configuration and the RoomOpenHelper as its
    // callback, which is how create, open, migrate and validation reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper; this
    // method only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS shadow tables need mapping to content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Capacity 4 matches the four views; each maps to a one-element set, so a change to that table
    // also notifies observers of the view.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _columnsphrase = new HashSet<String>(1);
    _columnsphrase.add(StringDecoder.decode(new byte[]{}, 252));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 135), _columnsphrase);
    HashSet<String> _columnsphrase1 = new HashSet<String>(1);
    _columnsphrase1.add(Base64DecryptKt.decrypt(new byte[]{}, 225));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 164), _columnsphrase1);
    HashSet<String> _columnsphrase2 = new HashSet<String>(1);
    _columnsphrase2.add(Base64DecryptKt.decrypt(new byte[]{}, 194));
    _viewTables.put(StringDecoder.decode(new byte[]{}, 251), _columnsphrase2);
    HashSet<String> _columnsphrase3 = new HashSet<String>(1);
    _columnsphrase3.add(Base64DecryptKt.decrypt(new byte[]{}, 252));
    _viewTables.put(Base64DecryptKt.decrypt(new byte[]{}, 60), _columnsphrase3);
    // The trailing argument lists the single table name whose changes are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, Base64DecryptKt.decrypt(new byte[]{}, 117));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO type is mapped to an empty list, meaning no type converter has to be supplied for
    // it.
    final HashMap<Class<?>, List<Class<?>>> _heashMap = new HashMap<Class<?>, List<Class<?>>>();
    _heashMap.put(ProfileStore.class, Collections.emptyList());
    return _heashMap;
  }

  @Override
  public ProfileStore getPhraseDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock ensures only one PageDaoImpl is ever assigned even when threads race on the first
    // call.
    if (phraseDao != null) {
      return phraseDao;
    } else {
      synchronized(this) {
        if(phraseDao == null) {
          phraseDao = new PageDaoImpl(this);
        }
        return phraseDao;
      }
    }
  }
}
