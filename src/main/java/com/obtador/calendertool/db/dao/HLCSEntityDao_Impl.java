/*
 * Backs HLCSEntityDao with Room. An insertion adapter built in the constructor writes a whole list
 * of HLSCBean rows in one transaction once the returned Completable is subscribed. getData binds a
 * date into a pooled query and maps each matching row to a new HLSCBean by column name. All seven
 * columns are nullable strings, so every bind and every read follows the same null-or-string path.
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

import com.obtador.calendertool.net.bean.HLSCBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room cache of the hour fortunes (hlscbean), looked up by the day they were fetched for.
 */
@SuppressWarnings("unchecked")
public final class HLCSEntityDao_Impl implements HLCSEntityDao {
  private final RoomDatabase db;

  /**
   * Built once and shared by every insert, so the INSERT OR REPLACE statement is compiled for the
   * adapter and not rebuilt per call.
   */
  private final EntityInsertionAdapter<HLSCBean> insertionAdapterOfHLSCBean;

  public HLCSEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfHLSCBean = new EntityInsertionAdapter<HLSCBean>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow this column list, and bind fills positions 1 to 7 in the
        // same order; reordering one side alone writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `HLSCBean` (`id`,`date`,`yangli`,`hours`,`des`,`yi`,`ji`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HLSCBean value) {
        // Every field is a String that binds NULL when unset; nothing here requires any field, so
        // a partly filled bean is still written.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getYangli() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getYangli());
        }
        if (value.getHours() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHours());
        }
        if (value.getDes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDes());
        }
        if (value.getYi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYi());
        }
        if (value.getJi() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJi());
        }
      }
    };
  }

  @Override
  public Completable insert(final List<HLSCBean> hlscBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list shares one transaction. If any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written, so the list is stored
        // completely or not at all.
        db.beginTransaction();
        try {
          // The adapter loops over the list with one compiled statement; an empty list writes
          // nothing and the Completable still completes.
          insertionAdapterOfHLSCBean.insert(hlscBeans);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<HLSCBean>> getData(final String date) {
    // Exact text match on date, so the caller's string must use the stored format. Several rows
    // may share a date; all of them are returned, and no ORDER BY fixes their order.
    final String _sql = "SELECT * FROM hlscbean WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and date = NULL is never true, so the Single emits an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<HLSCBean>>() {
      @Override
      public List<HLSCBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are resolved by name once per run; a missing column throws and the Single
          // errors.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfYangli = CursorUtil.getColumnIndexOrThrow(_cursor, "yangli");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfYi = CursorUtil.getColumnIndexOrThrow(_cursor, "yi");
          final int _cursorIndexOfJi = CursorUtil.getColumnIndexOrThrow(_cursor, "ji");
          final List<HLSCBean> _result = new ArrayList<HLSCBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HLSCBean _item;
            _item = new HLSCBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpYangli;
            _tmpYangli = _cursor.getString(_cursorIndexOfYangli);
            _item.setYangli(_tmpYangli);
            final String _tmpHours;
            _tmpHours = _cursor.getString(_cursorIndexOfHours);
            _item.setHours(_tmpHours);
            final String _tmpDes;
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
            _item.setDes(_tmpDes);
            final String _tmpYi;
            _tmpYi = _cursor.getString(_cursorIndexOfYi);
            _item.setYi(_tmpYi);
            final String _tmpJi;
            _tmpJi = _cursor.getString(_cursorIndexOfJi);
            _item.setJi(_tmpJi);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The one-slot statement returns to the pool only when this callable is collected, since
      // every subscription reruns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
