/*
 * Declares suspend-style Room operations on TemporaryInitDetail rows grouped by TinyInitBillId:
 * reading one bill's details, deleting chosen barcodes of a bill, pruning rows of bills outside a
 * kept list, and bulk-saving details. Each method takes a Kotlin Continuation and returns Object,
 * which holds either the result or the coroutine suspension marker.
 */
package com.belnefen.platformhybridapp.db.dao.temporaryStorage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belnefen.platformhybridapp.db.entity.temporaryStorage.TemporaryInitDetail;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface InitDao {
  @Query("SELECT * FROM TemporaryInitDetail WHERE TinyInitBillId = :tinyInitBillId")
  @Nullable
  Object queryDetailsByBillId(@NotNull String tinyInitBillId,
      @NotNull Continuation<? super List<TemporaryInitDetail>> continuation);

  /**
   * Both conditions must hold, so a barcode shared by two bills is removed only from the named
   * bill.
   */
  @Query("DELETE FROM TemporaryInitDetail WHERE TinyInitBillId = :tinyInitBillId AND Barcode IN (:barcodes)")
  @Nullable
  Object deleteDetailByBarcodes(@NotNull String tinyInitBillId, @NotNull List<String> barcodes,
      @NotNull Continuation<? super Unit> continuation);

  /**
   * Keeps rows whose bill id is in the list; with a non-empty list, a row whose TinyInitBillId is
   * NULL survives, because NULL NOT IN yields unknown rather than true.
   */
  @Query("DELETE FROM TemporaryInitDetail WHERE  TinyInitBillId NOT IN (:tinyInitBillIds)")
  @Nullable
  Object deleteDetailByIds(@NotNull List<String> tinyInitBillIds,
      @NotNull Continuation<? super Unit> continuation);

  /**
   * REPLACE writes INSERT OR REPLACE, so a detail hitting an existing key overwrites that row.
   */
  @Insert(
      onConflict = OnConflictStrategy.REPLACE,
      entity = TemporaryInitDetail.class
  )
  @Nullable
  Object saveDetails(@NotNull List<TemporaryInitDetail> details,
      @NotNull Continuation<? super Unit> continuation);
}
