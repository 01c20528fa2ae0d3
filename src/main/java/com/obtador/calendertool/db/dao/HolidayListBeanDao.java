package com.obtador.calendertool.db.dao;

import androidx.room.Dao;

/**
 * No file queries this table yet, so the DAO declares nothing.
 */
@Dao
public interface HolidayListBeanDao {
}
