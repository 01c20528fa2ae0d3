/*
 * Declares the Room DAO for LHLBean rows. Its insert writes one bean and replaces any row that
 * clashes on a key, and its read returns a list by exact date.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.net.bean.LHLBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface LHLEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(LHLBean lhlBean);
    @Query("SELECT * FROM lhlbean WHERE date = :date")
    Single<List<LHLBean>> getData(String date);
}
