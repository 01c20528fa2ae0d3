package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.db.entity.EntityWorkLog;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface EntityWorkLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(EntityWorkLog entityWorkLog);

    @Delete
    Completable delete(EntityWorkLog entityWorkLog);

    /**
     * month is a "yyyy-MM" prefix of time_ ("yyyy-MM-dd"). Newest day first, so the rows of
     * one day stay together.
     */
    @Query("SELECT * FROM entityworklog WHERE account_id_ = :account AND time_ LIKE :month || '%' ORDER BY time_ DESC")
    Single<List<EntityWorkLog>> getData(String account, String month);

    /**
     * Same as above, only entries of the given type_ (0 income, 1 outgo).
     */
    @Query("SELECT * FROM entityworklog WHERE account_id_ = :account AND type_ = :type AND time_ LIKE :month || '%' ORDER BY time_ DESC")
    Single<List<EntityWorkLog>> getData(String account, int type, String month);
}
