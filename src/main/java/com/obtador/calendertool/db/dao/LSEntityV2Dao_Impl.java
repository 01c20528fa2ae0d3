/*
 * Backs LSEntityV2Dao with Room. The constructor builds an insertion adapter that writes a whole
 * list of LSBeanV2 inside one transaction when the Completable is subscribed. getData binds an id
 * into a pooled statement and maps every row with that e_id to a new LSBeanV2 by column name. Four
 * columns are nullable strings, and picNo is a primitive int.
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

import com.obtador.calendertool.net.bean.LSBeanV2;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room cache of history-today details (lsbeanv2), by e_id.
 */
@SuppressWarnings("unchecked")
public final class LSEntityV2Dao_Impl implements LSEntityV2Dao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LSBeanV2> insertionAdapterOfLSBeanV2;

  public LSEntityV2Dao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLSBeanV2 = new EntityInsertionAdapter<LSBeanV2>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders follow this column order, and bind fills positions 1 to 5 to
        // match. A bean clashing with a stored row on a unique or primary key replaces that row.
        return "INSERT OR REPLACE INTO `LSBeanV2` (`e_id`,`title`,`pic`,`picNo`,`content`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LSBeanV2 value) {
        if (value.getE_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getE_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getPic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPic());
        }
        // picNo is a primitive int, so it has no NULL branch and goes through bindLong as an
        // INTEGER.
        stmt.bindLong(4, value.getPicNo());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
      }
    };
  }

  @Override
  public Completable insert(final List<LSBeanV2> lsBeanV2s) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The list is written inside one transaction: if any row throws, endTransaction rolls back
        // the rows already written, so the batch is stored entirely or not at all. An empty list
        // writes nothing and still completes.
        db.beginTransaction();
        try {
          insertionAdapterOfLSBeanV2.insert(lsBeanV2s);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<LSBeanV2>> getData(final String id) {
    // Exact match on e_id; a null id binds NULL, and e_id = NULL is never true, so that read emits
    // an empty list.
    final String _sql = "SELECT * FROM lsbeanv2 WHERE e_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<LSBeanV2>>() {
      @Override
      public List<LSBeanV2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfPicNo = CursorUtil.getColumnIndexOrThrow(_cursor, "picNo");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final List<LSBeanV2> _result = new ArrayList<LSBeanV2>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LSBeanV2 _item;
            _item = new LSBeanV2();
            final String _tmpEId;
            _tmpEId = _cursor.getString(_cursorIndexOfEId);
            _item.setE_id(_tmpEId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpPic;
            _tmpPic = _cursor.getString(_cursorIndexOfPic);
            _item.setPic(_tmpPic);
            final int _tmpPicNo;
            // A NULL picNo in the table reads back as 0 through the Android cursor getInt.
            _tmpPicNo = _cursor.getInt(_cursorIndexOfPicNo);
            _item.setPicNo(_tmpPicNo);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The one-slot statement is released only when this callable is finalized, since every
      // subscription reruns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
