/*
 * Declares the Room DAO for LSBeanV2 rows. Its batch insert replaces rows that clash on a key, and
 * its read returns the rows whose e_id equals the given id.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.net.bean.LSBeanV2;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface LSEntityV2Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<LSBeanV2> lsBeanV2s);
    @Query("SELECT * FROM lsbeanv2 WHERE e_id = :id")
    Single<List<LSBeanV2>> getData(String id);
}
