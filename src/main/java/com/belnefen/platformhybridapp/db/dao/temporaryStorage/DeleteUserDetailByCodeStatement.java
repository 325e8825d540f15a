/*
 * Supplies a reusable Room delete that removes TemporaryInventoryUserDetail rows with one bound
 * TinyCheckCode and a Status of 30.
 */
package com.belnefen.platformhybridapp.db.dao.temporaryStorage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteUserDetailByCodeStatement extends SharedSQLiteStatement {
  public DeleteUserDetailByCodeStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = ? AND Status = 30";
  }
}
