/*
 * Keeps only the database handed to the constructor; it runs no queries or writes.
 */
package com.obtador.calendertool.db.dao;

import androidx.room.RoomDatabase;

@SuppressWarnings("unchecked")
public final class LSEntityDao_Impl implements LSEntityDao {
  private final RoomDatabase db;

  public LSEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }
}
