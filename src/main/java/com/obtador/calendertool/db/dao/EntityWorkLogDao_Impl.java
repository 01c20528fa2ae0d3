/*
 * Implements EntityWorkLogDao on top of RoomDatabase. The constructor builds one insert adapter
 * and one delete adapter, and every insert or delete reuses them inside its own transaction. The
 * two reads bind account, an optional type and a month prefix when they are called. Each read then
 * maps every cursor row onto a new EntityWorkLog by column name. The column list in the insert
 * SQL, the bind positions 1 to 13 and the two row mappers must stay in step, so a new entity field
 * needs changes in all four places.
 */
package com.obtador.calendertool.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtador.calendertool.db.entity.EntityWorkLog;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the entityworklog table (bookkeeping entries). Writes run on
 * subscription; the month reads run once per subscription.
 */
@SuppressWarnings("unchecked")
public final class EntityWorkLogDao_Impl implements EntityWorkLogDao {
  /**
   * Database that every adapter and query here runs against; insert and delete each open one
   * transaction on it around a single adapter call.
   */
  private final RoomDatabase db;

  /**
   * Built once and shared by every insert; it compiles the statement from createQuery and fills it
   * through bind for each entity.
   */
  private final EntityInsertionAdapter<EntityWorkLog> insertionAdapterOfEntityWorkLog;

