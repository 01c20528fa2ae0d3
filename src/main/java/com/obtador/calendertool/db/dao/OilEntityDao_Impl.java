/*
 * Holds the database for a DAO that declares no methods, so it implements nothing.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class OilEntityDao_Impl implements OilEntityDao {
  private final RoomDatabase db;

  public OilEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }
}
