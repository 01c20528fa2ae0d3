/*
 * Implements EntityMarkDownDao over a RoomDatabase. Two statement adapters, built once in the
 * constructor, bind an entity's fields into the INSERT OR REPLACE and into the DELETE by id_.
 * insert and delete run them inside a transaction when their Completable is subscribed.
 * getDataLike binds its two arguments once and hands Room a callable that runs the SELECT again
 * each time Room reports a change to the entitymarkdown table, mapping every row into a new
 * EntityMarkDown.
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

import com.obtador.calendertool.db.entity.EntityMarkDown;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the entitymarkdown table. The list re-queries after each write to it.
 */
@SuppressWarnings("unchecked")
public final class EntityMarkDownDao_Impl implements EntityMarkDownDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<EntityMarkDown> insertionAdapterOfEntityMarkDown;

  private final EntityDeletionOrUpdateAdapter<EntityMarkDown> deletionAdapterOfEntityMarkDown;

  public EntityMarkDownDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfEntityMarkDown = new EntityInsertionAdapter<EntityMarkDown>(__db) {
      @Override
      public String createQuery() {
        // The order of the column list fixes the placeholder indexes 1 to 9 used in bind below.
        // The table name differs from entitymarkdown in the query only in case, and SQLite treats
        // both as the same table.
        return "INSERT OR REPLACE INTO `EntityMarkDown` (`id_`,`account_id_`,`title`,`content`,`image`,`create_at_`,`edit_at_`,`sync_`,`anchor_`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityMarkDown value) {
        // Nullable string fields are bound as SQL NULL instead of being passed to bindString.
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
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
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
        // sync and anchor are primitives, so they are always bound as integers.
        stmt.bindLong(8, value.getSync_());
        stmt.bindLong(9, value.getAnchor_());
      }
    };
    this.deletionAdapterOfEntityMarkDown = new EntityDeletionOrUpdateAdapter<EntityMarkDown>(__db) {
      @Override
      public String createQuery() {
        // Only id_ is matched, so the entity's other fields don't affect which row is removed; if
        // nothing matches, nothing is deleted.
        return "DELETE FROM `EntityMarkDown` WHERE `id_` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityMarkDown value) {
        if (value.getId_() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_());
        }
      }
    };
  }

  @Override
  public Completable insert(final EntityMarkDown entityMarkDown) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // setTransactionSuccessful is reached only if this returns. If it throws, endTransaction
          // in finally rolls the write back and the error goes to the Completable's subscriber.
          insertionAdapterOfEntityMarkDown.insert(entityMarkDown);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final EntityMarkDown entityMarkDown) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds this entity's id_ into the DELETE and runs it inside the same transaction
          // pattern as insert.
          deletionAdapterOfEntityMarkDown.handle(entityMarkDown);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<EntityMarkDown>> getDataLike(final String account, final String date) {
    final String _sql = "SELECT * FROM entitymarkdown WHERE account_id_ = ? AND create_at_ LIKE ? || '%'";
    // Takes a statement from Room's pool with room for two arguments. It is released in finalize
    // below rather than after each query, because every re-query reuses the same bound values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null account or date binds NULL, and a comparison or LIKE with NULL is never true in SQL,
    // so the list comes back empty.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // false means the query isn't wrapped in a transaction. The table array is what Room watches,
    // so writes through insert or delete trigger a fresh emission.
    return RxRoom.createObservable(db, false, new String[]{"entitymarkdown"}, new Callable<List<EntityMarkDown>>() {
      @Override
      public List<EntityMarkDown> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id_");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id_");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at_");
          final int _cursorIndexOfEditAt = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_at_");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor_");
          // An empty result gives an empty list, not null.
          final List<EntityMarkDown> _result = new ArrayList<EntityMarkDown>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityMarkDown _item;
            _item = new EntityMarkDown();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId_(_tmpId);
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            _item.setAccount_id_(_tmpAccountId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item.setImage(_tmpImage);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            _item.setCreate_at_(_tmpCreateAt);
            final String _tmpEditAt;
            _tmpEditAt = _cursor.getString(_cursorIndexOfEditAt);
            _item.setEdit_at_(_tmpEditAt);
            final int _tmpSync;
            // A NULL in sync_ or anchor_ reads as 0 through getInt and getLong.
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            _item.setSync_(_tmpSync);
            final long _tmpAnchor;
            _tmpAnchor = _cursor.getLong(_cursorIndexOfAnchor);
            _item.setAnchor_(_tmpAnchor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws, so a failed emission doesn't leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
