/*
 * Implements the newslist DAO over Room's runtime helpers, and every column of an entry is text.
 * insert binds nine string fields per entry through one insertion adapter inside a single
 * transaction. getData binds the name once, then on each subscription runs the query and rebuilds
 * each row into a new Newslist through its setters. Both methods share the adapter and the
 * database, and no work happens until the returned Completable or Single is subscribed.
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

import com.obtador.calendertool.net.bean.tx.Newslist;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room cache of solar terms (newslist), by name.
 */
@SuppressWarnings("unchecked")
public final class NewslistDao_Impl implements NewslistDao {
  /**
   * Shared by the insert transaction and the query; the same instance is handed to the insertion
   * adapter.
   */
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter<Newslist> insertionAdapterOfNewslist;

  public NewslistDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfNewslist = new EntityInsertionAdapter<Newslist>(__db) {
      @Override
      public String createQuery() {
        // The nine columns map to bind indexes 1 to 9 in bind, in this order; a column added to
        // the entity needs this list and bind changed together.
        return "INSERT OR REPLACE INTO `Newslist` (`name`,`nameimg`,`day`,`yuanyin`,`shiju`,`jieshao`,`xishu`,`meishi`,`yiji`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Newslist value) {
        // All nine fields take the same path: null is bound as SQL NULL and anything else as text,
        // so an entry with only name and day set stores seven NULLs.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getNameimg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameimg());
        }
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getYuanyin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYuanyin());
        }
        if (value.getShiju() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShiju());
        }
        if (value.getJieshao() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJieshao());
        }
        if (value.getXishu() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getXishu());
        }
        if (value.getMeishi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMeishi());
        }
        if (value.getYiji() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getYiji());
        }
      }
    };
  }

  @Override
  public Completable insert(final List<Newslist> newslists) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All entries of one call share this transaction; an exception from any row skips
        // setTransactionSuccessful, so endTransaction rolls the whole batch back.
        db.beginTransaction();
        try {
          insertionAdapterOfNewslist.insert(newslists);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Newslist>> getData(final String name) {
    // Plain equality under SQLite's default collation, so a name that differs by a trailing space
    // or by letter case finds nothing.
    final String _sql = "SELECT * FROM newslist WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true, so the Single emits an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<Newslist>>() {
      @Override
      public List<Newslist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // All nine indexes are resolved by name before the loop; if the table lacks any of them,
          // getColumnIndexOrThrow throws and no row is read.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameimg = CursorUtil.getColumnIndexOrThrow(_cursor, "nameimg");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfYuanyin = CursorUtil.getColumnIndexOrThrow(_cursor, "yuanyin");
          final int _cursorIndexOfShiju = CursorUtil.getColumnIndexOrThrow(_cursor, "shiju");
          final int _cursorIndexOfJieshao = CursorUtil.getColumnIndexOrThrow(_cursor, "jieshao");
          final int _cursorIndexOfXishu = CursorUtil.getColumnIndexOrThrow(_cursor, "xishu");
          final int _cursorIndexOfMeishi = CursorUtil.getColumnIndexOrThrow(_cursor, "meishi");
          final int _cursorIndexOfYiji = CursorUtil.getColumnIndexOrThrow(_cursor, "yiji");
          // Presized to the cursor's count; no matches leave it empty.
          final List<Newslist> _result = new ArrayList<Newslist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Newslist _item;
            _item = new Newslist();
            final String _tmpName;
            // Every column is read with getString, so a NULL column becomes a null field.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpNameimg;
            _tmpNameimg = _cursor.getString(_cursorIndexOfNameimg);
            _item.setNameimg(_tmpNameimg);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpYuanyin;
            _tmpYuanyin = _cursor.getString(_cursorIndexOfYuanyin);
            _item.setYuanyin(_tmpYuanyin);
            final String _tmpShiju;
            _tmpShiju = _cursor.getString(_cursorIndexOfShiju);
            _item.setShiju(_tmpShiju);
            final String _tmpJieshao;
            _tmpJieshao = _cursor.getString(_cursorIndexOfJieshao);
            _item.setJieshao(_tmpJieshao);
            final String _tmpXishu;
            _tmpXishu = _cursor.getString(_cursorIndexOfXishu);
            _item.setXishu(_tmpXishu);
            final String _tmpMeishi;
            _tmpMeishi = _cursor.getString(_cursorIndexOfMeishi);
            _item.setMeishi(_tmpMeishi);
            final String _tmpYiji;
            _tmpYiji = _cursor.getString(_cursorIndexOfYiji);
            _item.setYiji(_tmpYiji);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed whether the mapping finishes or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement only when this callable is finalized, which leaves the
        // bound name in place for every subscription.
        _statement.release();
      }
    });
  }
}