  /**
   * Built once and shared by every delete; it identifies a row by id_ alone, so the other fields
   * of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<EntityWorkLog> deletionAdapterOfEntityWorkLog;

  public EntityWorkLogDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfEntityWorkLog = new EntityInsertionAdapter<EntityWorkLog>(__db) {
      @Override
      public String createQuery() {
        // On a clash with an existing row on a unique or primary key, INSERT OR REPLACE makes
        // SQLite delete the old row and write the new one, so saving an edited entry under the
        // same key overwrites it instead of failing. The thirteen placeholders take bind positions
        // 1 to 13 in the listed column order.
        return "INSERT OR REPLACE INTO `EntityWorkLog` (`id_`,`account_id_`,`type_`,`amount_`,`unit_price_`,`number_`,`con_type_`,`time_`,`remark_`,`create_at_`,`edit_at_`,`sync_`,`anchor_`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityWorkLog value) {
        // Nullable String fields bind NULL explicitly, because bindString takes no null; the same
        // branch repeats for positions 2 and 7 to 11.
        if (value.getId_() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_());
        }
        if (value.getAccount_id_() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount_id_());
        }
        // type_ is a Java int written through the 64-bit long binder; SQLite stores it as INTEGER
        // and both reads turn it back with getInt.
        stmt.bindLong(3, value.getType_());
        // amount_, unit_price_ and number_ are primitive doubles, so they are always bound as REAL
        // values and never as NULL.
        stmt.bindDouble(4, value.getAmount_());
        stmt.bindDouble(5, value.getUnit_price_());
        stmt.bindDouble(6, value.getNumber_());
        if (value.getCon_type_() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCon_type_());
        }
        if (value.getTime_() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime_());
        }
        if (value.getRemark_() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark_());
        }
        if (value.getCreate_at_() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreate_at_());
        }
        if (value.getEdit_at_() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEdit_at_());
        }
        // sync_ (int) and anchor_ (long) both use bindLong; anchor_ is read back with getLong, so
        // its full 64-bit range survives the round trip.
        stmt.bindLong(12, value.getSync_());
        stmt.bindLong(13, value.getAnchor_());
      }
    };
    this.deletionAdapterOfEntityWorkLog = new EntityDeletionOrUpdateAdapter<EntityWorkLog>(__db) {
      @Override
      public String createQuery() {
        // Matches on id_ only. An entity with a null id_ binds NULL, and id_ = NULL is never true
        // in SQL, so that delete removes nothing and still completes normally.
        return "DELETE FROM `EntityWorkLog` WHERE `id_` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityWorkLog value) {
        if (value.getId_() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_());
        }
      }
    };
  }

  @Override
  public Completable insert(final EntityWorkLog entityWorkLog) {
    // Calling insert does not touch the database. The callable runs on each subscription, on the
    // subscribing thread unless the caller adds subscribeOn, and two subscriptions write twice.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls the write back. The exception then reaches the Completable's onError.
        db.beginTransaction();
        try {
          insertionAdapterOfEntityWorkLog.insert(entityWorkLog);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final EntityWorkLog entityWorkLog) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle runs the DELETE for this one entity and reports how many rows went; that count
          // is dropped here, so deleting an absent row completes just like a real delete.
          deletionAdapterOfEntityWorkLog.handle(entityWorkLog);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<EntityWorkLog>> getData(final String account, final String month) {
    // The '%' is appended inside SQL, so callers pass only the prefix. A null month makes the
    // pattern NULL, LIKE then yields NULL and no row comes back. SQLite LIKE also treats '_' or
    // '%' inside month as wildcards. DESC on text sorts lexically, which matches date order only
    // while every time_ keeps the zero-padded yyyy-MM-dd form.
    final String _sql = "SELECT * FROM entityworklog WHERE account_id_ = ? AND time_ LIKE ? || '%' ORDER BY time_ DESC";
    // Takes a two-slot statement from Room's query pool and binds it now, at call time; every
    // subscription of the returned Single reruns this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null account binds NULL, and account_id_ = NULL matches no row, so the result is an empty
    // list rather than an error.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    // The callable always returns a list, so a month without entries emits an empty list and never
    // an error for missing rows.
    return RxRoom.createSingle(new Callable<List<EntityWorkLog>>() {
      @Override
      public List<EntityWorkLog> call() throws Exception {
        // Opens a cursor on the bound statement; false and null mean no in-memory copy of the
        // cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws IllegalArgumentException and the
          // Single fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id_");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price_");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number_");
          final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "con_type_");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at_");
          final int _cursorIndexOfEditAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_at_");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor_");
          // Sized to the row count; with no matching rows the loop never runs and the empty list
          // is returned.
          final List<EntityWorkLog> _result = new ArrayList<EntityWorkLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityWorkLog _item;
            _item = new EntityWorkLog();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId_(_tmpId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            _item.setAccount_id_(_tmpAccountId);
            final int _tmpType;
            // A NULL stored in a primitive column (type_, the three doubles, sync_, anchor_) reads
            // back as 0 through the Android cursor getters.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType_(_tmpType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount_(_tmpAmount);
            final double _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            _item.setUnit_price_(_tmpUnitPrice);
            final double _tmpNumber;
            _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
            _item.setNumber_(_tmpNumber);
            final String _tmpConType;
            _tmpConType = _cursor.getString(_cursorIndexOfConType);
            _item.setCon_type_(_tmpConType);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime_(_tmpTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark_(_tmpRemark);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            _item.setCreate_at_(_tmpCreateAt);
            final String _tmpEditAt;
            _tmpEditAt = _cursor.getString(_cursorIndexOfEditAt);
            _item.setEdit_at_(_tmpEditAt);
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            _item.setSync_(_tmpSync);
            final long _tmpAnchor;
            _tmpAnchor = _cursor.getLong(_cursorIndexOfAnchor);
            _item.setAnchor_(_tmpAnchor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a mapping failure part-way through the rows still releases the
          // cursor.
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the garbage collector finalizes this
      // callable, because the Single may be subscribed again and each run reuses the statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<EntityWorkLog>> getData(final String account, final int type, final String month) {
    // Adds a type_ filter to the two-argument read, which shifts the slots to account 1, type 2
    // and month 3.
    final String _sql = "SELECT * FROM entityworklog WHERE account_id_ = ? AND type_ = ? AND time_ LIKE ? || '%' ORDER BY time_ DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    // type is a primitive int, so it has no NULL branch; a value that matches no stored type_
    // simply yields an empty list.
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    // Row mapping is identical to the other read, so a column added to the entity must be read in
    // both places.
    return RxRoom.createSingle(new Callable<List<EntityWorkLog>>() {
      @Override
      public List<EntityWorkLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id_");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type_");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price_");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number_");
          final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "con_type_");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at_");
          final int _cursorIndexOfEditAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_at_");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor_");
          final List<EntityWorkLog> _result = new ArrayList<EntityWorkLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityWorkLog _item;
            _item = new EntityWorkLog();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId_(_tmpId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            _item.setAccount_id_(_tmpAccountId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType_(_tmpType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.setAmount_(_tmpAmount);
            final double _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            _item.setUnit_price_(_tmpUnitPrice);
            final double _tmpNumber;
            _tmpNumber = _cursor.getDouble(_cursorIndexOfNumber);
            _item.setNumber_(_tmpNumber);
            final String _tmpConType;
            _tmpConType = _cursor.getString(_cursorIndexOfConType);
            _item.setCon_type_(_tmpConType);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime_(_tmpTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark_(_tmpRemark);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            _item.setCreate_at_(_tmpCreateAt);
            final String _tmpEditAt;
            _tmpEditAt = _cursor.getString(_cursorIndexOfEditAt);
            _item.setEdit_at_(_tmpEditAt);
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            _item.setSync_(_tmpSync);
            final long _tmpAnchor;
            _tmpAnchor = _cursor.getLong(_cursorIndexOfAnchor);
            _item.setAnchor_(_tmpAnchor);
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
