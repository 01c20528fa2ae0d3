/*
 * Implements the garbage-result DAO on Room's runtime helpers. insert binds each result's name,
 * two int codes and three text fields into an INSERT OR REPLACE within one transaction. On each
 * subscription, getDate binds the search word into a LIKE pattern and maps the matching rows back
 * into new Rubbish objects. Nothing reaches the database before the returned Completable or Single
 * is subscribed.
 */
package com.obtador.calendertool.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtador.calendertool.db.entity.Rubbish;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room cache of garbage classification results (rubbish).
 */
@SuppressWarnings("unchecked")
public final class RubbishDao_Impl implements RubbishDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Rubbish> insertionAdapterOfRubbish;

  public RubbishDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfRubbish = new EntityInsertionAdapter<Rubbish>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes: name 1, type 2, aipre 3, explain 4, contain 5,
        // tip 6.
        return "INSERT OR REPLACE INTO `Rubbish` (`name`,`type`,`aipre`,`explain`,`contain`,`tip`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rubbish value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // type and aipre are primitive ints, so they have no null case and are always bound as
        // integers; a value never set is stored as 0.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getAipre());
        if (value.getExplain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExplain());
        }
        if (value.getContain() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContain());
        }
        if (value.getTip() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTip());
        }
      }
    };
  }

  @Override
  public Completable insert(final List<Rubbish> rubbishes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // A failure on any row leaves the transaction unmarked, and endTransaction rolls back
        // every row of the list.
        db.beginTransaction();
        try {
          insertionAdapterOfRubbish.insert(rubbishes);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Rubbish>> getDate(final String name) {
    // The word is wrapped in % on both sides, so searching "bottle" also matches "plastic bottle";
    // SQLite's LIKE ignores case only for ASCII letters.
    final String _sql = "SELECT * FROM rubbish WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An empty name makes the pattern '%%', which matches every row with a non-null name; a null
    // name makes the whole pattern NULL, which matches nothing.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<Rubbish>>() {
      @Override
      public List<Rubbish> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAipre = CursorUtil.getColumnIndexOrThrow(_cursor, "aipre");
          final int _cursorIndexOfExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "explain");
          final int _cursorIndexOfContain = CursorUtil.getColumnIndexOrThrow(_cursor, "contain");
          final int _cursorIndexOfTip = CursorUtil.getColumnIndexOrThrow(_cursor, "tip");
          final List<Rubbish> _result = new ArrayList<Rubbish>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Rubbish _item;
            _item = new Rubbish();
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpType;
            // Ints come back through getInt and strings through getString, matching the bindLong
            // and bindString used on insert.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpAipre;
            _tmpAipre = _cursor.getInt(_cursorIndexOfAipre);
            _item.setAipre(_tmpAipre);
            final String _tmpExplain;
            _tmpExplain = _cursor.getString(_cursorIndexOfExplain);
            _item.setExplain(_tmpExplain);
            final String _tmpContain;
            _tmpContain = _cursor.getString(_cursorIndexOfContain);
            _item.setContain(_tmpContain);
            final String _tmpTip;
            _tmpTip = _cursor.getString(_cursorIndexOfTip);
            _item.setTip(_tmpTip);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a thrown column lookup or setter still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to Room's pool only when this callable is finalized, so every
        // subscription reuses the bound word.
        _statement.release();
      }
    });
  }
}
