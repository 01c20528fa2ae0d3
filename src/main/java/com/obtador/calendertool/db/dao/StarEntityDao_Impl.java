/*
 * Keeps the database it is given; the implemented interface declares no methods.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class StarEntityDao_Impl implements StarEntityDao {
  private final RoomDatabase db;

  public StarEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }
}
