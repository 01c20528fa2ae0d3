/*
 * Implements the history-list DAO on Room's runtime helpers. An insertion adapter, built once
 * against the shared database, binds each bean's four string fields into an INSERT OR REPLACE.
 * getData binds its argument as soon as it is called, but neither the insert nor the query touches
 * the database until the returned Completable or Single is subscribed. Each row comes back as a
 * fresh bean, filled column by column through setters.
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

import com.obtador.calendertool.net.bean.LSListBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room cache of history-today events (lslistbean), by their day text.
 */
@SuppressWarnings("unchecked")
public final class LSListEntityDao_Impl implements LSListEntityDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LSListBean> insertionAdapterOfLSListBean;

  public LSListEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLSListBean = new EntityInsertionAdapter<LSListBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes bind indexes 1 to 4 in bind below; changing one without the other
        // stores values under the wrong columns.
        return "INSERT OR REPLACE INTO `LSListBean` (`e_id`,`day`,`date`,`title`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LSListBean value) {
        // A null field is bound as SQL NULL instead of going through bindString, so beans with
        // missing fields still insert.
        if (value.getE_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getE_id());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
      }
    };
  }

  @Override
  public Completable insert(final List<LSListBean> lsListBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction covers the whole list: if any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this call. An empty list commits
        // nothing and the Completable completes.
        db.beginTransaction();
        try {
          insertionAdapterOfLSListBean.insert(lsListBeans);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<LSListBean>> getData(final String date) {
    final String _sql = "SELECT * FROM lslistbean WHERE day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null date the query becomes day = NULL, which SQL never treats as true, so the Single
    // emits an empty list rather than the rows with a null day.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<LSListBean>>() {
      @Override
      public List<LSListBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, so the loop does not rely on the SELECT *
          // column order, and a missing column throws before any row is read.
          final int _cursorIndexOfEId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<LSListBean> _result = new ArrayList<LSListBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LSListBean _item;
            _item = new LSListBean();
            final String _tmpEId;
            _tmpEId = _cursor.getString(_cursorIndexOfEId);
            _item.setE_id(_tmpEId);
            final String _tmpDay;
            _tmpDay = _cursor.getString(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while mapping a row still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is collected, so its bound
        // argument stays in place for every subscription.
        _statement.release();
      }
    });
  }
}
