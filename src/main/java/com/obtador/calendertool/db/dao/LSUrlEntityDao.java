/*
 * Room DAO for the lspicurlbean table: insert stores a batch of picture rows, replacing any that
 * clash on a key, and getData returns every row whose e_id equals the argument.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.obtador.calendertool.net.bean.LSPicUrlBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface LSUrlEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<LSPicUrlBean> picUrlBeans);
    @Query("SELECT * FROM lspicurlbean WHERE e_id = :id")
    Single<List<LSPicUrlBean>> getData(String id);
}
