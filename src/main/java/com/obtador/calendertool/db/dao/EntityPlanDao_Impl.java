/*
 * Implements EntityPlanDao over a RoomDatabase. The constructor builds one adapter for INSERT OR
 * REPLACE over all twelve columns and one for DELETE by id_; insert and delete run them in a
 * transaction once subscribed. getData binds the account once and gives Room a callable that runs
 * the sorted SELECT again whenever the entityplan table changes, building one EntityPlan per row.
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

import com.obtador.calendertool.db.entity.EntityPlan;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the entityplan table. The list re-queries after each write to it.
 */
@SuppressWarnings("unchecked")
public final class EntityPlanDao_Impl implements EntityPlanDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<EntityPlan> insertionAdapterOfEntityPlan;

  private final EntityDeletionOrUpdateAdapter<EntityPlan> deletionAdapterOfEntityPlan;

  public EntityPlanDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfEntityPlan = new EntityInsertionAdapter<EntityPlan>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes placeholder indexes 1 to 12 in bind below. The backquoted EntityPlan
        // and the lowercase entityplan in getData name the same SQLite table, since table names
        // ignore case.
        return "INSERT OR REPLACE INTO `EntityPlan` (`id_`,`account_id_`,`content_`,`date_`,`time_`,`create_at_`,`edit_at_`,`event_id_`,`repeat_`,`finish_`,`sync_`,`anchor_`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPlan value) {
        // Each nullable string is bound as SQL NULL rather than being passed to bindString.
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
        if (value.getContent_() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent_());
        }
        if (value.getDate_() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_());
        }
        if (value.getTime_() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime_());
        }
        if (value.getCreate_at_() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreate_at_());
        }
        if (value.getEdit_at_() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEdit_at_());
        }
        // event id, repeat, finish, sync and anchor are primitives and are always bound as
        // integers, so they are never NULL on insert.
        stmt.bindLong(8, value.getEvent_id_());
        stmt.bindLong(9, value.getRepeat_());
        stmt.bindLong(10, value.getFinish_());
        stmt.bindLong(11, value.getSync_());
        stmt.bindLong(12, value.getAnchor_());
      }
    };
    this.deletionAdapterOfEntityPlan = new EntityDeletionOrUpdateAdapter<EntityPlan>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key id_ decides which row goes; the entity's other fields are ignored,
        // and a missing id deletes nothing.
        return "DELETE FROM `EntityPlan` WHERE `id_` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityPlan value) {
        if (value.getId_() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_());
        }
      }
    };
  }

  @Override
  public Completable insert(final EntityPlan entityPlan) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
          // finally rolls the write back before the error reaches the subscriber.
          insertionAdapterOfEntityPlan.insert(entityPlan);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final EntityPlan entityPlan) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds this plan's id_ and runs the DELETE inside the transaction opened just
          // above.
          deletionAdapterOfEntityPlan.handle(entityPlan);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<EntityPlan>> getData(final String account) {
    final String _sql = "SELECT * FROM entityplan WHERE account_id_ = ? ORDER BY date_, time_";
    // A pooled statement with one argument slot. It stays bound for the Observable's whole life
    // and is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account binds NULL, and account_id_ = NULL is never true in SQL, so the result is an
    // empty list.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    // The query runs outside a transaction; listing entityplan makes Room run call again after any
    // write to that table, including insert and delete here.
    return RxRoom.createObservable(db, false, new String[]{"entityplan"}, new Callable<List<EntityPlan>>() {
      @Override
      public List<EntityPlan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are resolved by name on each run; a missing column throws rather than
          // misreading data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id_");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content_");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date_");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at_");
          final int _cursorIndexOfEditAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_at_");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id_");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_");
          final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor_");
          // No matching rows gives an empty list, never null.
          final List<EntityPlan> _result = new ArrayList<EntityPlan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityPlan _item;
            _item = new EntityPlan();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId_(_tmpId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            _item.setAccount_id_(_tmpAccountId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent_(_tmpContent);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate_(_tmpDate);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            _item.setTime_(_tmpTime);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            _item.setCreate_at_(_tmpCreateAt);
            final String _tmpEditAt;
            _tmpEditAt = _cursor.getString(_cursorIndexOfEditAt);
            _item.setEdit_at_(_tmpEditAt);
            final long _tmpEventId;
            // NULL values in these integer columns come back as 0 through getLong and getInt.
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            _item.setEvent_id_(_tmpEventId);
            final int _tmpRepeat;
            _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
            _item.setRepeat_(_tmpRepeat);
            final int _tmpFinish;
            _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
            _item.setFinish_(_tmpFinish);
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
          // The cursor is closed in finally so an exception while mapping rows doesn't leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled statement back when the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
