/*
 * Implements XZPDEntityDao over RoomDatabase, writing and reading XZPDBean rows with ten text
 * columns. insert and deleteAll return deferred Completables that run inside a transaction only
 * when subscribed. The insert goes through an adapter that binds each field, and the delete uses a
 * shared compiled statement. getData binds its two filter values at call time and returns a Single
 * that runs the query once per subscription, mapping each row to a new XZPDBean; unlike an
 * Observable, it does not re-run when the table changes.
 */
package com.obtador.calendertool.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtador.calendertool.net.bean.XZPDBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class XZPDEntityDao_Impl implements XZPDEntityDao {
  private final RoomDatabase db;

  /**
   * Binds all ten fields for INSERT OR REPLACE; the adapter is built once and reused by every
   * insert.
   */
  private final EntityInsertionAdapter<XZPDBean> insertionAdapterOfXZPDBean;

  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public XZPDEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfXZPDBean = new EntityInsertionAdapter<XZPDBean>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key is deleted and the new values are
        // written, so re-inserting an existing key overwrites the row.
        return "INSERT OR REPLACE INTO `XZPDBean` (`id`,`men`,`women`,`zhishu`,`bizhong`,`xiangyue`,`tcdj`,`jieguo`,`lianai`,`zhuyi`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XZPDBean value) {
        // Positions follow the column list from 1 to 10; every field is a String, and a null field
        // binds SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMen() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMen());
        }
        if (value.getWomen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWomen());
        }
        if (value.getZhishu() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getZhishu());
        }
        if (value.getBizhong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBizhong());
        }
        if (value.getXiangyue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getXiangyue());
        }
        if (value.getTcdj() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTcdj());
        }
        if (value.getJieguo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJieguo());
        }
        if (value.getLianai() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLianai());
        }
        if (value.getZhuyi() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getZhuyi());
        }
      }
    };
    // A shared DELETE with no arguments, acquired and released on each deleteAll.
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM xzpdbean";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final XZPDBean xzpdBean) {
    // Deferred until subscribed; each subscription writes the bean again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        db.beginTransaction();
        try {
          insertionAdapterOfXZPDBean.insert(xzpdBean);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Released in finally after endTransaction, so the shared statement is returned even when
        // the delete fails; the count of deleted rows is dropped.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<XZPDBean>> getData(final String men, final String women) {
    final String _sql = "SELECT * FROM xzpdbean WHERE men = ? AND women = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound now, at call time, so a later subscription still uses these values.
    // Index 1 holds men and index 2 holds women, matching the placeholders in order.
    int _argIndex = 1;
    // A null men or women binds NULL, and = NULL never matches, so the Single emits an empty list.
    if (men == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, men);
    }
    _argIndex = 2;
    if (women == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, women);
    }
    // createSingle runs the callable once per subscription. The list it returns is never null, so
    // no match emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<XZPDBean>>() {
      @Override
      public List<XZPDBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved once per run, and each lookup throws if its column is
          // missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMen = CursorUtil.getColumnIndexOrThrow(_cursor, "men");
          final int _cursorIndexOfWomen = CursorUtil.getColumnIndexOrThrow(_cursor, "women");
          final int _cursorIndexOfZhishu = CursorUtil.getColumnIndexOrThrow(_cursor, "zhishu");
          final int _cursorIndexOfBizhong = CursorUtil.getColumnIndexOrThrow(_cursor, "bizhong");
          final int _cursorIndexOfXiangyue = CursorUtil.getColumnIndexOrThrow(_cursor, "xiangyue");
          final int _cursorIndexOfTcdj = CursorUtil.getColumnIndexOrThrow(_cursor, "tcdj");
          final int _cursorIndexOfJieguo = CursorUtil.getColumnIndexOrThrow(_cursor, "jieguo");
          final int _cursorIndexOfLianai = CursorUtil.getColumnIndexOrThrow(_cursor, "lianai");
          final int _cursorIndexOfZhuyi = CursorUtil.getColumnIndexOrThrow(_cursor, "zhuyi");
          // The list is presized from the row count; each row becomes a new bean, with every
          // column read as a string.
          final List<XZPDBean> _result = new ArrayList<XZPDBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XZPDBean _item;
            _item = new XZPDBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpMen;
            _tmpMen = _cursor.getString(_cursorIndexOfMen);
            _item.setMen(_tmpMen);
            final String _tmpWomen;
            _tmpWomen = _cursor.getString(_cursorIndexOfWomen);
            _item.setWomen(_tmpWomen);
            final String _tmpZhishu;
            _tmpZhishu = _cursor.getString(_cursorIndexOfZhishu);
            _item.setZhishu(_tmpZhishu);
            final String _tmpBizhong;
            _tmpBizhong = _cursor.getString(_cursorIndexOfBizhong);
            _item.setBizhong(_tmpBizhong);
            final String _tmpXiangyue;
            _tmpXiangyue = _cursor.getString(_cursorIndexOfXiangyue);
            _item.setXiangyue(_tmpXiangyue);
            final String _tmpTcdj;
            _tmpTcdj = _cursor.getString(_cursorIndexOfTcdj);
            _item.setTcdj(_tmpTcdj);
            final String _tmpJieguo;
            _tmpJieguo = _cursor.getString(_cursorIndexOfJieguo);
            _item.setJieguo(_tmpJieguo);
            final String _tmpLianai;
            _tmpLianai = _cursor.getString(_cursorIndexOfLianai);
            _item.setLianai(_tmpLianai);
            final String _tmpZhuyi;
            _tmpZhuyi = _cursor.getString(_cursorIndexOfZhuyi);
            _item.setZhuyi(_tmpZhuyi);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when the mapping throws.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is finalized, because the bound statement
      // must stay valid for every subscription to the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
