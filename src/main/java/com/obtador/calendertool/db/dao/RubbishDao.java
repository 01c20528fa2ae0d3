package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.db.entity.Rubbish;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface RubbishDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<Rubbish> rubbishes);

    /**
     * Stored results whose name contains the searched word, as the search itself answers.
     */
    @Query("SELECT * FROM rubbish WHERE name LIKE '%' || :name || '%'")
    Single<List<Rubbish>> getDate(String name);
}
