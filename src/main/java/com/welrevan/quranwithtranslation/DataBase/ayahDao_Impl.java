/*
 * Serves the ayahDao queries over a RoomDatabase. Each method acquires a pooled SQLite statement,
 * binds its arguments and gives a Callable to the database's invalidation tracker. The tracker
 * returns a LiveData that reruns the Callable whenever the watched table changes. Each run opens a
 * cursor, looks up the column indexes by name once, maps every row into an ayah or sura object and
 * closes the cursor in a finally block. The bound statement is shared by every rerun of its
 * LiveData and is returned to the pool only when the Callable is finalized.
 */
package com.welrevan.quranwithtranslation.DataBase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ayahDao_Impl implements ayahDao {
  /**
   * Database handed in at construction; every query and every invalidation tracker in this class
   * come from it.
   */
  private final RoomDatabase __db;

  public ayahDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the ayah rows whose suraID equals sid. No query runs here: the Callable runs each time
   * the LiveData recomputes, first on observation and then after writes to the ayah table.
   */
  public LiveData<List<ayah>>  getAllAyah(final int sid) {
     // The second argument is the number of placeholders; bind indexes start at 1, not 0.
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ayah WHERE suraID = ?", 1);
     int _argIndex = 1;
     _statement.bindLong(_argIndex, sid);
    // Only the "ayah" table is watched, so writes to other tables never refresh this LiveData;
    // false means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ayah"}, false, new Callable<List<ayah>>() {
      @Override
      public List<ayah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per run and reused for every row; a missing column throws
          // here, before any object is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraID = CursorUtil.getColumnIndexOrThrow(_cursor, "suraID");
          final int _cursorIndexOfVerseID = CursorUtil.getColumnIndexOrThrow(_cursor, "verseID");
          final int _cursorIndexOfAyahText = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahText");
          final int _cursorIndexOfIndoText = CursorUtil.getColumnIndexOrThrow(_cursor, "indoText");
          final int _cursorIndexOfReadText = CursorUtil.getColumnIndexOrThrow(_cursor, "readText");
          final int _cursorIndexOfHindiText = CursorUtil.getColumnIndexOrThrow(_cursor, "hindiText");
          final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "englishText");
          final int _cursorIndexOfUrduText = CursorUtil.getColumnIndexOrThrow(_cursor, "urduText");
          // The list is presized to the row count. A sura with no verses yields an empty list,
          // never null.
          final List<ayah> _result = new ArrayList<ayah>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ayah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSuraID;
            _tmpSuraID = _cursor.getInt(_cursorIndexOfSuraID);
            final int _tmpVerseID;
            _tmpVerseID = _cursor.getInt(_cursorIndexOfVerseID);
            final String _tmpAyahText;
            _tmpAyahText = _cursor.getString(_cursorIndexOfAyahText);
            final String _tmpIndoText;
            _tmpIndoText = _cursor.getString(_cursorIndexOfIndoText);
            final String _tmpReadText;
            _tmpReadText = _cursor.getString(_cursorIndexOfReadText);
            final String _tmpHindiText;
            _tmpHindiText = _cursor.getString(_cursorIndexOfHindiText);
            final String _tmpEnglishText;
            _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
            final String _tmpUrduText;
            _tmpUrduText = _cursor.getString(_cursorIndexOfUrduText);
            // Values are passed by position, so this order must match the ayah constructor's
            // parameter order.
            _item = new ayah(_tmpId,_tmpSuraID,_tmpVerseID,_tmpAyahText,_tmpIndoText,_tmpReadText,_tmpHindiText,_tmpEnglishText,_tmpUrduText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Substring search: matches suras whose englishName contains sname, or whose id read as text
   * contains it. For example, sname "2" matches ids 2, 12, 20, 21 and so on, plus any name
   * containing "2". A null sname binds NULL, so each LIKE yields NULL and the list is empty.
   */
  public LiveData<List<sura>>  getAllSura(final String sname) {
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sura WHERE englishName LIKE '%' || ? || '%' OR id LIKE '%' || ? || '%'", 2);
     int _argIndex = 1;
    if (sname == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, sname);
        }
    // The same value goes into the second placeholder, because the SQL uses the search term twice.
    _argIndex = 2;
    if (sname == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, sname);
        }
    // Refreshes only on writes to the "sura" table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sura"}, false, new Callable<List<sura>>() {
      @Override
      public List<sura> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
          final int _cursorIndexOfEnglishNameTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "englishNameTranslation");
          final int _cursorIndexOfNumberOfAyahs = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAyahs");
          final int _cursorIndexOfRevelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "revelationType");
          final List<sura> _result = new ArrayList<sura>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final sura _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEnglishName;
            _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            final String _tmpEnglishNameTranslation;
            _tmpEnglishNameTranslation = _cursor.getString(_cursorIndexOfEnglishNameTranslation);
            final int _tmpNumberOfAyahs;
            _tmpNumberOfAyahs = _cursor.getInt(_cursorIndexOfNumberOfAyahs);
            final String _tmpRevelationType;
            _tmpRevelationType = _cursor.getString(_cursorIndexOfRevelationType);
            // Argument order must match the sura constructor's parameter order.
            _item = new sura(_tmpId,_tmpName,_tmpEnglishName,_tmpEnglishNameTranslation,_tmpNumberOfAyahs,_tmpRevelationType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every sura row, unfiltered and with no arguments bound. The query has no ORDER BY, so
   * row order is whatever SQLite returns.
   */
  public LiveData<List<sura>>  getAllSura_Name() {
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sura", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sura"}, false, new Callable<List<sura>>() {
      @Override
      public List<sura> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "englishName");
          final int _cursorIndexOfEnglishNameTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "englishNameTranslation");
          final int _cursorIndexOfNumberOfAyahs = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAyahs");
          final int _cursorIndexOfRevelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "revelationType");
          final List<sura> _result = new ArrayList<sura>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final sura _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEnglishName;
            _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            final String _tmpEnglishNameTranslation;
            _tmpEnglishNameTranslation = _cursor.getString(_cursorIndexOfEnglishNameTranslation);
            final int _tmpNumberOfAyahs;
            _tmpNumberOfAyahs = _cursor.getInt(_cursorIndexOfNumberOfAyahs);
            final String _tmpRevelationType;
            _tmpRevelationType = _cursor.getString(_cursorIndexOfRevelationType);
            _item = new sura(_tmpId,_tmpName,_tmpEnglishName,_tmpEnglishNameTranslation,_tmpNumberOfAyahs,_tmpRevelationType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the ayah rows of every sura at once, in no guaranteed order.
   */
  public LiveData<List<ayah>>  getAllAyah_Name() {
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ayah", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ayah"}, false, new Callable<List<ayah>>() {
      @Override
      public List<ayah> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraID = CursorUtil.getColumnIndexOrThrow(_cursor, "suraID");
          final int _cursorIndexOfVerseID = CursorUtil.getColumnIndexOrThrow(_cursor, "verseID");
          final int _cursorIndexOfAyahText = CursorUtil.getColumnIndexOrThrow(_cursor, "ayahText");
          final int _cursorIndexOfIndoText = CursorUtil.getColumnIndexOrThrow(_cursor, "indoText");
          final int _cursorIndexOfReadText = CursorUtil.getColumnIndexOrThrow(_cursor, "readText");
          final int _cursorIndexOfHindiText = CursorUtil.getColumnIndexOrThrow(_cursor, "hindiText");
          final int _cursorIndexOfEnglishText = CursorUtil.getColumnIndexOrThrow(_cursor, "englishText");
          final int _cursorIndexOfUrduText = CursorUtil.getColumnIndexOrThrow(_cursor, "urduText");
          final List<ayah> _result = new ArrayList<ayah>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ayah _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSuraID;
            _tmpSuraID = _cursor.getInt(_cursorIndexOfSuraID);
            final int _tmpVerseID;
            _tmpVerseID = _cursor.getInt(_cursorIndexOfVerseID);
            final String _tmpAyahText;
            _tmpAyahText = _cursor.getString(_cursorIndexOfAyahText);
            final String _tmpIndoText;
            _tmpIndoText = _cursor.getString(_cursorIndexOfIndoText);
            final String _tmpReadText;
            _tmpReadText = _cursor.getString(_cursorIndexOfReadText);
            final String _tmpHindiText;
            _tmpHindiText = _cursor.getString(_cursorIndexOfHindiText);
            final String _tmpEnglishText;
            _tmpEnglishText = _cursor.getString(_cursorIndexOfEnglishText);
            final String _tmpUrduText;
            _tmpUrduText = _cursor.getString(_cursorIndexOfUrduText);
            _item = new ayah(_tmpId,_tmpSuraID,_tmpVerseID,_tmpAyahText,_tmpIndoText,_tmpReadText,_tmpHindiText,_tmpEnglishText,_tmpUrduText);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
