/*
 * Room DAO over the tools table: insert calls add or replace rows, the deletes clear all rows or
 * the one with a given id, and the four queries return Observables that Room re-runs whenever the
 * table changes.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.db.entity.ToolsBean;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

@Dao
public interface ToolsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<ToolsBean> toolsBeans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOne(ToolsBean toolsBean);

    @Query("DELETE FROM toolsbean")
    Completable deleteAll();

    @Query("DELETE FROM toolsbean WHERE id = :id")
    Completable deleteById(String id);

    @Query("SELECT * FROM toolsbean ")
    Observable<List<ToolsBean>> getData();

    /**
     * Room stores the boolean isAdd as 0 or 1, and the integer column compares equal to the text
     * '1'. Rows with a null _order sort first.
     */
    @Query("SELECT * FROM toolsbean WHERE isAdd = '1' ORDER BY _order")
    Observable<List<ToolsBean>> getAddData();

    @Query("SELECT * FROM toolsbean WHERE name = :name ")
    Observable<List<ToolsBean>> getDataByName(String name);

    @Query("SELECT * FROM toolsbean WHERE isAdd = '0' ")
    Observable<List<ToolsBean>> getNotAddData();
}
