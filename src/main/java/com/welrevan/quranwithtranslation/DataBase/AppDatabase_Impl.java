/*
 * Implements the Room database that holds two tables, sura and ayah, and hands out one ayahDao for
 * it. createOpenHelper builds a RoomOpenHelper whose delegate creates the tables, checks the
 * on-disk schema against the expected columns, and passes create, open and destructive-migration
 * events on to registered callbacks. The helper itself is then built through the configuration's
 * factory. The invalidation tracker watches both tables so observers learn of writes.
 * clearAllTables empties both tables in one transaction and then reclaims file space, and
 * getAyahDao creates the DAO on first use and shares it with every later caller.
 */
package com.welrevan.quranwithtranslation.DataBase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO. It is volatile so a thread that reads it outside the lock in getAyahDao sees a
   * fully built instance.
   */
  private volatile ayahDao _ayahDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate. The two strings after the delegate are the
    // identity hashes that RoomOpenHelper checks against room_master_table to detect a schema
    // change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here must agree with the TableInfo entries in
        // onValidateSchema, or validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sura` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `englishName` TEXT NOT NULL, `englishNameTranslation` TEXT NOT NULL, `numberOfAyahs` INTEGER NOT NULL, `revelationType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ayah` (`id` INTEGER NOT NULL, `suraID` INTEGER NOT NULL, `verseID` INTEGER NOT NULL, `ayahText` TEXT NOT NULL, `indoText` TEXT NOT NULL, `readText` TEXT NOT NULL, `hindiText` TEXT NOT NULL, `englishText` TEXT NOT NULL, `urduText` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table records the schema identity, so a later open can tell whether the
        // stored schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68c6115d561fe4da1b86cf4b26e82af1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays, and its row is
        // overwritten by the INSERT OR REPLACE in createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `sura`");
        _db.execSQL("DROP TABLE IF EXISTS `ayah`");
        // mCallbacks is null when no callbacks were registered. Each registered callback is
        // notified only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and the invalidation tracker set up before any user
        // callback runs, so queries made in a callback see a ready database.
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
        // Clears FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, NOT NULL flag and position in the primary key
        // (1 for id, 0 for every other column). The whole map is compared with what TableInfo.read
        // finds in the live database.
        final HashMap<String, TableInfo.Column> _columnsSura = new HashMap<String, TableInfo.Column>(6);
        _columnsSura.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSura.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSura.put("englishName", new TableInfo.Column("englishName", "TEXT", true, 0, null, 1));
        _columnsSura.put("englishNameTranslation", new TableInfo.Column("englishNameTranslation", "TEXT", true, 0, null, 1));
        _columnsSura.put("numberOfAyahs", new TableInfo.Column("numberOfAyahs", "INTEGER", true, 0, null, 1));
        _columnsSura.put("revelationType", new TableInfo.Column("revelationType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSura = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSura = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSura = new TableInfo("sura", _columnsSura, _foreignKeysSura, _indicesSura);
        final TableInfo _existingSura = TableInfo.read(_db, "sura");
        // Any difference in columns, foreign keys or indices fails validation with a message that
        // shows the expected and found layouts. The ayah table is not checked once sura has
        // failed.
        if (! _infoSura.equals(_existingSura)) {
          return new RoomOpenHelper.ValidationResult(false, "sura(com.welrevan.quranwithtranslation.DataBase.sura).\n"
                  + " Expected:\n" + _infoSura + "\n"
                  + " Found:\n" + _existingSura);
        }
        final HashMap<String, TableInfo.Column> _columnsAyah = new HashMap<String, TableInfo.Column>(9);
        _columnsAyah.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAyah.put("suraID", new TableInfo.Column("suraID", "INTEGER", true, 0, null, 1));
        _columnsAyah.put("verseID", new TableInfo.Column("verseID", "INTEGER", true, 0, null, 1));
        _columnsAyah.put("ayahText", new TableInfo.Column("ayahText", "TEXT", true, 0, null, 1));
        _columnsAyah.put("indoText", new TableInfo.Column("indoText", "TEXT", true, 0, null, 1));
        _columnsAyah.put("readText", new TableInfo.Column("readText", "TEXT", true, 0, null, 1));
        _columnsAyah.put("hindiText", new TableInfo.Column("hindiText", "TEXT", true, 0, null, 1));
        _columnsAyah.put("englishText", new TableInfo.Column("englishText", "TEXT", true, 0, null, 1));
        _columnsAyah.put("urduText", new TableInfo.Column("urduText", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAyah = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAyah = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAyah = new TableInfo("ayah", _columnsAyah, _foreignKeysAyah, _indicesAyah);
        final TableInfo _existingAyah = TableInfo.read(_db, "ayah");
        if (! _infoAyah.equals(_existingAyah)) {
          return new RoomOpenHelper.ValidationResult(false, "ayah(com.welrevan.quranwithtranslation.DataBase.ayah).\n"
                  + " Expected:\n" + _infoAyah + "\n"
                  + " Found:\n" + _existingAyah);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "68c6115d561fe4da1b86cf4b26e82af1", "4783b5c338e9eb16e6754322e29e8550");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only sura and ayah
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sura","ayah");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sura`");
      _db.execSQL("DELETE FROM `ayah`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends, even if a delete threw. A full WAL checkpoint moves
      // the changes into the main file, and VACUUM then shrinks it. VACUUM is skipped while an
      // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ayahDao getAyahDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (_ayahDao != null) {
      return _ayahDao;
    } else {
      synchronized(this) {
        if(_ayahDao == null) {
          _ayahDao = new ayahDao_Impl(this);
        }
        return _ayahDao;
      }
    }
  }
}
