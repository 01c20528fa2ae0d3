/*
 * Implements the picture DAO on Room's runtime helpers; one database is shared by a reusable
 * insertion adapter and the per-call queries. insert binds e_id, id, pic_title and url for each
 * bean inside one transaction. getData binds the wanted e_id up front and runs the lookup each
 * time its Single is subscribed, turning each cursor row into a new bean. Nothing reaches the
 * database before subscription.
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

import com.obtador.calendertool.net.bean.LSPicUrlBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room cache of the pictures of history-today details (lspicurlbean), by their detail's e_id.
 */
@SuppressWarnings("unchecked")
public final class LSUrlEntityDao_Impl implements LSUrlEntityDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LSPicUrlBean> insertionAdapterOfLSPicUrlBean;

  public LSUrlEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLSPicUrlBean = new EntityInsertionAdapter<LSPicUrlBean>(__db) {
      @Override
      public String createQuery() {
        // Bind indexes in bind follow this column order: 1 e_id, 2 id, 3 pic_title, 4 url.
        return "INSERT OR REPLACE INTO `LSPicUrlBean` (`e_id`,`id`,`pic_title`,`url`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LSPicUrlBean value) {
        // Null getters map to bindNull; for example, a picture with no title is stored with
        // pic_title NULL.
        if (value.getE_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getE_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getPic_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPic_title());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
  }

  @Override
  public Completable insert(final List<LSPicUrlBean> picUrlBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If inserting any bean throws, the transaction ends without being marked successful, and
        // all rows from this list are rolled back together.
        db.beginTransaction();
        try {
          insertionAdapterOfLSPicUrlBean.insert(picUrlBeans);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<LSPicUrlBean>> getData(final String id) {
    final String _sql = "SELECT * FROM lspicurlbean WHERE e_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and e_id = NULL matches nothing, so the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<LSPicUrlBean>>() {
      @Override
      public List<LSPicUrlBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEId = CursorUtil.getColumnIndexOrThrow(_cursor, "e_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // Presized to the row count; zero matches give an empty list, never null, which the
          // Single can emit.
          final List<LSPicUrlBean> _result = new ArrayList<LSPicUrlBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LSPicUrlBean _item;
            _item = new LSPicUrlBean();
            final String _tmpEId;
            _tmpEId = _cursor.getString(_cursorIndexOfEId);
            _item.setE_id(_tmpEId);
            final String _tmpId;
            // Each column is read with getString, so a NULL column becomes a null field on the
            // bean.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPicTitle;
            _tmpPicTitle = _cursor.getString(_cursorIndexOfPicTitle);
            _item.setPic_title(_tmpPicTitle);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block closes the cursor even when a column lookup or a setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits for the callable's finalization, which keeps the statement bound for
        // repeated subscriptions.
        _statement.release();
      }
    });
  }
}
