/*
 * Keeps only the database handed to the constructor; it runs no queries or writes.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class HolidayListBeanDao_Impl implements HolidayListBeanDao {
  private final RoomDatabase db;

  public HolidayListBeanDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }
}
