/*
 * Room DAO for the newslist table: insert writes or replaces a batch of entries, and getData
 * returns those whose name equals the argument exactly, with no pattern matching.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.net.bean.tx.Newslist;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface NewslistDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<Newslist> newslists);
    @Query("SELECT * FROM newslist WHERE name = :name")
    Single<List<Newslist>> getData(String name);
}
