/*
 * Declares suspend-style Room operations over two tables that share a TinyCheckCode bill key:
 * TemporaryInventoryServerDetail and TemporaryInventoryUserDetail. User-detail rows are split by
 * Status: rows with 30 form the set the method names call exception details, and the other queries
 * exclude or target them. Bulk deletes take lists of bill codes, and barcode searches match
 * substrings. Each method takes a Kotlin Continuation and returns Object, holding the result or
 * the suspension marker.
 */
package com.belnefen.platformhybridapp.db.dao.temporaryStorage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryServerDetail;
import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInventoryUserDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface InventoryDao {
  /**
   * Only user-detail rows are touched; server rows of the same bill stay.
   */
  @Query("DELETE FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = :tinyCheckCode AND Status = 30")
  @Nullable
  Object deleteAllExceptionDetailByBillCode(@NotNull String tinyCheckCode,
      @NotNull Continuation<? super Unit> continuation);

  /**
   * Server and user rows sit in separate tables, so clearing a bill's data from both takes this
   * call and the next one.
   */
  @Query("DELETE FROM TemporaryInventoryServerDetail WHERE TinyCheckCode IN (:tinyCheckCodeList)")
  @Nullable
  Object deleteAllServerDataByBillCode(@NotNull List<String> tinyCheckCodeList,
      @NotNull Continuation<? super Unit> continuation);

  @Query("DELETE FROM TemporaryInventoryUserDetail WHERE TinyCheckCode IN (:tinyCheckCodeList)")
  @Nullable
  Object deleteAllUserDataByBillCode(@NotNull List<String> tinyCheckCodeList,
      @NotNull Continuation<? super Unit> continuation);

  /**
   * The bill code also filters, so an id belonging to another bill is left in place.
   */
  @Query("DELETE FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = :tinyCheckCode AND id IN (:idList)")
  @Nullable
  Object deleteDetailByIds(@NotNull String tinyCheckCode, @NotNull List<Long> idList,
      @NotNull Continuation<? super Unit> continuation);

  @Query("SELECT * FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = :tinyCheckCode")
  @Nullable
  Object queryAllUserDetailsByBillCode(@NotNull String tinyCheckCode,
      @NotNull Continuation<? super List<TemporaryInventoryUserDetail>> continuation);

  /**
   * Returns the Status 30 rows that the delete above removes, so reading before deleting sees the
   * rows that will go.
   */
  @Query("SELECT * FROM TemporaryInventoryUserDetail  WHERE TinyCheckCode = :tinyCheckCode AND Status = 30")
  @Nullable
  Object queryExceptionDetailsByBillCode(@NotNull String tinyCheckCode,
      @NotNull Continuation<? super List<TemporaryInventoryUserDetail>> continuation);

  /**
   * The pattern wraps the barcode in %, so "123" also matches "A1234"; a % or _ inside the barcode
   * acts as a wildcard, and SQLite's LIKE ignores ASCII case.
   */
  @Query("SELECT * FROM TemporaryInventoryServerDetail WHERE TinyCheckCode = :tinyCheckCode AND Barcode LIKE '%' || :barcode || '%'")
  @Nullable
  Object queryServerDetailByBarcode(@NotNull String tinyCheckCode, @NotNull String barcode,
      @NotNull Continuation<? super List<TemporaryInventoryServerDetail>> continuation);

  @Query("SELECT * FROM TemporaryInventoryServerDetail WHERE TinyCheckCode = :tinyCheckCode")
  @Nullable
  Object queryServerDetailsByBillCode(@NotNull String tinyCheckCode,
      @NotNull Continuation<? super List<TemporaryInventoryServerDetail>> continuation);

  @Query("SELECT * FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = :tinyCheckCode AND Barcode LIKE '%' || :barcode || '%'")
  @Nullable
  Object queryUserDetailByBarcode(@NotNull String tinyCheckCode, @NotNull String barcode,
      @NotNull Continuation<? super List<TemporaryInventoryUserDetail>> continuation);

  /**
   * Together with the Status 30 query this splits a bill's rows, but a NULL Status matches
   * neither, since both comparisons yield unknown.
   */
  @Query("SELECT * FROM TemporaryInventoryUserDetail WHERE TinyCheckCode = :tinyCheckCode AND Status != 30")
  @Nullable
  Object queryUserExcludeExceptionDetailsByBillCode(@NotNull String tinyCheckCode,
      @NotNull Continuation<? super List<TemporaryInventoryUserDetail>> continuation);

  /**
   * REPLACE: a row with an existing key replaces the stored one.
   */
  @Insert(
      onConflict = OnConflictStrategy.REPLACE,
      entity = TemporaryInventoryServerDetail.class
  )
  @Nullable
  Object saveServerDetails(@NotNull List<TemporaryInventoryServerDetail> serverDetails,
      @NotNull Continuation<? super Unit> continuation);

  /**
   * Fills the user-detail table that the Status filters and user barcode search read from.
   */
  @Insert(
      onConflict = OnConflictStrategy.REPLACE,
      entity = TemporaryInventoryUserDetail.class
  )
  @Nullable
  Object saveUserDetails(@NotNull List<TemporaryInventoryUserDetail> userDetails,
      @NotNull Continuation<? super Unit> continuation);
}
