/*
 * Backs LHLEntityDao with Room. A single insertion adapter, built in the constructor, writes one
 * LHLBean per subscribed Completable inside a transaction. getData binds a date into a pooled
 * statement and maps every matching row onto a new LHLBean by column name. Eleven nullable string
 * columns pass through the same null-or-string bind and getString read, and the column order in
 * the insert SQL fixes the bind positions.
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

import com.obtador.calendertool.net.bean.LHLBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room cache of the day almanac (lhlbean), by date.
 */
@SuppressWarnings("unchecked")
public final class LHLEntityDao_Impl implements LHLEntityDao {
  /**
   * Database shared by the insertion adapter, the insert transaction and the date query.
   */
  private final RoomDatabase db;

  /**
   * Created once in the constructor; every insert reuses it and its compiled statement.
   */
  private final EntityInsertionAdapter<LHLBean> insertionAdapterOfLHLBean;

  public LHLEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLHLBean = new EntityInsertionAdapter<LHLBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: a new bean that clashes with a stored row on a unique or primary key
        // replaces that row, so fetching the same day twice overwrites it instead of failing.
        // Positions 1 to 11 in bind follow this column order.
        return "INSERT OR REPLACE INTO `LHLBean` (`id`,`date`,`yangli`,`yinli`,`wuxing`,`chongsha`,`baiji`,`jishen`,`yi`,`xiongshen`,`ji`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LHLBean value) {
        // Every LHLBean field is a String; an unset field binds NULL, because bindString accepts
        // no null. The branch repeats for each of the eleven positions.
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
        if (value.getYinli() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYinli());
        }
        if (value.getWuxing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWuxing());
        }
        if (value.getChongsha() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChongsha());
        }
        if (value.getBaiji() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBaiji());
        }
        if (value.getJishen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getJishen());
        }
        if (value.getYi() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getYi());
        }
        if (value.getXiongshen() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getXiongshen());
        }
        if (value.getJi() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getJi());
        }
      }
    };
  }

  @Override
  public Completable insert(final LHLBean lhlBean) {
    // Deferred: the write happens on each subscription, on the subscribing thread unless
    // subscribeOn is added, and not when insert is called.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped, endTransaction rolls back,
        // and the error goes to the Completable's onError.
        db.beginTransaction();
        try {
          // A single bean yields at most one row; the row id the adapter returns is not used.
          insertionAdapterOfLHLBean.insert(lhlBean);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<LHLBean>> getData(final String date) {
    // Exact text match on date, so callers must pass the stored format. The result is a list
    // because nothing here limits a date to one row, and no ORDER BY fixes the order.
    final String _sql = "SELECT * FROM lhlbean WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and date = NULL matches nothing, so the Single emits an empty list
    // and no error.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<LHLBean>>() {
      @Override
      public List<LHLBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each column index is looked up once, by name, before the loop; a renamed or missing
          // column throws IllegalArgumentException and fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfYangli = CursorUtil.getColumnIndexOrThrow(_cursor, "yangli");
          final int _cursorIndexOfYinli = CursorUtil.getColumnIndexOrThrow(_cursor, "yinli");
          final int _cursorIndexOfWuxing = CursorUtil.getColumnIndexOrThrow(_cursor, "wuxing");
          final int _cursorIndexOfChongsha = CursorUtil.getColumnIndexOrThrow(_cursor, "chongsha");
          final int _cursorIndexOfBaiji = CursorUtil.getColumnIndexOrThrow(_cursor, "baiji");
          final int _cursorIndexOfJishen = CursorUtil.getColumnIndexOrThrow(_cursor, "jishen");
          final int _cursorIndexOfYi = CursorUtil.getColumnIndexOrThrow(_cursor, "yi");
          final int _cursorIndexOfXiongshen = CursorUtil.getColumnIndexOrThrow(_cursor, "xiongshen");
          final int _cursorIndexOfJi = CursorUtil.getColumnIndexOrThrow(_cursor, "ji");
          // Sized to the cursor's row count; if no row matches, the loop is skipped and an empty
          // list is emitted.
          final List<LHLBean> _result = new ArrayList<LHLBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LHLBean _item;
            _item = new LHLBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpYangli;
            _tmpYangli = _cursor.getString(_cursorIndexOfYangli);
            _item.setYangli(_tmpYangli);
            final String _tmpYinli;
            _tmpYinli = _cursor.getString(_cursorIndexOfYinli);
            _item.setYinli(_tmpYinli);
            final String _tmpWuxing;
            _tmpWuxing = _cursor.getString(_cursorIndexOfWuxing);
            _item.setWuxing(_tmpWuxing);
            final String _tmpChongsha;
            _tmpChongsha = _cursor.getString(_cursorIndexOfChongsha);
            _item.setChongsha(_tmpChongsha);
            final String _tmpBaiji;
            _tmpBaiji = _cursor.getString(_cursorIndexOfBaiji);
            _item.setBaiji(_tmpBaiji);
            final String _tmpJishen;
            _tmpJishen = _cursor.getString(_cursorIndexOfJishen);
            _item.setJishen(_tmpJishen);
            final String _tmpYi;
            _tmpYi = _cursor.getString(_cursorIndexOfYi);
            _item.setYi(_tmpYi);
            final String _tmpXiongshen;
            _tmpXiongshen = _cursor.getString(_cursorIndexOfXiongshen);
            _item.setXiongshen(_tmpXiongshen);
            final String _tmpJi;
            _tmpJi = _cursor.getString(_cursorIndexOfJi);
            _item.setJi(_tmpJi);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while mapping a row still releases the cursor.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalized, because each
      // subscription of the Single reruns the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
