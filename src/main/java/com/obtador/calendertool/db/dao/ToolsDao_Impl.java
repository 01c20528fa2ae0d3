/*
 * Implements ToolsDao over Room's RoomDatabase and maps ToolsBean objects to rows of the ToolsBean
 * table, which has the columns id, name, _order, describe and isAdd. Writes come back as deferred
 * Completables that run their statement inside a transaction only when subscribed. Reads come back
 * as Observables that run their query again whenever the toolsbean table is reported changed.
 * Insert and delete statements are compiled once in the constructor and shared across calls, so
 * each write acquires a statement and releases it when done. Every read maps cursor rows to new
 * ToolsBean objects with the same column rules, and turns the stored integer back into the isAdd
 * flag.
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

import com.obtador.calendertool.db.entity.ToolsBean;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ToolsDao_Impl implements ToolsDao {
  /**
   * Owns every statement and transaction used here; the read Observables register with its
   * table-change tracking through RxRoom.
   */
  private final RoomDatabase db;

  /**
   * Builds and binds the insert statement; insert and insertOne both use this one adapter, for a
   * list or for a single bean.
   */
  private final EntityInsertionAdapter<ToolsBean> insertionAdapterOfToolsBean;

  /**
   * A shared compiled statement: acquire it before use and release it afterwards so later calls
   * reuse it instead of compiling a new one.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  /**
   * Shared in the same way; it holds one placeholder, filled with the id on each call.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteById;

  public ToolsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfToolsBean = new EntityInsertionAdapter<ToolsBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique or primary key and then writes the
        // new values, so inserting an existing key overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `ToolsBean` (`id`,`name`,`_order`,`describe`,`isAdd`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ToolsBean value) {
        // Placeholders are 1-based and follow the column list above; a null field binds SQL NULL
        // rather than passing null to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // order is an Integer, so null is stored as NULL rather than 0; a value such as 3 is
        // widened to long for bindLong.
        if (value.getOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrder());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescribe());
        }
        // isAdd is a primitive boolean and never null; it is stored as an integer, so true binds 1
        // and false binds 0.
        final int _tmp;
        _tmp = value.isAdd() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM toolsbean";
        return _query;
      }
    };
    this.preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM toolsbean WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<ToolsBean> toolsBeans) {
    // Nothing runs until the Completable is subscribed, and each subscription runs the insert
    // again on the subscribing thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row written so far, so the list is stored
        // all or nothing. An empty list completes without writing.
        db.beginTransaction();
        try {
          insertionAdapterOfToolsBean.insert(toolsBeans);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertOne(final ToolsBean toolsBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Uses the same transaction pattern as insert for a single bean, so a failed write leaves
        // the table unchanged.
        db.beginTransaction();
        try {
          insertionAdapterOfToolsBean.insert(toolsBean);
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
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // The count of deleted rows is ignored; the Completable completes whether zero or many
          // rows went.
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
  public Completable deleteById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL. Because id = NULL is never true in SQL, the call deletes nothing
        // rather than failing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The delete runs in its own transaction; on failure it rolls back and the finally block
        // still releases the statement.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<ToolsBean>> getData() {
    // There is no ORDER BY, so the order of the emitted list is whatever SQLite returns, and
    // callers should not rely on it.
    final String _sql = "SELECT * FROM toolsbean ";
    // The query is acquired once per call to getData and reused for every re-run of the
    // Observable; it takes no arguments, hence the size 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on subscription and again after each write to toolsbean through this
    // database, emitting a new list each time. The false argument means the query is not wrapped
    // in a transaction.
    return RxRoom.createObservable(db, false, new String[]{"toolsbean"}, new Callable<List<ToolsBean>>() {
      @Override
      public List<ToolsBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop; getColumnIndexOrThrow
          // throws if the result lacks any of the five columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "_order");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
          // The list is presized from the row count; an empty table yields an empty list, not
          // null.
          final List<ToolsBean> _result = new ArrayList<ToolsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToolsBean _item;
            _item = new ToolsBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Integer _tmpOrder;
            // The isNull check keeps a NULL _order as null in the bean instead of depending on
            // what getInt returns for NULL.
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            final String _tmpDescribe;
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            _item.setDescribe(_tmpDescribe);
            final boolean _tmpIsAdd;
            final int _tmp;
            // Any nonzero stored value maps to true: a stored 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
            _tmpIsAdd = _tmp != 0;
            _item.setAdd(_tmpIsAdd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when the column lookup or the mapping throws.
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery only when the callable is finalized, because
      // the Observable may run the query any number of times until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ToolsBean>> getAddData() {
    // Returns only flagged rows, sorted ascending by _order. SQLite puts NULL first in ascending
    // order, so stored orders 2, NULL and 1 are emitted as NULL, 1, 2.
    final String _sql = "SELECT * FROM toolsbean WHERE isAdd = '1' ORDER BY _order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(db, false, new String[]{"toolsbean"}, new Callable<List<ToolsBean>>() {
      @Override
      public List<ToolsBean> call() throws Exception {
        // Rows are mapped exactly as in getData; only the filter and the ordering differ.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "_order");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
          final List<ToolsBean> _result = new ArrayList<ToolsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToolsBean _item;
            _item = new ToolsBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            final String _tmpDescribe;
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            _item.setDescribe(_tmpDescribe);
            final boolean _tmpIsAdd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
            _tmpIsAdd = _tmp != 0;
            _item.setAdd(_tmpIsAdd);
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

  @Override
  public Observable<List<ToolsBean>> getDataByName(final String name) {
    // name is bound once, when getDataByName is called, so every re-run of the Observable filters
    // by that same value.
    final String _sql = "SELECT * FROM toolsbean WHERE name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. name = NULL matches no row, so the Observable emits empty lists.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createObservable(db, false, new String[]{"toolsbean"}, new Callable<List<ToolsBean>>() {
      @Override
      public List<ToolsBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "_order");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
          final List<ToolsBean> _result = new ArrayList<ToolsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToolsBean _item;
            _item = new ToolsBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            final String _tmpDescribe;
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            _item.setDescribe(_tmpDescribe);
            final boolean _tmpIsAdd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
            _tmpIsAdd = _tmp != 0;
            _item.setAdd(_tmpIsAdd);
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

  @Override
  public Observable<List<ToolsBean>> getNotAddData() {
    // Returns the rows whose isAdd matches '0', in no set order; the mapping and re-run behaviour
    // are the same as in getData.
    final String _sql = "SELECT * FROM toolsbean WHERE isAdd = '0' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(db, false, new String[]{"toolsbean"}, new Callable<List<ToolsBean>>() {
      @Override
      public List<ToolsBean> call() throws Exception {
        // Each run gets a new cursor from the same statement, which is closed below; the statement
        // itself stays pooled until finalize.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "_order");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfIsAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdd");
          final List<ToolsBean> _result = new ArrayList<ToolsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ToolsBean _item;
            _item = new ToolsBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }
            _item.setOrder(_tmpOrder);
            final String _tmpDescribe;
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            _item.setDescribe(_tmpDescribe);
            final boolean _tmpIsAdd;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
            _tmpIsAdd = _tmp != 0;
            _item.setAdd(_tmpIsAdd);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the callable is finalized, as in the other reads.
        _statement.release();
      }
    });
  }
}
