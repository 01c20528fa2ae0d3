/*
 * Room access to the entityplan table. Insert (replace on conflict) and delete by primary key are
 * lazy Completables, and an account's plans come back as a list that emits again after writes.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.db.entity.EntityPlan;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

@Dao
public interface EntityPlanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(EntityPlan entityPlan);

    @Delete
    Completable delete(EntityPlan entityPlan);

    /**
     * The account's plans by date, emitted again after each write.
     */
    @Query("SELECT * FROM entityplan WHERE account_id_ = :account ORDER BY date_, time_")
    Observable<List<EntityPlan>> getData(String account);
}
