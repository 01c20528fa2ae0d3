/*
 * Declares the Room data access for XZPDBean rows: an insert that replaces on conflict, a call
 * that clears the table, and a one-shot lookup by men and women.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.net.bean.XZPDBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface XZPDEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(XZPDBean xzpdBean);
    @Query("DELETE FROM xzpdbean")
    Completable deleteAll();

    @Query("SELECT * FROM xzpdbean WHERE men = :men AND women = :women")
    Single<List<XZPDBean>> getData(String men, String women);
}
