/*
 * Room DAO for the lslistbean table: insert writes a batch, replacing rows that clash on a key,
 * and getData matches its argument against the day column, not the date column.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.net.bean.LSListBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface LSListEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<LSListBean> lsListBeans);
    @Query("SELECT * FROM lslistbean WHERE day = :date")
    Single<List<LSListBean>> getData(String date);
}
