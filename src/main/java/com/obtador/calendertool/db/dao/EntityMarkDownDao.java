/*
 * Room access to the entitymarkdown notes. Insert (replace on conflict) and delete are
 * Completables that do nothing until subscribed, and a per-account lookup matches on a
 * creation-date prefix.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.db.entity.EntityMarkDown;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

@Dao
public interface EntityMarkDownDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(EntityMarkDown entityMarkDown);

    @Delete
    Completable delete(EntityMarkDown entityMarkDown);

    /**
     * The account's notes created on date (a prefix of create_at_), emitted again after each write.
     */
    @Query("SELECT * FROM entitymarkdown WHERE account_id_ = :account AND create_at_ LIKE :date || '%'")
    Observable<List<EntityMarkDown>> getDataLike(String account, String date);
}
