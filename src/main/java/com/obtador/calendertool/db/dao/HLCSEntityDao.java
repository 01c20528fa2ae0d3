/*
 * Declares the Room DAO for HLSCBean rows. Its batch insert replaces rows that clash on a key, and
 * its read returns every row whose date matches exactly.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.net.bean.HLSCBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface HLCSEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<HLSCBean> hlscBeans);
    @Query("SELECT * FROM hlscbean WHERE date = :date")
    Single<List<HLSCBean>> getData(String date);
}
